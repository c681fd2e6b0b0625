package app.di2

import api.RemoteClient
import network.ApiModule

class RemoteClientFactory(
    @JvmField val module: ApiModule,
    @JvmField val retrofitProvider: tx.a_2<n30.b0_2>
) : ru.b_2<Any> {
    override fun get(): Any {
        // Each call fetches from the provider again and creates a new RemoteClient.
        val retrofit = retrofitProvider.get()
        return retrofit.b(RemoteClient::class.java)
    }
}
