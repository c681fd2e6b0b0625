package app.di2

import api.ClubApi
import app.db2.PurchaseRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class ClubApiFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: tx.a_2<*>,
    @JvmField val id: Int
) : ru.b_2<Any> {

    override fun get(): Any {
        // Only id 0 returns ClubApi. Every other id, including negatives, expects provider to
        // supply a ForzaDatabase and returns its purchase repository.
        when (id) {
            0 -> {
                val retrofit = provider.get() as n30.b0_2
                return retrofit.b(ClubApi::class.java)
            }
            else -> {
                val database = provider.get() as ForzaDatabase
                val purchaseRepository: PurchaseRepository = database.purchaseRepository()
                androidx.databinding.a_2.o(purchaseRepository)
                return purchaseRepository
            }
        }
    }
}
