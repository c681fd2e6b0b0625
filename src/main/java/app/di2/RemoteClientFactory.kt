/*
 * Creates the RemoteClient Retrofit proxy from the injected Retrofit instance, returning a new
 * proxy on each get call.
 */
package app.di2

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import api.RemoteClient
import app.network.NetworkModule

class RemoteClientFactory(
    @JvmField val module: NetworkModule,
    @JvmField val retrofitProvider: Provider<Retrofit>
) : Factory<Any> {
    override fun get(): Any {
        val retrofit = retrofitProvider.get()
        return retrofit.create(RemoteClient::class.java)
    }
}
