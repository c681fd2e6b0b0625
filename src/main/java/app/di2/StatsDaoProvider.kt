package app.di2

import dagger.internal.Preconditions
import app.db2.ScorerRepository
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.db.ForzaDatabase

class StatsDaoProvider(
    private val databaseModule: DatabaseModule,
    private val db: Provider<ForzaDatabase>
) : Factory<ScorerRepository> {

    override fun get(): ScorerRepository {
        // Binds favouriteDao as the ScorerRepository and looks it up again on every get().
        val favouriteDao = db.get().favouriteDao()
        Preconditions.checkNotNullFromProvides(favouriteDao)
        return favouriteDao
    }
}
