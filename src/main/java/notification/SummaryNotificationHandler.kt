/*
 * Suspending hooks that keep group summary notifications current after clicks, dismissals and
 * removed children.
 */
package notification

interface SummaryNotificationHandler {
  suspend fun clearNotificationOnSummaryClick(summaryGroup: String)

  suspend fun updatePossibleDependentSummaryOnDismiss(id: Int)

  suspend fun updateSummaryNotificationAfterChildRemoved(group: String, suppressAlert: Boolean)
}
