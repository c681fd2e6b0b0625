/*
 * Dagger factory that exposes the database's user DAO as a ShirtRepository. It reads the database
 * from its provider on each get call and fails on null.
 */
package app.di2

import dagger.internal.Preconditions
import app.db2.ShirtRepository
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.db.ForzaDatabase

class PlayerDaoProvider(
    private val databaseModule: DatabaseModule,
    private val db: Provider<ForzaDatabase>
) : Factory<ShirtRepository> {

    override fun get(): ShirtRepository {
        val userDao = db.get().userDao()
        Preconditions.checkNotNullFromProvides(userDao)
        return userDao
    }
}
