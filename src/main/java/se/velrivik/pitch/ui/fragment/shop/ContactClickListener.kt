package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.ClubFlavor

class ContactClickListener(private val helpDialog: HelpBottomSheetDialog) : View.OnClickListener {
    /**
     * Opens the configured contact page in DocumentViewerActivity, then closes the help sheet that owns this
     * listener.
     */
    override fun onClick(v: View) {
        val context = v.context
        DocumentViewerActivity.start(context, ClubFlavor.shopConfig.contactLink)
        helpDialog.dismiss()
    }
}
