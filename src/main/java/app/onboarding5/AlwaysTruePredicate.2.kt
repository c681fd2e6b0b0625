package app.onboarding5

/**
 * Accepts every input, null included; the default handler, so a builder matches all items of its
 * type.
 */
object AlwaysTruePredicate: Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean = true
}
