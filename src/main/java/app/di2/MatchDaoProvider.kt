/*
 * Dagger factory that exposes the database's notification DAO as a LineupRepository. It reads the
 * database from its provider on each get call and fails on null.
 */
package app.di2

import dagger.internal.Preconditions
import app.db2.LineupRepository
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.db.ForzaDatabase

class MatchDaoProvider(
    private val databaseModule: DatabaseModule,
    private val db: Provider<ForzaDatabase>
) : Factory<LineupRepository> {

    override fun get(): LineupRepository {
        val notificationDao = db.get().notificationDao()
        Preconditions.checkNotNullFromProvides(notificationDao)
        return notificationDao
    }
}
