package app.feed2

import api.PitchApi2
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import se.velrivik.pitch.model.entities.cashless.CashlessBalance
import se.velrivik.pitch.model.entities.cashless.CashlessCard

/** The user's cashless cards on the v5 API: the cards, each card's balance and (through api) its transactions. */
class CashlessRepository(val api: PitchApi2) {

    fun cards(): Single<List<CashlessCard>> = api.getCashlessCards().subscribeOn(Schedulers.io())

    fun balance(cardId: Long): Single<CashlessBalance> = api.getCashlessBalance(cardId).subscribeOn(Schedulers.io())
}
