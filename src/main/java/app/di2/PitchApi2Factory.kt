package app.di2

import api.PitchApi2
import app.db2.PlayerRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class PitchApi2Factory(
    @JvmField val dependency: Any,
    @JvmField val provider: tx.a_2<*>,
    @JvmField val id: Int
) : ru.b_2<Any> {

    override fun get(): Any {
        // Only id 0 returns PitchApi2. Every other id expects provider to supply a ForzaDatabase
        // and returns its player repository.
        when (id) {
            0 -> {
                val retrofit = provider.get() as n30.b0_2
                return retrofit.b(PitchApi2::class.java)
            }
            else -> {
                val database = provider.get() as ForzaDatabase
                val playerRepository: PlayerRepository = database.playerRepository()
                androidx.databinding.a_2.o(playerRepository)
                return playerRepository
            }
        }
    }
}
