package se.velrivik.pitch.utils

import com.google.android.material.button.MaterialButton

/** A livestream card's badge: lit (activated, opaque) while the stream is live, dimmed before and after. */
fun setLiveStyle(button: MaterialButton, live: Boolean) {
    button.isActivated = live
    button.alpha = if (live) 1f else 0.5f
}

/** A card's views count as its button's text. */
fun setViewsText(button: MaterialButton, views: Long) {
    button.text = views.toString()
}
