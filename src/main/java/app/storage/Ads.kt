package app.storage

import android.content.Context

/** The ad data kept on the device for the current session; cleared before a new sign-in. */
class Ads private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("ads", Context.MODE_PRIVATE)

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        @Volatile
        private var instance: Ads? = null

        @JvmStatic
        fun getInstance(context: Context): Ads =
            instance ?: synchronized(this) { instance ?: Ads(context.applicationContext).also { instance = it } }
    }
}
