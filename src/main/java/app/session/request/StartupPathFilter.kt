package app.session.request

import network.Request

// Filters requests until the first startup request is seen; /error is never filtered.
class StartupPathFilter : RequestProcessor() {
    /**
     * Returns true to drop. Once a startup path is seen the flag stays cleared, so that request
     * and every later one pass.
     */
    override fun shouldDrop(request: Request): Boolean {
        val path = request.path

        if (_shouldFilter) {
            if (startupPaths.contains(path)) {
                _shouldFilter = false
            } else if ("/error" == path) {
                return false
            }
        }

        return _shouldFilter
    }

    override fun decorateRequest(request: Request) {
        // no op
    }

    companion object {
        val startupPaths =
            listOf(
                "/init",
                "/start",
                "/offlineEvents",
            )
    }
}
