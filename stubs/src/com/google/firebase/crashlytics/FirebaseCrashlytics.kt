/*
 * Stand-in for Firebase Crashlytics (a crash-reporting service; under Robolectric its real SDK needs a
 * FirebaseApp and Google's services). It keeps only the members the app calls and writes each report
 * to the Android log under the tag "Crashlytics"; nothing is sent anywhere.
 */
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {
        Log.i(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "recorded exception", throwable)
    }

    fun setUserId(id: String) {
        Log.i(TAG, "user id: $id")
    }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
