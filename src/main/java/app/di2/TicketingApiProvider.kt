/*
 * Builds a Retrofit instance for the ticketing service from the injected OkHttp client and Gson,
 * with a base URL chosen by environment.
 */
package app.di2

import com.google.gson.Gson
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.OkHttpClient
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.ProdConfig

class TicketingApiProvider(
    private val requestModule: RetrofitFactory,
    private val httpClient: Provider<OkHttpClient>,
    private val converterFactory: Provider<Gson>
) : Factory<Any> {
    override fun get(): Any {
        val client = httpClient.get()
        val gson = converterFactory.get()
        // The base URL is the ticketing address of the current environment
        val baseUrl = if (!ProdConfig.isStaging) {
            // The production address is used when the staging flag is off, and the staging address
            // of the same ticketing environment otherwise.
            ClubConfig.ticketingEnvironment().production
        } else {
            ClubConfig.ticketingEnvironment().staging
        }
        // A new Retrofit instance is created on each call, since nothing here keeps the result.
        return RetrofitFactory.createRetrofit(
            baseUrl = baseUrl,
            client = client,
            gson = gson
        )
    }
}
