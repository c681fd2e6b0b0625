/*
 * Turns transactions into UI models and remembers, per id, which days have already been seen until
 * clear() is called, so only the first transaction of each day is flagged for a date label.
 */
package se.velrivik.pitch.model.entities.cashless

object CashlessTransactionUiMapper {

  private val dateMap = mutableMapOf<Long, MutableSet<CashlessTransactionDate>>()

  fun clear() {
    dateMap.clear()
  }

  fun map(id: Long, item: CashlessTransaction): CashlessTransactionUiModel {
    if (dateMap[id] == null) {
      dateMap[id] = mutableSetOf()
    }
    val date = CashlessTransactionDate(item.timeStamp)
    // Example: two transactions on the same day for id 5 give true, then false, for
    // needsDateLabel.
    val isKnownDate = dateMap[id]?.contains(date) ?: true

    if (!isKnownDate) {
      dateMap[id]?.add(date)
    }

    return CashlessTransactionUiModel.create(item, !isKnownDate)
  }
}
