/*
 * Accepts every input, null included; QuizAnsweredBindingBuilder uses it as its default handler.
 */
package app.quiz.ui

internal object AlwaysTrueHandler : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        return true
    }
}
