package app.di2

import androidx.databinding.a_2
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
        a_2.o(favouriteDao)
        return favouriteDao
    }
}
