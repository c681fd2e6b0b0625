package app.onboarding

//Item handler that accepts every item
object AlwaysTrueHandler : (Any?) -> Boolean {
    /**
     * Returns true even for null, so any type check must happen elsewhere.
     */
    override fun invoke(item: Any?): Boolean = true
}
