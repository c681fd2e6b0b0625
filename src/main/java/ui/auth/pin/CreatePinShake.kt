/*
 * Signals a PIN mismatch on the create screen by vibrating when a vibrator is available, then
 * shaking the PIN code view for 250 ms, without clearing its text.
 */
package ui.auth.pin

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibrationEffect
import app.databinding.CreatePinBinding
import se.velrivik.pitch.ui.fragment.auth.pin.CreatePinFragment
import se.velrivik.pitch.utils.createShakeAnimator

/** (Unit) -> Unit */
class CreatePinShake(
    private val fragment: CreatePinFragment,
    private val binding: CreatePinBinding
) : (Unit) -> Unit {

    override fun invoke(u: Unit) {
        val vibrator = fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        if (vibrator != null) {
            // Below API 26 it uses the deprecated 96 ms vibrate, on API 26–28 a 96 ms one-shot at
            // default amplitude, and on API 29 and up the predefined double-click.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                vibrator.vibrate(96L)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createOneShot(96L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
            }
        }

        createShakeAnimator(binding.pinCodeView, 250L).start()
    }
}
