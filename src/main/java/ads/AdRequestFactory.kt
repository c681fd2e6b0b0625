package ads

import android.content.Context

/** Builds ad requests in the application context; the app-wide ad controller holds it. */
class AdRequestFactory(val context: Context)
