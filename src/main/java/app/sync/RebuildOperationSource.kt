/*
 * Fun interface, so any lambda with this signature implements it.
 */
package app.sync

import operations.RebuildOperation

fun interface RebuildOperationSource {
    fun getRebuildOperationsIfCurrentUser(userId: String, sessionId: String?): List<RebuildOperation>?
}
