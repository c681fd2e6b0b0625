/*
 * Provides the shared Retrofit builder used by the factories here. It installs the given client
 * and base URL, puts the enum converter ahead of Gson, and adds an RxJava2 call adapter bound to
 * the io scheduler.
 */
package app.di2

import com.google.gson.Gson
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import se.velrivik.pitch.utils.EnumConverterFactory
import java.util.Objects

class RetrofitFactory {
    companion object {
        @JvmStatic
        fun createRetrofit(baseUrl: String, client: OkHttpClient, gson: Gson): Retrofit {
            val builder = Retrofit.Builder()
            Objects.requireNonNull(client, "client == null")
            builder.client(client)
            // Retrofit throws IllegalArgumentException if the string is not a valid HTTP URL, or
            // if its path does not end in a slash.
            builder.baseUrl(baseUrl)
            // Converters are consulted in the order they are added, so EnumConverterFactory gets
            // the first chance at each type and Gson handles the rest.
            builder.addConverterFactory(EnumConverterFactory())
            builder.addConverterFactory(GsonConverterFactory.create(gson))
            // If Schedulers.io() is still null when this runs, building the Retrofit instance throws
            // NullPointerException.
            val scheduler: Scheduler? = Schedulers.io()
            if (scheduler == null) {
                throw NullPointerException("scheduler == null")
            }
            // Calls made through this adapter subscribe on the io scheduler, so network work
            // leaves the caller's thread.
            val callAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(scheduler)
            builder.addCallAdapterFactory(callAdapterFactory)
            return builder.build()
        }
    }
}
