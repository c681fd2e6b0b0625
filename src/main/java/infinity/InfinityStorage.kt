/*
 * Wraps a private shared preferences file and stores the context id asynchronously through apply.
 */
package infinity

import android.content.Context
import android.content.SharedPreferences

internal class InfinityStorage(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("youbora_infinity", Context.MODE_PRIVATE)

    fun saveContextId(contextId: String?) {
        preferences.edit().putString("context_id", contextId).apply()
    }
}
