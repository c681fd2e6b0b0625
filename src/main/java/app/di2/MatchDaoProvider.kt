package app.di2

import androidx.databinding.a_2
import app.db2.LineupRepository
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.db.ForzaDatabase

class MatchDaoProvider(
    private val databaseModule: DatabaseModule,
    private val db: Provider<ForzaDatabase>
) : Factory<LineupRepository> {

    override fun get(): LineupRepository {
        // Binds notificationDao as the LineupRepository, and the database is fetched from its
        // provider on every call.
        val notificationDao = db.get().notificationDao()
        a_2.o(notificationDao)
        return notificationDao
    }
}
