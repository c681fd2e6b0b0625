package app.di2

import api.ImageUploadService
import api.PitchApi2
import dao.SquadDao
import app.db2.TransferRepository
import app.feed2.TicketDetailsRepository
import se.velrivik.pitch.db.ForzaDatabase

/** Switching provider; [id] selects which dependency is built. */
class ApiModuleFactory(
    @JvmField val dependency: Any,
    @JvmField val provider: tx.a_2<*>,
    @JvmField val id: Int
) : ru.b_2<Any> {

    /**
     * This constructor fixes id 2, the else branch. transferRepositoryProvider is stored as
     * dependency and apiProvider as provider.
     */
    constructor(apiProvider: tx.a_2<*>, transferRepositoryProvider: tx.a_2<*>) : this(transferRepositoryProvider, apiProvider, 2)

    override fun get(): Any {
        // Any id other than 0 or 1, including negatives, builds a TicketDetailsRepository.
        when (id) {
            0 -> {
                val retrofit = provider.get() as n30.b0_2
                return retrofit.b(ImageUploadService::class.java)
            }
            1 -> {
                val database = provider.get() as ForzaDatabase
                val squadDao: SquadDao = database.squadDao()
                androidx.databinding.a_2.o(squadDao)
                return squadDao
            }
            else -> {
                val api = provider.get() as PitchApi2
                val transferRepository = (dependency as tx.a_2<*>).get() as TransferRepository
                return TicketDetailsRepository(api, transferRepository)
            }
        }
    }
}
