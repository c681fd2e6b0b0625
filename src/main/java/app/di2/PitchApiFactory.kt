/*
 * Builds one of two objects chosen by id: 0 makes the PitchApi proxy from the injected Retrofit,
 * and every other id reads the AssistRepository from ForzaDatabase and rejects a null result.
 */
package app.di2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit
import api.PitchApi
import app.db2.AssistRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class PitchApiFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    override fun get(): Any {
        when (id) {
            0 -> {
                val retrofit = provider.get() as Retrofit
                // The Retrofit supplied decides the base URL, converters and call adapter that
                // PitchApi calls use.
                return retrofit.create(PitchApi::class.java)
            }
            else -> {
                val database = provider.get() as ForzaDatabase
                val assistRepository: AssistRepository = database.assistRepository()
                Preconditions.checkNotNullFromProvides(assistRepository)
                return assistRepository
            }
        }
    }
}
