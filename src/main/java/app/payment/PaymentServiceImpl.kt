/*
 * Talks to a payment backend through a Retrofit client derived from the core SDK's client.
 * initialize() must run first: it stores the auth URL, builds the API client and parses the query
 * string into queryParams, which later requests send along. authenticate() and processPayment()
 * both stop early through their callbacks while the auth URL is unset. After that check they
 * subscribe to the API observable wrapped by applySchedulers and report back through callbacks.
 * processPayment also turns the response status code into a PaymentState.
 */
package app.payment

import api.PaymentApi
import com.google.gson.GsonBuilder
import core.CoreSdk
import retrofit2.converter.gson.GsonConverterFactory
import rx.SchedulerUtils
import state.PaymentState

/**
 * @property coreSdk - core SDK providing the base network client
 */
class PaymentServiceImpl(private val coreSdk: CoreSdk) : PaymentService {
    /**
     * Null until initialize(); a null or blank value makes authenticate and processPayment fail
     * fast through their callbacks.
     */
    private var authUrl: String? = null
    private var apiClient: PaymentApi? = null
    private val disposables = zw.a_2()
    /**
     * Reused across calls: initialize clears and refills it, and every request sends its current
     * contents.
     */
    private val queryParams = HashMap<String, String>()

    companion object {
        private val gson = GsonBuilder()
            .setLenient()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
            .create()
    }

    /** Initialisation
     * @param authUrl - Authentication API URL
     * @param query - query string parsed into request parameters
     * */
    override fun initialize(authUrl: String?, query: String?) {
        this.authUrl = authUrl
        // Throws when the core has no Retrofit instance; by then authUrl is already stored, while
        // apiClient keeps its earlier value.
        val client = (coreSdk.retrofit() ?: throw Exception("Core is not initialised!")).newBuilder().apply {
            baseUrl(authUrl)
            addConverterFactory(GsonConverterFactory.create(gson))
            addCallAdapterFactory(p30.g_2())
            addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().apply {
                        setLenient()
                    }.create(),
                ),
            )
        }.build().create(PaymentApi::class.java)

        this.apiClient = client
        queryParams.clear()
        // Splits on & and then on =, drops any piece that does not give exactly two parts, and
        // removes every ? from the key. Example: "?a=1&b&c=2=3" gives {a=1}.
        query?.split("&")?.forEach {
            val param = it.split("=")
            if (param.size == 2) {
                queryParams[param[0].replace("?", "")] = param[1]
            }
        }

        k80.a_2.a("Got query Map: $queryParams")
    }

    /**
     * Authentication
     * @param token - [String] bearer token
     * */
    override fun authenticate(token: String, onSuccess: () -> Unit, onError: (Error) -> Unit) {
        if (authUrl.isNullOrBlank()) {
            onError(Error("Authentication API URL not set"))
            return
        }
        if (token.isBlank()) {
            onError(Error("Invalid token set"))
            return
        }

        // If no client was built, or the API returns no observable, neither callback runs.
        apiClient?.let {
            // subscription to api call here
            it.requestAuthentication(token, queryParams)?.let { observable ->
                lx.a_2.a(
                    SchedulerUtils.applySchedulers(observable),
                    { error ->
                        onError(Error(error.message))
                    },
                    { onSuccess() },
                )
            }
        }
    }

    /**
     * Process Payment
     * @param token - [String] bearer token
     * @param entryID - [String] entry ID
     * @param callback - payment state callback
     * */
    override fun processPayment(
        token: String,
        entryID: String,
        callback: ((PaymentState) -> Unit),
    ) {
        if (authUrl.isNullOrBlank()) {
            callback.invoke(PaymentState.Failure(Exception("PaymentSDK not initialized")))
            return
        }

        // The subscription result is passed to disposables; a stream error arrives as
        // PaymentState.Failure carrying the original throwable.
        apiClient?.let {
            it.requestEntry(entryID, token, queryParams)?.let { observable ->
                disposables.b(
                    lx.a_2.a(
                        SchedulerUtils.applySchedulers(observable),
                        { error ->
                            callback.invoke(PaymentState.Failure(error))
                        },
                        { response ->
                            when (response.status) {
                                // Status codes map as 0 pending, 1 approved, 2 cancelled, 3
                                // declined, 4 timeout and 5 expired; -1 is rejected and uses
                                // errorDetails instead of message, and any other code becomes
                                // Failure carrying the message.
                                1 -> callback.invoke(PaymentState.Approved(response.message))
                                2 -> callback.invoke(PaymentState.Cancelled(response.message))
                                3 -> callback.invoke(PaymentState.Declined(response.message))
                                0 -> callback.invoke(PaymentState.Pending(response.message))
                                4 -> callback.invoke(PaymentState.Timeout(response.message))
                                5 -> callback.invoke(PaymentState.Expired(response.message))
                                -1 -> callback.invoke(PaymentState.Rejected(response.errorDetails))
                                else -> callback.invoke(PaymentState.Failure(Exception(response.message)))
                            } ?: callback.invoke(PaymentState.Failure(Exception("Login Response was empty")))
                        },
                    ),
                )
            }
        }
    }
}
