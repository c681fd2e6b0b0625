package se.velrivik.pitch.utils

import android.content.Context

/** class which has context field */
class ContextHolder(val context: Context)
