package app.config

/** A period with its length in months. */
enum class BillingPeriod(val monthCount: Int) {
    /**
     * monthCount is 1, 6 or 12, so a yearly price divides by 12.
     */
    MONTH(1),
    HALF_YEAR(6),
    YEAR(12)
}
