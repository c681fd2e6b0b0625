/*
 * Holds the required seriesId navigation argument, and fromBundle reads it back from a Bundle,
 * failing when the argument is absent.
 */
package app.feed3

import android.os.Bundle
import androidx.navigation.NavArgs

data class SingleSeriesArgs(val seriesId: Long) : NavArgs {

    override fun toString(): String = "SingleSeriesFragmentArgs(seriesId=$seriesId)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleSeriesArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SingleSeriesArgs::class.java.classLoader
            val __seriesId : Long
            // containsKey tells a missing key apart from a stored 0, because getLong would return
            // 0 in both cases.
            if (bundle.containsKey("seriesId")) {
                __seriesId = bundle.getLong("seriesId")
            } else {
                throw IllegalArgumentException("Required argument \"seriesId\" is missing and does not have an android:defaultValue")
            }
            return SingleSeriesArgs(__seriesId)
        }
    }
}
