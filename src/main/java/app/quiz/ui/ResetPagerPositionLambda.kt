package app.quiz.ui

import app.databinding.SocialPagerBinding

/**
 * The Boolean payload is ignored. Every event calls h0 with 0.
 */
internal class ResetPagerPositionLambda(
    private val host: SocialPagerBinding
) : Function1<Boolean, Unit> {
    override fun invoke(event: Boolean) {
        host.elementsList.h0(0)
    }
}
