/*
 * Builds one of three objects chosen by id: 0 creates the ImageUploadService Retrofit proxy, 1
 * reads the squad DAO from ForzaDatabase, and any other value builds a TicketDetailsRepository
 * from PitchApi2 and a TransferRepository. The primary constructor takes the id directly, while
 * the secondary one fixes it to 2.
 */
package app.di2

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit
import api.ImageUploadService
import api.PitchApi2
import app.db2.GoalRepository
import app.db2.TransferRepository
import app.feed2.TicketDetailsRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class ApiModuleFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any> {

    /**
     * The arguments are stored swapped: apiProvider becomes provider and
     * transferRepositoryProvider becomes dependency, which the else branch reads back as a
     * Provider.
     */
    constructor(apiProvider: Provider<*>, transferRepositoryProvider: Provider<*>) : this(transferRepositoryProvider, apiProvider, 2)

    override fun get(): Any {
        when (id) {
            0 -> {
                val retrofit = provider.get() as Retrofit
                return retrofit.create(ImageUploadService::class.java)
            }
            1 -> {
                val database = provider.get() as ForzaDatabase
                val squadDao: GoalRepository = database.squadDao()
                // Throws NullPointerException if squadDao() returned null, so a null DAO never
                // reaches the caller.
                Preconditions.checkNotNullFromProvides(squadDao)
                return squadDao
            }
            else -> {
                val api = provider.get() as PitchApi2
                val transferRepository = (dependency as Provider<*>).get() as TransferRepository
                return TicketDetailsRepository(api, transferRepository)
            }
        }
    }
}
