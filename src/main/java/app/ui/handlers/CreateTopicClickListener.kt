package app.ui.handlers

import android.view.View
import se.velrivik.pitch.ui.fragment.CreateTopicFragment

class CreateTopicClickListener(
    val fragment: CreateTopicFragment,
) : View.OnClickListener {
    /**
     * The clicked view is unused; every click performs the same action.
     */
    override fun onClick(p1: View) {
        com.google.android.gms.internal.cast.d0_2.h(fragment).r()
    }
}
