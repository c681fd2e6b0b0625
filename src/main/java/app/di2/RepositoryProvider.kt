/*
 * Dagger factory with two modes, set through the private constructor's kind: 0 returns the
 * database's club DAO, and 1 builds a new AdController from a GamAdLoader and an AdRequestFactory.
 * The appModule field holds the database module in mode 0 and the ad request factory provider in
 * mode 1.
 */
package app.di2

import ads.AdController
import ads.AdRequestFactory
import ads.GamAdLoader
import dagger.internal.Preconditions
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.db.ForzaDatabase

class RepositoryProvider private constructor(
    private val kind: Int,
    private val instance: Provider<*>,
    private val appModule: Any
) : Factory<Any> {

    constructor(
        instance: Provider<*>,
        adRequestFactory: Provider<*>
    ) : this(1, instance, adRequestFactory)

    constructor(
        databaseModule: DatabaseModule,
        instance: Provider<*>
    ) : this(0, instance, databaseModule)

    override fun get(): Any {
        val adController: AdController
        when (kind) {
            0 -> {
                val clubDao = (instance.get() as ForzaDatabase).clubDao()
                Preconditions.checkNotNullFromProvides(clubDao)
                return clubDao
            }

            else -> {
                val gamAdLoader = instance.get() as GamAdLoader
                // This cast only holds in mode 1, where appModule was passed in as a Provider.
                val adRequestFactory = (appModule as Provider<*>).get() as AdRequestFactory
                adController = AdController(gamAdLoader, adRequestFactory)
                return adController
            }
        }
    }
}
