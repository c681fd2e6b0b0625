/*
 * Builds one of two objects chosen by id: 0 turns the provided Retrofit into a ClubApi proxy, and
 * any other id reads the PurchaseRepository from ForzaDatabase.
 */
package app.di2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit
import api.ClubApi
import app.db2.PurchaseRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class ClubApiFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    override fun get(): Any {
        when (id) {
            0 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(ClubApi::class.java)
            }
            else -> {
                val database = provider.get() as ForzaDatabase
                val purchaseRepository: PurchaseRepository = database.purchaseRepository()
                // Dagger's check throws NullPointerException if the database returned null, so a
                // null repository never leaves this factory.
                Preconditions.checkNotNullFromProvides(purchaseRepository)
                return purchaseRepository
            }
        }
    }
}
