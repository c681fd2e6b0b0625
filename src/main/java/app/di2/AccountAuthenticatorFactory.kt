/*
 * Builds a new TokenAuthenticator on each get call from the application context and an
 * AppAccountAuthenticator, both taken from their providers.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import android.content.Context
import app.auth.AppAccountAuthenticator
import app.auth.TokenAuthenticator

class AccountAuthenticatorFactory(
    @JvmField val module: AuthModule,
    contextFactory: ApplicationContextFactory,
    authenticatorProvider: Provider<*>
) : Factory<Any> {
    @JvmField val contextProvider: Provider<*> = contextFactory
    @JvmField val authenticatorProvider: Provider<*> = authenticatorProvider

    override fun get(): Any {
        val context = contextProvider.get() as Context
        // The cast throws ClassCastException if the provider yields anything other than an
        // AppAccountAuthenticator.
        val authenticator = authenticatorProvider.get() as AppAccountAuthenticator
        return TokenAuthenticator(context, authenticator)
    }
}
