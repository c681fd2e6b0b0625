package app.di2

import com.google.gson.Gson
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.ProdConfig

class BaseRetrofitFactory(
    @JvmField val module: RetrofitFactory,
    @JvmField val clientProvider: tx.a_2<d20.y_2>,
    @JvmField val gsonProvider: tx.a_2<Gson>
) : ru.b_2<Any> {
    override fun get(): Any {
        val client = clientProvider.get()
        val gson = gsonProvider.get()
        // The flavor API path is appended directly to the base URL with no separator. For example,
        // base B and path P give exactly B followed by P.
        return RetrofitFactory.createRetrofit(
            ProdConfig.instance.baseUrl() + FlavorConfig.instance.apiPath(),
            client,
            gson
        )
    }
}
