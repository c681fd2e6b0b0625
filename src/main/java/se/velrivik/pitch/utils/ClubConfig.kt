package se.velrivik.pitch.utils

import app.config.AppSettings

/** The current club's settings. */
object ClubConfig : AppSettings by GoztepeFlavor.current {
    /** The current club's settings, as the squad's player tap reads them. */
    val current: AppSettings get() = this
}
