/*
 * Shows a long themed toast with the block-user success message, using the context of the view it
 * was given.
 */
package app.comments.ui

import android.view.View
import android.widget.Toast
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.showThemedToast

class BlockSuccessToast(val view: View) : () -> Unit {
    override fun invoke() {
        view.context.showThemedToast(R.string.block_user_success, Toast.LENGTH_LONG)
    }
}
