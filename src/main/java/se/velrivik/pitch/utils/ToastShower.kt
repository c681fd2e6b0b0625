/*
 * Deferred toast: each call shows the message for the given duration, built with a context wrapped
 * in the ToastTheme style so the toast takes that style.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.widget.Toast
import com.ajansnaber.goztepe.R
import androidx.appcompat.view.ContextThemeWrapper

class ToastShower(
    private val duration: Int,
    private val context: Context,
    private val message: CharSequence
) : () -> Unit {
    override fun invoke() {
        Toast.makeText(
            ContextThemeWrapper(context, R.style.ToastTheme),
            message, duration
        ).show()
    }
}
