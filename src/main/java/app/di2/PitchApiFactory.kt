package app.di2

import api.PitchApi
import app.db2.AssistRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class PitchApiFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: tx.a_2<*>,
    @JvmField val id: Int
) : ru.b_2<Any> {

    override fun get(): Any {
        // Only id 0 returns PitchApi. Every other id expects provider to supply a ForzaDatabase
        // and returns its assist repository.
        when (id) {
            0 -> {
                val retrofit = provider.get() as n30.b0_2
                return retrofit.b(PitchApi::class.java)
            }
            else -> {
                val database = provider.get() as ForzaDatabase
                val assistRepository: AssistRepository = database.assistRepository()
                androidx.databinding.a_2.o(assistRepository)
                return assistRepository
            }
        }
    }
}
