/*
 * Dialog click listener that calls initialize on the splash view model, whichever button was
 * pressed.
 */
package app.ui.handlers

import android.content.DialogInterface
import se.velrivik.pitch.ui.fragment.SplashFragment

class SplashDialogClickListener(private val fragment: SplashFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.viewModel.initialize()
    }
}
