/*
 * Blocking Callable chosen by type: 0 parses the raw bad_words resource as a JSON string list with
 * Gson, and any other type reads a content Uri fully and returns it as Base64 text.
 */
package app.feed2

import android.net.Uri
import android.util.Base64
import app.match.MatchDetailViewModel
import com.ajansnaber.goztepe.R
import com.google.gson.Gson
import java.nio.charset.Charset
import java.util.concurrent.Callable

class ResourceLoadingCallable(private val type: Int, private val target: Any, private val argument: Any) : Callable<Any?> {
    override fun call(): Any? {
        when (type) {
            // Here target must be a FeedRepository and argument a Gson, otherwise the casts throw
            // ClassCastException.
            0 -> return (target as FeedRepository).context.resources.openRawResource(R.raw.bad_words)
                .reader(Charset.defaultCharset())
                .use { it.readText() }
                .let {
                    (argument as Gson).fromJson<List<String>>(
                        it,
                        FeedRepository.StringListType().type
                    )
                }

            else -> return Base64.encodeToString((target as MatchDetailViewModel).appContext.contentResolver.openInputStream(
                argument as Uri
            )!!.use { it.readBytes() }, Base64.DEFAULT)
        }
    }
}
