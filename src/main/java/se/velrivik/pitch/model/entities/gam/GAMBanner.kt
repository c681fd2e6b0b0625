package se.velrivik.pitch.model.entities.gam

import com.google.android.gms.ads.AdSize

/** A Google Ad Manager banner row: the ad unit's id and the banner's size. */
data class GAMBanner(
    val adId: String,
    val adSize: AdSize
)
