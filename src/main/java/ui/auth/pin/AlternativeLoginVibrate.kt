/*
 * Gives short haptic feedback through the PIN edit text's context: a 32 ms pulse below API 29, and
 * the predefined click effect from API 29.
 */
package ui.auth.pin

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibrationEffect
import app.databinding.PinCodeBinding

class AlternativeLoginVibrate(private val binding: PinCodeBinding) : () -> Unit {

    override fun invoke() {
        // If the context returns no Vibrator, the as? cast yields null and the let block does not
        // run, so nothing happens.
        with(binding.pinInput.editText.context) {
            (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { v ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    @Suppress("DEPRECATION")
                    v.vibrate(32L)
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    v.vibrate(VibrationEffect.createOneShot(32L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    v.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                }
            }
        }
    }
}
