/*
 * Preferences-backed class whose companion holds the single shared instance that Analytics
 * creates.
 */
package analytics4

import android.content.Context
import app.preferences.BasePreferences
import se.velrivik.pitch.utils.CachedValueHolder

internal class AnalyticsInstance(context: Context) : BasePreferences(context) {
    companion object : CachedValueHolder<AnalyticsInstance>()
}
