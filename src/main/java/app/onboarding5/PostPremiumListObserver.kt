/*
 * When the list is null or empty, posts PostPremiumBackRunnable 16 ms later; a non-empty list does
 * nothing.
 */
package app.onboarding5

import app.databinding.PostPremiumBinding
import se.velrivik.pitch.ui.fragment.onboarding.v2.PostPremiumFragment

class PostPremiumListObserver(
  private val binding: PostPremiumBinding,
  private val fragment: PostPremiumFragment,
) : (List<Any?>?) -> Unit {
  override fun invoke(data: List<Any?>?) {
    if (data.isNullOrEmpty()) {
      binding.root.postDelayed(PostPremiumBackRunnable(fragment), 16L)
    }
  }
}
