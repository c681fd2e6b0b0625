/*
 * Connects the app to the Android AccountManager as the authenticator for one account type, and
 * gives TokenAuthenticator helpers over the first account of that type. The access token is that
 * account's auth token under authTokenType, and the refresh token is its password. The readers
 * return null and the removal helper does nothing when no account exists. Framework callbacks
 * mostly answer with fixed bundles; adding an account or requesting a token opens the main
 * activity in login mode.
 */
package app.auth

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.accounts.NetworkErrorException
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle

import com.ajansnaber.goztepe.R

import androidx.core.os.bundleOf

import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.ProdConfig

class AppAccountAuthenticator(val app: Application) : AbstractAccountAuthenticator(app) {
    val accountManager: AccountManager = AccountManager.get(app)
    /**
     * Both type strings are read from resources once, when the authenticator is constructed.
     */
    val accountType: String = app.getString(R.string.account_type)
    val authTokenType: String = app.getString(R.string.auth_token_type)

    /**
     * Returns the cached auth token of the first account of the type, or null when there is no
     * account or no cached token; peekAuthToken does not call back into the authenticator.
     */
    fun peekStoredToken() = accountManager
        .getAccountsByType(accountType)
        .firstOrNull()
        ?.let { accountManager.peekAuthToken(it, authTokenType) }

    override fun addAccount(
        response: AccountAuthenticatorResponse?,
        accountType: String?,
        authTokenType: String?,
        requiredFeatures: Array<String>?,
        options: Bundle?
    ): Bundle =
        if (accountManager.getAccountsByType(accountType).isNotEmpty()) {
            bundleOf(AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)
        } else {
            bundleOf(
                AccountManager.KEY_INTENT to Intent(app, MainActivity::class.java)
                    .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                    .putExtra("com.ajansnaber.goztepe.SHOW_LOGIN", true)
            )
        }

    // The refresh token is stored as the account password
    fun getStoredPassword() = accountManager
        .getAccountsByType(accountType)
        .firstOrNull()
        ?.let { accountManager.getPassword(it) }

    /**
     * Deletes the first account of the type, if there is one. On API 22 and later removal is
     * immediate; below that, the code waits on the removeAccount future's result, which blocks the
     * calling thread.
     */
    fun removeStoredAccount() {
        accountManager
            .getAccountsByType(accountType)
            .firstOrNull()?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    accountManager.removeAccountExplicitly(it)
                } else {
                    accountManager.removeAccount(it, null, null).result
                }
            }
    }

    /**
     * Confirmation always succeeds without checking any credential.
     */
    override fun confirmCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        options: Bundle?
    ): Bundle? = bundleOf(AccountManager.KEY_BOOLEAN_RESULT to true)

    override fun editProperties(
        response: AccountAuthenticatorResponse?,
        accountType: String?
    ): Bundle? = bundleOf(AccountManager.KEY_ERROR_CODE to AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION)

    @Throws(NetworkErrorException::class)
    override fun getAccountRemovalAllowed(
        response: AccountAuthenticatorResponse?,
        account: Account?
    ): Bundle? {
        // Before removal is allowed, scheduleSync(false) is called on the team-state repository.
        // Any exception from that call is rethrown as NetworkErrorException; otherwise removal is
        // allowed.
        val repository = ForzaApplication.from(app).component.teamState
        return runCatching { repository.scheduleSync(false) }
            .exceptionOrNull()
            ?.let { throw NetworkErrorException(it) }
            ?: bundleOf(AccountManager.KEY_BOOLEAN_RESULT to true)
    }

    /**
     * No token is produced here: every request gets the login intent, whatever the account or
     * token type.
     */
    override fun getAuthToken(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle =
        bundleOf(
            AccountManager.KEY_INTENT to Intent(app, MainActivity::class.java)
                .putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
                .putExtra("com.ajansnaber.goztepe.SHOW_LOGIN", true)
        )

    /**
     * The label is the app name, or the staging name when ProdConfig.isStaging. Any other
     * token type has no label.
     */
    override fun getAuthTokenLabel(authTokenType: String?) =
        if (authTokenType == this@AppAccountAuthenticator.authTokenType) {
            ForzaApplication.from(app).getString(
                if (ProdConfig.isStaging) R.string.app_name_staging else R.string.app_name
            )
        } else {
            null
        }

    /**
     * Reports every feature as unsupported.
     */
    override fun hasFeatures(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        features: Array<String>?
    ): Bundle? = bundleOf(AccountManager.KEY_BOOLEAN_RESULT to false)

    /**
     * Returns the account's name and type without changing any credential; a null account gives
     * null values.
     */
    override fun updateCredentials(
        response: AccountAuthenticatorResponse?,
        account: Account?,
        authTokenType: String?,
        options: Bundle?
    ): Bundle? = bundleOf(
        AccountManager.KEY_ACCOUNT_NAME to account?.name,
        AccountManager.KEY_ACCOUNT_TYPE to account?.type
    )
}
