/*
 * Wraps one AnalyticsRequest so that Gson writes it under the key "Data".
 */
package analytics3

import com.google.gson.annotations.SerializedName

data class AnalyticsRequestBody(
    @SerializedName("Data")
    val data: AnalyticsRequest
) {
    override fun toString(): String = "AMGRequestBody(data=$data)"
}
