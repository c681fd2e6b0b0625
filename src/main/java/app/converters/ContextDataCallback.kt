/*
 * Adapts one nullable-result function to both an RxJava mapping function and a Retrofit callback.
 * As a callback it calls the function once per call outcome: with the body on a successful
 * response, and with null on a network failure, an unsuccessful status or an empty body.
 */
package app.converters

import android.util.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContextDataCallback(private val function: Function1<Any?, Any?>) : io.reactivex.functions.Function<Any?, Any?>, Callback<Any> {
    override fun apply(input: Any): Any? {
        return function.invoke(input)
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        Log.e("AMGMEDIACONTEXT", t.localizedMessage + "Call to getContextData failed: ")

        function.invoke(null)
    }

    // Passes the body of a successful response, otherwise null
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            response.body()?.let {
                function.invoke(it)
                // Returning here keeps the null call below from running as well.
                return
            }
        }
        function.invoke(null)
    }

}
