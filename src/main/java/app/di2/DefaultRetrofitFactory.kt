package app.di2

import com.google.gson.Gson
import se.velrivik.pitch.utils.ProdConfig

class DefaultRetrofitFactory(
    @JvmField val module: RetrofitFactory,
    @JvmField val clientProvider: tx.a_2<d20.y_2>,
    @JvmField val gsonProvider: tx.a_2<Gson>
) : ru.b_2<Any> {
    override fun get(): Any {
        val client = clientProvider.get()
        val gson = gsonProvider.get()
        // The bare configured base URL is used with no flavor path, unlike BaseRetrofitFactory.
        return RetrofitFactory.createRetrofit(ProdConfig.instance.baseUrl(), client, gson)
    }
}
