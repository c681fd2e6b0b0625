package app.feed2

import se.velrivik.pitch.model.entities.cashless.CashlessTransaction
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiMapper
import se.velrivik.pitch.model.entities.cashless.CashlessTransactionUiModel

/** Maps a card's transactions for the list, each day's first one carrying the date label. */
class CashlessTransactionMapper(private val cardId: Long) : (CashlessTransaction) -> CashlessTransactionUiModel {
    override fun invoke(transaction: CashlessTransaction): CashlessTransactionUiModel =
        CashlessTransactionUiMapper.map(cardId, transaction)
}
