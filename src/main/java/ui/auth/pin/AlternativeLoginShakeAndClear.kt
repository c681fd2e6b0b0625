/*
 * Signals a rejected PIN: it vibrates when a vibrator service is available, shakes the PIN input
 * for 250 ms, then empties the input text.
 */
package ui.auth.pin

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibrationEffect
import app.databinding.PinCodeBinding
import se.velrivik.pitch.ui.fragment.auth.pin.AlternativeLoginFragment
import se.velrivik.pitch.utils.createShakeAnimator

/** (Unit) -> Unit */
class AlternativeLoginShakeAndClear(
    private val fragment: AlternativeLoginFragment,
    private val binding: PinCodeBinding
) : (Unit) -> Unit {

    override fun invoke(u: Unit) {
        // requireContext throws if the fragment is detached, while the as? cast yields null
        // instead of throwing when no Vibrator is returned.
        val vibrator = fragment.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

        if (vibrator != null) {
            // Below API 26 only the deprecated millisecond overload is used; API 26–28 use a 96 ms
            // one-shot at default amplitude; API 29 and up use the predefined double-click effect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                vibrator.vibrate(96L)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                vibrator.vibrate(VibrationEffect.createOneShot(96L, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_DOUBLE_CLICK))
            }
        }

        createShakeAnimator(binding.pinInput, 250L).start()

        // Clearing happens after the animation has started, so the shake runs over the old text.
        binding.pinInput.editText.setText("")
    }
}
