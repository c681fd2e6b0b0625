package ui.auth.pin

import android.content.Context
import android.os.Build
import android.os.Vibrator
import androidx.compose.ui.platform.j3_2
import app.databinding.PinCodeBinding
import vibration.VibrationEffects

class AlternativeLoginVibrate(private val binding: PinCodeBinding) : () -> Unit {

    override fun invoke() {
        with(binding.pin.editText.context) {
            (getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator)?.let { v ->
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    @Suppress("DEPRECATION")
                    v.vibrate(32L)
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    v.vibrate(VibrationEffects.createShortEffect())
                } else {
                    v.vibrate(j3_2.c())
                }
            }
        }
    }
}
