/*
 * Dagger factory that serves one of two objects, depending on which constructor built it: either
 * the database's competition repository or a new MatchLineupsRepository made from a Context and an
 * SDK wrapper. The private kind field is fixed at construction and picks the branch in get.
 */
package app.di2

import android.content.Context
import dagger.internal.Preconditions
import app.lineup.MatchLineupsRepository
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.db.ForzaDatabase

class ContextRepositoryProvider private constructor(
    private val kind: Int,
    private val instance2: Provider<*>,
    private val instance: Any
) : Factory<Any> {

    /**
     * Kind 1 stores the SDK wrapper provider in instance, and get casts it back to a Provider.
     */
    constructor(
        instance2: Provider<*>,
        sdkWrapper: Provider<*>
    ) : this(1, instance2, sdkWrapper)

    constructor(
        databaseModule: DatabaseModule,
        instance2: Provider<*>
    ) : this(0, instance2, databaseModule)

    override fun get(): Any {
        val matchLineupsRepository: MatchLineupsRepository
        when (kind) {
            0 -> {
                val comp = instance2.get() as ForzaDatabase
                val competitionRepository = comp.competitionRepository()
                // Throws if the database hands back null instead of a repository.
                Preconditions.checkNotNullFromProvides(competitionRepository)
                return competitionRepository
            }

            else -> {
                val coach = instance2.get() as Context
                val matchLineupsRepository2 = (instance as Provider<*>).get() as ForzaSdkWrapper
                matchLineupsRepository = MatchLineupsRepository(coach, matchLineupsRepository2)
                return matchLineupsRepository
            }
        }
    }
}
