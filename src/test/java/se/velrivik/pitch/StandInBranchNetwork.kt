package se.velrivik.pitch

import io.branch.referral.Branch
import io.branch.referral.network.BranchRemoteInterface
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject

/**
 * Branch's network layer for the tests (Branch.setBranchRemoteInterface): the app points Branch's API at the backend
 * stand-in's host, which Branch takes only as https, and Branch's own layer talks TLS only, which the stand-in doesn't;
 * this one sends each request to the same address over plain HTTP, where the stand-in answers Branch's session and link
 * requests.
 */
class StandInBranchNetwork : BranchRemoteInterface() {
    override fun doRestfulGet(url: String): BranchResponse = exchange(url, null)

    override fun doRestfulPost(url: String, payload: JSONObject): BranchResponse = exchange(url, payload)

    private fun exchange(url: String, payload: JSONObject?): BranchResponse = try {
        val connection = URL(url.replaceFirst("https:", "http:")).openConnection() as HttpURLConnection
        if (payload != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(payload.toString().toByteArray()) }
        }
        val status = connection.responseCode
        BranchResponse((if (status < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText(), status)
    } catch (e: IOException) {
        throw BranchRemoteException(-113)
    }
}

/**
 * Hands the started application's Branch this layer; ContentProvidersTestRunner calls it before each test. Every test
 * that starts MainActivity opens a Branch session, which through Branch's own layer never completed on the stand-in's
 * plain-HTTP port (each try waited out its timeouts) and which Branch retries for good: the shut-down instances of the
 * earlier tests kept retrying and filled AsyncTask's pool, where a later test's link request then waited past its end.
 */
fun handBranchTheStandInNetwork() {
    Branch.getInstance()?.setBranchRemoteInterface(StandInBranchNetwork())
}
