package app.config

/** Formats a price amount for display. */
fun interface CurrencyFormatter {
    fun format(amount: String?): String

    /** Euro formatter: "€ 12,99", null handled as "€ 0". */
    object EuroFormatter : CurrencyFormatter {
        /**
         * Every dot becomes a comma, so "12.99" becomes "€ 12,99". No rounding or validation is
         * done.
         */
        override fun format(amount: String?): String {
            if (amount == null) return "€ 0"
            return "€ ${amount.replace('.', ',')}"
        }
    }
}
