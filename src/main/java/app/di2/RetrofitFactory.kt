package app.di2

import com.google.gson.Gson
import se.velrivik.pitch.utils.EnumConverterFactory
import java.util.Objects

class RetrofitFactory {
    companion object {
        @JvmStatic
        fun createRetrofit(baseUrl: String, client: d20.y_2, gson: Gson): n30.b0_2 {
            val builder = n30.b0_2.b_2()
            // Fails with "client == null" before any builder state is set.
            Objects.requireNonNull(client, "client == null")
            builder.b = client
            builder.b(baseUrl)
            builder.a(EnumConverterFactory())
            builder.a(q30.a_2.d(gson))
            // If qx.a_2.c is still null when this runs, building the Retrofit instance throws
            // NullPointerException.
            val scheduler: bw.t_2? = qx.a_2.c
            if (scheduler == null) {
                throw NullPointerException("scheduler == null")
            }
            val callAdapterFactory = o30.g_2(scheduler)
            builder.e.add(callAdapterFactory)
            return builder.c()
        }
    }
}
