package app.quiz.ui

import app.databinding.SocialPagerBinding

/**
 * The Boolean payload is ignored. Every event scrolls the list back to position 0.
 */
internal class ResetPagerPositionLambda(
    private val host: SocialPagerBinding
) : Function1<Boolean, Unit> {
    override fun invoke(event: Boolean) {
        host.elementsList.scrollToPosition(0)
    }
}
