/*
 * Holds four request fields and builds a Gson JsonObject from them. It wraps the request in
 * AnalyticsRequestBody, turns that into JSON text and parses the text back, so the fields come out
 * nested under a "Data" key.
 */
package analytics3

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date

data class AnalyticsRequest(
    val eid: String,
    val pid: Int,
    val dhm: String,
    val sid: String
) {

    init {
        // The formatted timestamp is not kept, so it is not serialized.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").format(Date())
    }

    fun toJsonObject(): JsonObject = Gson()
        .fromJson(
            Gson()
                .toJson(AnalyticsRequestBody(this@AnalyticsRequest)), JsonObject::class.java
        )

    override fun toString(): String =
        "AMGAnalyticsRequest(eid=$eid, pid=$pid, dhm=$dhm, sid=$sid)"
}
