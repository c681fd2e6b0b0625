/*
 * Keeps the given activity as a plain Activity, with a brightness value starting at 1.0.
 */
package se.velrivik.pitch.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity

class ActivityBrightnessHolder(activity: FragmentActivity) {
    val activity: Activity = activity

    @Suppress("unused") var brightness = 1.0f
}
