/*
 * Navigation arguments for the cards screen. -1L stands for "no card requested", which is how
 * CardsListReadyHandler skips the initial scroll.
 */
package app.cashless.cards

import android.os.Bundle
import androidx.navigation.NavArgs

data class CashlessCardsFragmentArgs(
    val initialCardId: Long = -1L
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): CashlessCardsFragmentArgs {
            // The class loader is set on the bundle before it is read.
            bundle.classLoader = CashlessCardsFragmentArgs::class.java.classLoader
            // A missing key gives -1L, the same as the default value.
            val initialCardId =
                if (bundle.containsKey("initialCardId")) bundle.getLong("initialCardId") else -1L
            return CashlessCardsFragmentArgs(initialCardId)
        }
    }
}
