package se.velrivik.pitch.model.entities

import com.ajansnaber.goztepe.R

/** How long notifications stay muted; the profile's mute dialog lists them in this order. */
enum class MuteNotificationOptions(val minutes: Int, val titleResId: Int) {
    H1(60, R.string.mute_1_hour),
    H4(240, R.string.mute_4_hours),
    H8(480, R.string.mute_8_hours),
    H24(1440, R.string.mute_24_hours)
}
