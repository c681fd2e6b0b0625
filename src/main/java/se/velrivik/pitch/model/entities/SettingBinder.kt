/*
 * Lets any LifecycleOwner call Setting.getBindingV2 for itself through a settingBinding property.
 */
package se.velrivik.pitch.model.entities

import androidx.lifecycle.LifecycleOwner

val LifecycleOwner.settingBinding get() = Setting.getBindingV2(this)
