/*
 * Keeps the access and refresh tokens in plain fields, starting from the constructor values.
 */
package app.client

class InMemoryTokenStore(
    private var accessToken: String?,
    private var refreshToken: String?
) : TokenStore {
    override fun setAccessToken(token: String?) {
        accessToken = token
    }

    override fun getAccessToken(): String? {
        return accessToken
    }

    override fun getRefreshToken(): String? {
        return refreshToken
    }

    override fun setRefreshToken(token: String?) {
        this.refreshToken = token
    }

    /**
     * clear leaves both tokens as they are, so PhoneAuth nulls them itself before calling it.
     */
    override fun clear() {
        // Do nothing
    }
}
