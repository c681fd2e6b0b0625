/*
 * On each PagedList event, makes the elementsList adapter rebind every row; skipped when no
 * adapter is attached.
 */
package app.quiz.ui

import app.databinding.SocialPagerBinding

internal class NotifyAdapterChangedLambda(
    private val host: SocialPagerBinding
) : Function1<androidx.paging.PagedList<*>, Unit> {
    override fun invoke(event: androidx.paging.PagedList<*>) {
        host.elementsList.adapter?.notifyDataSetChanged()
    }
}
