package app.di2

import android.content.Context
import api.PitchApi
import app.billing.BillingPurchaseManager
import app.db2.PurchaseRepository
import repository.RepositoryModule

class RepositoryFactory(
    @JvmField val module: RepositoryModule,
    contextFactory: ApplicationContextFactory,
    apiProvider: tx.a_2<*>,
    daoProvider: tx.a_2<*>
) : ru.b_2<Any> {
    @JvmField val contextProvider: tx.a_2<*> = contextFactory
    @JvmField val apiProvider: tx.a_2<*> = apiProvider
    @JvmField val daoProvider: tx.a_2<*> = daoProvider

    /**
     * A new BillingPurchaseManager is built per call. daoProvider must yield a PurchaseRepository,
     * or the cast throws.
     */
    override fun get(): Any {
        val context = contextProvider.get() as Context
        val api = apiProvider.get() as PitchApi
        val dao = daoProvider.get() as PurchaseRepository
        return BillingPurchaseManager(context, api, dao)
    }
}
