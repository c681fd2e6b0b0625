/*
 * Singleton function object that builds a new Gson on each call.
 */
package app.deeplink

import com.google.gson.Gson

internal object GsonProvider : () -> Gson {
    override fun invoke(): Gson = Gson()
}
