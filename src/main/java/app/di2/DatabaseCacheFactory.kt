/*
 * Factory whose kind chooses between returning the database's achievement DAO (0) and building an
 * OkHttp disk cache (any other value). fileCache supplies the database in one case and the Context
 * in the other.
 */
package app.di2

import android.content.Context
import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Cache
import se.velrivik.pitch.db.ForzaDatabase

class DatabaseCacheFactory(
    private val appModule: Any,
    private val fileCache: Provider<*>,
    private val kind: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val forzaDatabase = fileCache.get() as ForzaDatabase
                val achievementDao = forzaDatabase.achievementDao()
                Preconditions.checkNotNullFromProvides(achievementDao)
                achievementDao
            }

            else -> {
                val context = fileCache.get() as Context
                // Prefers external cache storage and falls back to internal storage when it is
                // unavailable. The size limit is 100 MiB, which is 104,857,600 bytes.
                val file = context.externalCacheDir ?: context.cacheDir
                Cache(file, 100 * 1024 * 1024L)
            }
        }
    }
}
