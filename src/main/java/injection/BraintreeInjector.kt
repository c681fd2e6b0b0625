package injection

import android.content.Context
import environment.BraintreeEnv

/**
 * Stand-in for the payment gateway's set-up (a payment service the build does not reach): it keeps the
 * environment the application chose, for the payment screens to read.
 */
class BraintreeInjector {
    var environment: BraintreeEnv? = null
        private set

    fun inject(context: Context, clientToken: String?, merchantId: String?, environment: BraintreeEnv) {
        this.environment = environment
    }

    companion object {
        val instance = BraintreeInjector()
    }
}
