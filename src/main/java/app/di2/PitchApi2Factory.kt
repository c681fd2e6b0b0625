/*
 * Builds one of two objects chosen by id: 0 creates the PitchApi2 proxy from the provided
 * Retrofit, and any other id returns the PlayerRepository from ForzaDatabase.
 */
package app.di2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit
import api.PitchApi2
import app.db2.PlayerRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class PitchApi2Factory(
    @JvmField val dependency: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    override fun get(): Any {
        when (id) {
            0 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(PitchApi2::class.java)
            }
            else -> {
                val database = provider.get() as ForzaDatabase
                val playerRepository: PlayerRepository = database.playerRepository()
                // Throws NullPointerException when playerRepository() returns null, instead of
                // handing null to whatever injects it.
                Preconditions.checkNotNullFromProvides(playerRepository)
                return playerRepository
            }
        }
    }
}
