package se.velrivik.pitch.ui.fragment.shop

import android.view.View
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.ClubFlavor

class FaqClickListener(private val helpDialog: HelpBottomSheetDialog) : View.OnClickListener {
    /**
     * Opens the flavor's configured FAQ link in DocumentViewerActivity, then closes the help sheet that owns this
     * listener.
     */
    override fun onClick(v: View) {
        val context = v.context
        DocumentViewerActivity.start(context, ClubFlavor.shopConfig.faqLink)
        helpDialog.dismiss()
    }
}
