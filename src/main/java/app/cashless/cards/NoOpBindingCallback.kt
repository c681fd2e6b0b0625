/*
 * A binding callback that does nothing. It is the builder's default, so rows bind without extra
 * work.
 */
package app.cashless.cards

import androidx.databinding.ViewDataBinding
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiModel

object NoOpBindingCallback : (ViewDataBinding, CashlessTransactionUiModel, Int, Int) -> Unit {
    override fun invoke(ignored1: ViewDataBinding,
                        ignored2: CashlessTransactionUiModel,
                        ignored3: Int,
                        ignored4: Int) {
    }
}
