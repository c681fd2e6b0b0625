/*
 * Builds a new PhoneAuth on each call, and every one shares the same token store and client.
 */
package app.client

class PhoneAuthFactory(
    private val tokenStore: TokenStore,
    private val client: ApiClient
) : () -> PhoneAuth {
    override fun invoke(): PhoneAuth {
        return PhoneAuth(tokenStore, client)
    }
}
