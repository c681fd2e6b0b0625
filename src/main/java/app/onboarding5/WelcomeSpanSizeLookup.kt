package app.onboarding5

import androidx.recyclerview.widget.GridLayoutManager
import se.velrivik.pitch.utils.isSkipOnboardingAllowed

class WelcomeSpanSizeLookup(private val manager: GridLayoutManager) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // Only item 0 can span both grid columns, and only when the flag is on and manager.spanCount is
        // 2.
        return if (manager.spanCount != 2 || !isSkipOnboardingAllowed() || position != 0) {
            1
        } else {
            2
        }
    }
}
