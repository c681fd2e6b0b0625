package auth

/**
 * Stand-in for the club's sign-in service session (a sign-in service the build does not reach): start
 * keeps the key and parameters it was started with.
 */
class AuthSession {
    var key: String? = null
        private set
    var parameters: String? = null
        private set

    fun start(key: String, parameters: String) {
        this.key = key
        this.parameters = parameters
    }

    companion object {
        val instance = AuthSession()
    }
}
