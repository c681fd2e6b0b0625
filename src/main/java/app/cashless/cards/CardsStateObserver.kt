package app.cashless.cards

import android.widget.Toast
import app.state.ErrorState
import app.state.ViewState
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.cashless.CashlessCardsFragment

/**
 * Watches the card list's load state: a failed load is also told in a toast, as the shop's
 * view models tell their failed loads.
 */
class CardsStateObserver(private val fragment: CashlessCardsFragment) : (ViewState) -> Unit {
    override fun invoke(state: ViewState) {
        if (state is ErrorState) {
            Toast.makeText(fragment.requireContext(), R.string.check_internet, Toast.LENGTH_SHORT).show()
        }
    }
}
