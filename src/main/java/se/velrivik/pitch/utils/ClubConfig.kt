package se.velrivik.pitch.utils

import app.config.AppSettings

/** The current club's settings. */
object ClubConfig : AppSettings by GoztepeFlavor.current
