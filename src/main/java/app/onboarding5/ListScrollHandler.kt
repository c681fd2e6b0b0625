/*
 * Scrolls the recycler to its last item 100 ms after each list update.
 */
package app.onboarding5

import app.databinding.PostPremiumBinding

class ListScrollHandler(
  private val binding: PostPremiumBinding,
) : (List<Any?>) -> Unit {
    override fun invoke(data: List<Any?>) {
        binding.recyclerView.postDelayed(
            Runnable {
              // Target comes from the adapter's count at run time, e.g. 5 items gives position 4.
              binding.recyclerView.scrollToPosition(
                (binding.recyclerView.adapter?.itemCount ?: 0) - 1
              )
            },
            100
        )
    }
}
