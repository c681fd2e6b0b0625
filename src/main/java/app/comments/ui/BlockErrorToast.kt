/*
 * Shows a long themed toast with the block-user error message, using the context of the view it
 * was given.
 */
package app.comments.ui

import android.view.View
import android.widget.Toast
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.showThemedToast

class BlockErrorToast(val view: View) : () -> Unit {
    override fun invoke() {
        view.context.showThemedToast(R.string.block_user_error, Toast.LENGTH_LONG)
    }
}
