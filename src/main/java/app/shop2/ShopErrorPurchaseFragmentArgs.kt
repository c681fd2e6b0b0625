package app.shop2

import android.os.Bundle
import androidx.activity.t_2
import p4.g_2

data class ShopErrorPurchaseFragmentArgs(
    val errorMessage: String?
) : g_2 {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopErrorPurchaseFragmentArgs {
            // A failed check means the argument counts as missing, and construction throws.
            if (!t_2.f(bundle, "bundle", ShopErrorPurchaseFragmentArgs::class.java, "errorMessage")) {
                throw IllegalArgumentException("Required argument \"errorMessage\" is missing and does not have an android:defaultValue")
            }
            // Even when present, the value can be null, which errorMessage allows.
            val errorMessage = bundle.getString("errorMessage")
            return ShopErrorPurchaseFragmentArgs(errorMessage)
        }
    }
}
