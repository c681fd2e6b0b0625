/*
 * Builds a BillingPurchaseManager from the application context, PitchApi and the
 * PurchaseRepository, each taken from its provider on every get call.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context
import api.PitchApi
import app.billing.BillingPurchaseManager
import app.db2.PurchaseRepository
import app.common.RetryModule

class RepositoryFactory(
    @JvmField val module: RetryModule,
    contextFactory: ApplicationContextFactory,
    apiProvider: Provider<*>,
    daoProvider: Provider<*>
) : Factory<Any> {
    /**
     * The ApplicationContextFactory is kept as a plain provider, so get casts its result back to
     * Context.
     */
    @JvmField val contextProvider: Provider<*> = contextFactory
    @JvmField val apiProvider: Provider<*> = apiProvider
    @JvmField val daoProvider: Provider<*> = daoProvider

    override fun get(): Any {
        val context = contextProvider.get() as Context
        val api = apiProvider.get() as PitchApi
        val dao = daoProvider.get() as PurchaseRepository
        return BillingPurchaseManager(context, api, dao)
    }
}
