/*
 * Click listener that navigates the TextView's NavController to destinationId, optionally
 * vibrating first and attaching shared-element views. Shared views are gathered into
 * FragmentNavigatorExtras only when they carry a transition name, and every navigation failure is
 * caught so a click cannot crash the screen.
 */
package se.velrivik.pitch.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigatorExtras

class NavigateClickListener(
    private val navigateTo: TextView,
    @IdRes private val destinationId: Int
) : View.OnClickListener {

    /**
     * Only an explicit true enables vibration; null and false both skip it.
     */
    private val requiresVibration: Boolean? = null
    val sharedView1: View? = null
    val sharedView2: View? = null
    val sharedView3: View? = null
    val sharedView4: View? = null
    val sharedView5: View? = null

    override fun onClick(v: View?) {
        with(navigateTo) {
            if (requiresVibration == true) {
                // The vibrator comes from the clicked view's context; if the service is missing,
                // feedback is skipped and navigation still runs.
                val vibrator = v!!.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                vibrator?.let {
                    // API 29 and up plays the predefined click effect, API 26 to 28 a 32 ms
                    // one-shot at default amplitude, and older versions the legacy 32 ms vibrate
                    // call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        vibrator.vibrate(VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK))
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(32, VibrationEffect.DEFAULT_AMPLITUDE))
                    } else {
                        vibrator.vibrate(32)
                    }
                }
            }

            // Each view is paired with its transition name, which becomes its shared-element name;
            // views without one are left out rather than failing.
            val sharedViews = mutableListOf<Pair<View, String>>()
            sharedView1?.takeIf { it.transitionName != null }?.let {
                sharedViews.add(Pair(it, it.transitionName!!))
            }
            sharedView2?.takeIf { it.transitionName != null }?.let {
                sharedViews.add(Pair(it, it.transitionName!!))
            }
            sharedView3?.takeIf { it.transitionName != null }?.let {
                sharedViews.add(Pair(it, it.transitionName!!))
            }
            sharedView4?.takeIf { it.transitionName != null }?.let {
                sharedViews.add(Pair(it, it.transitionName!!))
            }
            sharedView5?.takeIf { it.transitionName != null }?.let {
                sharedViews.add(Pair(it, it.transitionName!!))
            }
            // When no view qualifies, null extras are passed instead of an empty
            // FragmentNavigatorExtras; any exception, such as findNavController finding no
            // controller for the view, is dropped by runCatching.
            runCatching {
                Navigation.findNavController(this)
                    .navigateSafely(
                        destinationId,
                        null,
                        null,
                        if (sharedViews.isEmpty()) null else FragmentNavigatorExtras(
                            *sharedViews.toTypedArray()
                        )
                    )
            }
        }
    }
}
