package se.velrivik.pitch.utils

import android.app.PendingIntent
import android.os.Build

/** The given PendingIntent flags plus FLAG_IMMUTABLE, which API 31 and later require (API 23 allows it). */
fun pendingIntentFlags(flags: Int): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flags or PendingIntent.FLAG_IMMUTABLE else flags
