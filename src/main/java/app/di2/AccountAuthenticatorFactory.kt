package app.di2

import android.content.Context
import auth.AppAccountAuthenticator
import app.auth.TokenAuthenticator

class AccountAuthenticatorFactory(
    @JvmField val module: AuthModule,
    contextFactory: ApplicationContextFactory,
    authenticatorProvider: tx.a_2<*>
) : ru.b_2<Any> {
    @JvmField val contextProvider: tx.a_2<*> = contextFactory
    @JvmField val authenticatorProvider: tx.a_2<*> = authenticatorProvider

    /**
     * A new TokenAuthenticator is built on every call, reading the context provider before the
     * authenticator provider.
     */
    override fun get(): Any {
        val context = contextProvider.get() as Context
        val authenticator = authenticatorProvider.get() as AppAccountAuthenticator
        return TokenAuthenticator(context, authenticator)
    }
}
