/*
 * Dagger factory that exposes the database's bookmark DAO as a StatsRepository. It fetches the
 * database from its provider on every get call and rejects a null result.
 */
package app.di2

import dagger.internal.Preconditions
import app.db2.StatsRepository
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.db.ForzaDatabase

class DatabaseDaoProvider(
    private val databaseModule: DatabaseModule,
    private val db: Provider<ForzaDatabase>
) : Factory<StatsRepository> {

    override fun get(): StatsRepository {
        val bookmarkDao = db.get().bookmarkDao()
        Preconditions.checkNotNullFromProvides(bookmarkDao)
        return bookmarkDao
    }
}
