/*
 * A callback that asks the fragment to schedule an update with a delay value of 150.
 */
package app.onboarding5

import se.velrivik.pitch.ui.fragment.onboarding.v2.RegisterChatFragment

internal class DelayedScrollAction(private val fragment: RegisterChatFragment) : () -> Unit {
  override fun invoke() {
    fragment.scheduleUpdate(150L)
  }
}
