/*
 * Loads a list of strings once on the IO scheduler, sorts it and caches it; search hands that
 * cached list and the text to BadWordCheck. The companion builds a device identifier from build
 * properties.
 */
package app.feed2

import android.content.Context
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Random
import java.util.UUID

class FeedRepository(val context: Context, gson: Gson) {

    companion object {
        private val random = Random()
        /**
         * Each property adds the last digit of its length, so a BRAND of length 7 adds '7' and m
         * is '35' plus seven digits; its hash gives the UUID's high 64 bits.
         */
        fun deviceId(): String {
            val m = "35" +
                    (Build.BOARD.length % 10) +
                    (Build.BRAND.length % 10) +
                    (Build.SUPPORTED_ABIS.size % 10) +
                    (Build.DEVICE.length % 10) +
                    (Build.MANUFACTURER.length % 10) +
                    (Build.MODEL.length % 10) +
                    (Build.PRODUCT.length % 10)
            try {
                val serial = Build::class.java.getField("SERIAL")[null].toString()
                // The serial's hash fills the low 64 bits, so matching digit strings can still
                // yield different ids.
                return UUID(m.hashCode().toLong(), serial.hashCode().toLong()).toString()
            } catch (e: Exception) {
                // Without a readable serial, a fixed value stands in for its hash
                return UUID(m.hashCode().toLong(), 40212822L).toString()
            }
        }
    }

    class StringListType : TypeToken<List<String>>()

    object ListCollector : (List<String>) -> List<String> {
        // Results are sorted before they are passed on.
        override fun invoke(result: List<String>): List<String> = result.sorted()
    }

    /**
     * SingleCache subscribes upstream only once and replays the sorted list, or the error, to
     * every later subscriber.
     */
    val source = io.reactivex.internal.operators.single.SingleCache(
            io.reactivex.internal.operators.single.SingleMap(
                    io.reactivex.internal.operators.single.SingleFromCallable(ResourceLoadingCallable(0, this, gson) as java.util.concurrent.Callable<List<String>>)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io()),
                    ListCollector
            )
    )
    
    private val countSubject = io.reactivex.subjects.BehaviorSubject.createDefault(1)

    /**
     * Every call reuses the cached source, so the list loads at most once per repository even
     * across many searches.
     */
    fun search(text: String) = io.reactivex.internal.operators.single.SingleFlatMapCompletable(source, BadWordCheck(text, this))
}
