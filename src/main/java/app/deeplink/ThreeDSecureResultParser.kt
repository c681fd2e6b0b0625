/*
 * Takes the text of a 3-D Secure result page from JavaScript, parses it as JSON and reports either
 * a Purchase or an error through the two callbacks. Parsing has two stages: the outer envelope
 * gives status, message and a raw data element, and only a status of 200 has its data decoded into
 * Purchase3D. Each call to parse ends in exactly one callback: errorCallback on any failure,
 * purchaseCallback on success.
 */
package app.deeplink

import android.webkit.JavascriptInterface
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName
import se.velrivik.pitch.model.entities.response.shop.Purchase
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.wrapClassName

class ThreeDSecureResultParser(private val purchaseCallback: (Purchase) -> Unit, private val errorCallback: (String?) -> Unit) {

    init {
        AppConfig.shopUrl
    }

    /**
     * Prefix that the web view client matches, ignoring case, to detect the result page.
     */
    internal val baseUrl = "https://shop.example/"

    @JavascriptInterface //must add to be called from js
    fun parse(responseText: String) {
        wrapClassName().silentSink.log("On 3D-Secure result received: $responseText")
        // Malformed JSON becomes null here instead of throwing, so it joins the unparseable path
        // below.
        val secureResponse = try {
            gson.value.fromJson(responseText, SecureResponse::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }

        if (secureResponse == null) {
            wrapClassName().silentSink.log("3D-Secure response cannot be parsed: $responseText")
            errorCallback(null)
            return
        }

        if (secureResponse.status == 200) {
            // check payment success
            val purchaseData = try {
                gson.value.fromJson(secureResponse.data, Purchase3D::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }

            if (purchaseData != null) {
                wrapClassName().silentSink.log("On 3D-Secure result SUCCESS")
                val purchase = purchaseData.toPurchase()
                purchaseCallback(purchase)
            } else {
                wrapClassName().silentSink.log("3D-Secure success result data cannot be parsed: ${secureResponse.data}")
                errorCallback(secureResponse.message)
            }
        } else {
            wrapClassName().silentSink.log("On 3D-Secure result ERROR: status = ${secureResponse.status}")
            errorCallback(secureResponse.message)
        }
    }

    /**
     * Created on the first parse, one Gson per parser instance.
     */
    private val gson = lazy(GsonProvider)

    data class Purchase3D(
        @SerializedName("orderNo") val orderNo: String,
        @SerializedName("successText") val successText: String,
        @SerializedName("url3ds") val url3ds: String?) {

        // Copies the fields one by one into the shared Purchase type.
        internal fun toPurchase(): Purchase = Purchase(orderNo, successText, url3ds)
    }

    data class SecureResponse(@SerializedName("status") val status: Int, @SerializedName("message") val message: String?, @SerializedName("data") val data: JsonElement?)
}
