/*
 * Builds the base /data request at construction and then fills in session parameters on each
 * outgoing request. The constructor merges default data parameters through the plugin's request
 * builder and resolves the host scheme from the options. decorateRequest reads the mutable state
 * and viewCode, so callers must set state fields such as sessionId before requests are decorated,
 * or those parameters go out null. For most keys a value already in the request is kept and only
 * missing ones are filled; accountCode and parentId are overwritten.
 */
package app.session.request

import network.Request
import plugin.Plugin
import util.PluginLog
import util.UrlUtils

class SessionRequestHandler(
    val config: Plugin,
) : RequestProcessor() {

    val request: Request
    var state = SessionState()
    var viewCode: String? = null
    var params: MutableMap<String, String> = HashMap()

    init {
        // These defaults go to buildParams, and the map it returns replaces params.
        params["apiVersion"] = "v6,v7"
        params["outputformat"] = "jsonp"

        params = config.requestBuilder.buildParams("/data", params)

        // A system value of nicetest is taken as the sign that no account code was set.
        if ("nicetest".equals(params["system"])) {
            PluginLog.warn("No accountCode has been set. Please set your accountCode in plugin's options.")
        }

        // Removes the first match of protocolPattern from the configured host, then adds the
        // scheme chosen by isHttpSecure.
        var path = UrlUtils.protocolPattern.value.matcher(config.options.host).replaceFirst("")
        path = if (config.options.isHttpSecure) "https://$path" else "http://$path"

        request = Request(path, "/data")
        // A copy, so later changes to params do not reach this request.
        request.params = HashMap(params)
    }

    // Add additional parameters and post-data to the requestModels
    override fun decorateRequest(request: Request) {
        val reqParams = request.params
        val path = request.path
        // Any path containing session counts here, for example /infinity/session/start.
        val isSessionPath = path.contains("session")

        if (request.host.isNullOrEmpty()) {
            request.host = state.defaultPath
        }

        // Non-session requests get the view code; /offlineEvents first regenerates it with a
        // timestamp.
        if (!isSessionPath && reqParams["code"] == null) {
            if (path == "/offlineEvents") {
                generateViewCode(false)
            }

            reqParams["code"] = viewCode
        }
        if (reqParams["sessionRoot"] == null) {
            reqParams["sessionRoot"] = state.sessionId
        }

        // Session requests also carry sessionId, taken from the same state value as sessionRoot.
        if (isSessionPath && reqParams["sessionId"] == null) {
            reqParams["sessionId"] = state.sessionId
        }

        val accountCode = config.options.accountCode
        if (accountCode != null) {
            reqParams["accountCode"] = accountCode
        }

        // /data-path specific checks
        when (path) {
            "/init" -> {
                // parentId copies sessionRoot only while the parent session reports active;
                // /start, /ping and /error follow the same rule.
                if (config.getParentSession() != null && config.getParentSession()!!.status.isActive) {
                    reqParams["parentId"] = reqParams["sessionRoot"]
                }
            }
            "/start" -> {
                if (reqParams["pingTime"] == null) {
                    reqParams["pingTime"] = state.pingTime
                }
                if (reqParams["sessionParent"] == null) {
                    reqParams["sessionParent"] = state.sessionId
                }
                if (config.getParentSession() != null && config.getParentSession()!!.status.isActive) {
                    reqParams["parentId"] = reqParams["sessionRoot"]
                }
            }
            "/ping" -> {
                if (reqParams["pingTime"] == null) {
                    reqParams["pingTime"] = state.pingTime
                }
                if (reqParams["sessionParent"] == null) {
                    reqParams["sessionParent"] = state.sessionId
                }
                if (config.getParentSession() != null && config.getParentSession()!!.status.isActive) {
                    reqParams["parentId"] = reqParams["sessionRoot"]
                }
            }
            "/infinity/session/start" -> {
                if (reqParams["beatTime"] == null) {
                    reqParams["beatTime"] = state.beatTime
                }
            }
            "/offlineEvents" -> {
                // the body holds a [VIEW_CODE] placeholder that is filled in with the current view code here
                val code = viewCode
                // With no view code the body keeps its placeholder.
                if (code != null) {
                    request.body = request.body?.replace(
                        "[VIEW_CODE]",
                        code,
                    )
                }
            }
            "/error" -> {
                if (config.getParentSession() != null && config.getParentSession()!!.status.isActive) {
                    reqParams["parentId"] = reqParams["sessionRoot"]
                }
            }
        }
    }

    /**
     * Builds sessionId_timestamp: with sessionId abc and millis 123 this gives abc_123, or abc_
     * when immediateViewCode is true; a null or empty sessionId sets viewCode to null.
     */
    fun generateViewCode(immediateViewCode: Boolean) {
        val timestamp = if (immediateViewCode) "" else System.currentTimeMillis().toString()
        val sessionId = state.sessionId

        viewCode = if (!sessionId.isNullOrEmpty()) {
            "${sessionId}_$timestamp"
        } else {
            null
        }
    }

    /**
     * Fields stay null until set from outside; decorateRequest copies them into requests as they
     * are.
     */
    class SessionState {
        var sessionId: String? = null
        var pingTime: Int? = null
        var beatTime: Int? = null
        var parentTimeout: Int? = null
        var defaultPath: String? = null
    }
}
