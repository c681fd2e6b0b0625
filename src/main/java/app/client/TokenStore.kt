/*
 * Read and write access to nullable access and refresh tokens, plus a clear operation.
 */
package app.client

interface TokenStore {
    fun setAccessToken(token: String?)
    fun getAccessToken(): String?

    fun getRefreshToken(): String?
    fun setRefreshToken(token: String?)

    fun clear()
}
