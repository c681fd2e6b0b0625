/*
 * A `Runnable` that runs a UI step later: kind 0 scrolls a chat fragment's list, and any other
 * kind sets a bottom sheet's selected position.
 */
package app.onboarding

import pitch.picker.SingleChoiceBottomSheet

internal class DeferredAction(private val value: Int, private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as BaseChatFragment<*>
                // This scrolls vertically by `value` pixels, so a negative value scrolls up;
                // `target` must be a `BaseChatFragment`, or the cast throws.
                fragment.recyclerView.scrollBy(0, value)
            }
            else -> {
                val bottomSheet = target as SingleChoiceBottomSheet<*>
                bottomSheet.setSelectedItemPosition(value)
            }
        }
    }
}
