/*
 * Builds the display form of a transaction by resolving its type, formatting its details and a
 * euro total with the type's sign, and then rewriting sales with a negative total as top-ups.
 */
package se.velrivik.pitch.model.entities.cashless

data class CashlessTransactionUiModel constructor(
  val type: CashlessTransactionType,
  val description: String,
  val details: String?,
  val total: String,
  val date: CashlessTransactionDate,
  val needsDateLabel: Boolean = false
) {

  companion object {

    private const val REFUND_PREFIX = "-€-"

    private fun defineType(data: CashlessTransaction): CashlessTransactionType {
      // Matching ignores case, so "TopUp" maps to TOP_UP; unmatched strings fall back to SALE.
      return CashlessTransactionType.values().firstOrNull { it.text.equals(data.type, ignoreCase = true) } ?: CashlessTransactionType.SALE
    }

    private fun formatDetails(data: CashlessTransaction): String? {
      return if (data.hasDetails) {
        "${data.amount} x ${data.price}"
      } else {
        null
      }
    }

    private fun formatTotal(data: CashlessTransaction): String {
      // Example: a sale with total "-5.00" becomes "-€-5.00", which the refund check then catches.
      return "${defineType(data).prefix}€${data.total}"
    }

    private fun isRefund(model: CashlessTransactionUiModel): Boolean {
      return model.total.startsWith(REFUND_PREFIX)
    }

    private fun adjustNegativeCharge(model: CashlessTransactionUiModel): CashlessTransactionUiModel {
      // Only sales are checked, because a top-up total always starts with "+€".
      return if (model.type == CashlessTransactionType.SALE && isRefund(model)) {
        // Strips every minus sign from the details, so "1 x -5.00" becomes "1 x 5.00", and turns
        // "-€-5.00" into "+€5.00".
        model.copy(
          type = CashlessTransactionType.TOP_UP,
          details = model.details?.replace("-", ""),
          total = model.total.replace(REFUND_PREFIX, "+€")
        )
      } else {
        model
      }
    }

    internal fun create(data: CashlessTransaction, needsDateLabel: Boolean): CashlessTransactionUiModel {
      return adjustNegativeCharge(
        CashlessTransactionUiModel(
          type = defineType(data),
          description = data.article,
          details = formatDetails(data),
          total = formatTotal(data),
          date = CashlessTransactionDate(data.timeStamp),
          needsDateLabel = needsDateLabel
        )
      )
    }
  }
}
