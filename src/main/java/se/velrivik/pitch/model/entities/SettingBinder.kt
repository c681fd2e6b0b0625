package se.velrivik.pitch.model.entities

import androidx.lifecycle.v_2

/**
 * There is no caching, so every access calls Setting.getBindingV2 again.
 */
val v_2.settingBinding get() = Setting.getBindingV2(this)
