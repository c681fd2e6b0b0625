package app.di2

import api.OAuthLoginApi
import app.db2.TransferRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class OAuthLoginApiFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: tx.a_2<*>,
    @JvmField val id: Int
) : ru.b_2<Any> {

    override fun get(): Any {
        // Only id 0 returns OAuthLoginApi. Every other id, including negatives, expects provider
        // to supply a ForzaDatabase and returns its transfer repository.
        when (id) {
            0 -> {
                val retrofit = provider.get() as n30.b0_2
                return retrofit.b(OAuthLoginApi::class.java)
            }
            else -> {
                val database = provider.get() as ForzaDatabase
                val transferRepository: TransferRepository = database.transferRepository()
                androidx.databinding.a_2.o(transferRepository)
                return transferRepository
            }
        }
    }
}
