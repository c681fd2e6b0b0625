/*
 * Gives short haptic feedback through the PIN code edit text's context: a 32 ms pulse below API
 * 29, and the predefined click effect from API 29.
 */
package ui.auth.pin

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibrationEffect
import app.databinding.CreatePinBinding

class CreatePinVibrate(private val binding: CreatePinBinding) : () -> Unit {

    override fun invoke() {
        // If no Vibrator is returned, the as? cast yields null and let is skipped, so nothing
        // vibrates.
        with(binding.pinCodeView.editText.context) {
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
