/*
 * Builds either the Room database (kind 0) or the OkHttp client (otherwise). The single context
 * provider must yield a Context for kind 0 and an Interceptor for any other kind, so it has to be
 * wired to match.
 */
package app.di2

import android.content.Context
import androidx.room.Room
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import se.velrivik.pitch.db.ForzaDatabase

class DatabaseClientFactory(
    private val appModule: Any,
    private val context: Provider<*>,
    private val kind: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val builder = Room.databaseBuilder(
                    context.get() as Context,
                    ForzaDatabase::class.java,
                    "forza.db"
                )
                // Schema changes without a migration drop and recreate the tables, losing stored
                // data instead of crashing.
                builder.fallbackToDestructiveMigration()
                builder.build()
            }

            else -> {
                val headerInterceptor = context.get() as Interceptor
                OkHttpClient.Builder().apply {
                    addInterceptor(headerInterceptor)
                    addInterceptor(
                        HttpLoggingInterceptor().apply {
                            // At level NONE this interceptor writes nothing.
                            level = HttpLoggingInterceptor.Level.NONE
                        }
                    )
                }.build()
            }
        }
    }
}
