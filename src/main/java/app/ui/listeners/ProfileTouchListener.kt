package app.ui.listeners

import android.view.MotionEvent
import android.view.View
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.ui.fragment.profile.ProfileFragment

/**
 * Touch listener shared by several screens; [listenerId] selects how [target] is handled.
 */
class ProfileTouchListener(
    val target: Any,
    val listenerId: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (listenerId) {
            0 -> {
                val handler = target as TapHandler
                if (event.action == MotionEvent.ACTION_UP) {
                    // A negative difference lies outside 0..300, so it counts as a fresh single
                    // tap.
                    val timeDiff = System.currentTimeMillis() - handler.lastTapTime
                    // A second tap within 300 ms of the previous one counts as a double tap
                    val isExpectedDoubleTap = timeDiff in 0L..300L
                    if (!isExpectedDoubleTap) {
                        handler.waitingForSecondTap = false
                    }
                    handler.onTap()
                    // onTap runs before this flag is set, so it sees false unless the previous tap
                    // was within 300 ms.
                    handler.waitingForSecondTap = true
                    handler.lastTapTime = System.currentTimeMillis()
                }
            }
            else -> {
                val fragment = target as ProfileFragment
                if (CurrentUser.isConfirmed()) {
                    fragment.gestureDetector.onTouchEvent(event)
                }
            }
        }

        // Returning false leaves the event unconsumed, so the view's own handling still runs.
        return false
    }
}
