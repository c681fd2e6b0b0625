package app.quiz.ui

import app.databinding.SocialPagerBinding

/**
 * The event payload is ignored. Every event rebinds the whole list.
 */
internal class NotifyAdapterChangedLambda(
    private val host: SocialPagerBinding
) : Function1<t4.k_2<*>, Unit> {
    override fun invoke(event: t4.k_2<*>) {
        // Does nothing if the list has no adapter yet.
        host.elementsList.adapter?.notifyDataSetChanged()
    }
}
