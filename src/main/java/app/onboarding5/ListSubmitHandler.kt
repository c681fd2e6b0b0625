/*
 * Once a list is submitted, scrolls the pager list to its last item after 100 ms and ignores the
 * list itself.
 */
package app.onboarding5

import app.databinding.CheckPremiumBinding

class ListSubmitHandler(private val binding : CheckPremiumBinding) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // maxOf keeps the target at position 0 when the adapter has no items.
        binding.pagerList.postDelayed({ binding.pagerList.adapter?.let { binding.pagerList.smoothScrollToPosition(maxOf(0, it.itemCount - 1)) } }, 100L)
    }
}
