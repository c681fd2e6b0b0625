/*
 * Holds four unrelated callbacks over the two captured values, each casting them to the types its
 * own caller supplies. create builds one text track candidate per format in a group. onFinished
 * gathers event infos for finished flags and notifies an analytics listener, and invoke reports a
 * seek start. onMenuItemClick handles the delete, edit and report entries of a topic menu,
 * reaching the view model, navigation or a confirm dialog.
 */
package app.callbacks2

import android.content.Context
import android.util.SparseArray
import android.view.MenuItem
import androidx.appcompat.widget.r1_2
import app.dialogs.ConfirmDialogBuilder
import app.exo.EventFlags
import app.exo.ListenerQueue
import app.kanalytics.PlaybackAnalyticsListener
import app.kexo.ListenerChain
import app.rxandroid.MainThread
import app.rxcompletable.ObserveOnCompletable
import app.rx.subscribe.RxSubscribe
import app.topicedit.EditTopicDestination
import app.topicmodel.ReportTopicDoneHandler
import app.topicmodel.ReportTopicFailedHandler
import app.topics.DeleteTopicClickListener
import app.topics.TopicFeedFragment
import app.trackgroups.FormatGroup
import app.trackselection.TrackChooser
import com.ajansnaber.goztepe.R
import com.google.android.gms.internal.cast.d0_2
import com.google.common.collect.r0_2
import com.google.common.collect.w_2
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.utils.DialogDismissListener
import se.velrivik.pitch.utils.navigateSafe

/**
 * Shared callback over two captured values.
 */
class MenuCallback(val first: Any?, val second: Any?) : ListenerQueue.FinishedEvent<Any>, ListenerChain.Event<Any>,
    TrackChooser.Candidate.Factory<TrackChooser.TextCandidate>, r1_2.b_2 {

    /**
     * Yields one TextCandidate per index of the group, each paired with support[index] and the
     * captured language, so support needs at least group.length entries. A group of three formats
     * gives candidates for indices 0, 1 and 2.
     */
    override fun create(
        rendererIndex: Int,
        group: FormatGroup,
        support: IntArray
    ): r0_2<TrackChooser.TextCandidate> {
        val settings = first as TrackChooser.Settings
        val language = second as String
        val builder = w_2.a_2<TrackChooser.TextCandidate>()
        for (index in 0 until group.length) {
            builder.c(TrackChooser.TextCandidate(rendererIndex, group, index, settings, support[index], language))
        }
        return builder.f()
    }

    /**
     * Looks up the info recorded for each flag; a flag with no recorded info throws at the !!
     * before onEvents is called.
     */
    override fun onFinished(listener: Any, flags: EventFlags) {
        val collector = first as AnalyticsEventCollector
        val eventListener = listener as AnalyticsEventListener
        val eventInfos = collector.eventInfos
        val events = SparseArray<AnalyticsEventListener.EventInfo>(flags.size())
        for (i in 0 until flags.size()) {
            val flag = flags.get(i)
            val info = eventInfos.get(flag)
            events.append(flag, info!!)
        }
        eventListener.onEvents()
    }

    override fun invoke(listener: Any) {
        (listener as PlaybackAnalyticsListener).onSeekStarted()
    }

    /**
     * Returns true for the three handled item ids and false for any other, leaving that click
     * unconsumed.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val feed = first as Feed?
        val fragment = second as TopicFeedFragment
        val itemId = item.itemId
        if (itemId != R.id.delete_topic) {
            if (itemId != R.id.edit_topic) {
                if (itemId != R.id.report_topic) {
                    return false
                }
                // With a null feed the report is skipped, yet the click still counts as handled.
                if (feed != null) {
                    val viewModel = fragment.viewModel()
                    // Loading is posted true before the request, and both handlers receive the
                    // view model to act on the outcome.
                    viewModel.loading.postValue(true)
                    val repository = viewModel.repository()
                    val type = feed.type
                    val id = feed.id
                    val report = repository.api.reportTopic(type, id)
                    val scheduler = MainThread.scheduler()
                    // The report completable is observed on the main thread scheduler, and its
                    // subscription is kept in the view model under the key "reportTopic".
                    viewModel.addDisposable(
                        "reportTopic",
                        RxSubscribe.subscribe(
                            ObserveOnCompletable(report, scheduler),
                            ReportTopicFailedHandler(viewModel),
                            ReportTopicDoneHandler(viewModel)
                        )
                    )
                }
            } else {
                // Editing navigates with the feed as given, which may be null.
                val destination = EditTopicDestination(feed)
                navigateSafe(d0_2.h(fragment), destination)
            }
        } else {
            val context: Context? = fragment.context
            // Without an attached context no dialog is shown, but true is still returned.
            if (context != null) {
                val message: String? = context.getString(R.string.are_you_sure_you_want_to_delete_this_topic)
                var closeText: String? = context.getString(R.string.close)
                val builder = ConfirmDialogBuilder(context)
                if (message != null) {
                    builder.setTitle(message)
                }
                if (closeText == null) {
                    closeText = context.getString(R.string.close)
                }
                builder.setPositiveButton(closeText, DialogDismissListener)
                // Confirming with yes hands the feed and fragment to DeleteTopicClickListener; the
                // no button gets no listener.
                builder.setPositiveButton(R.string.yes, DeleteTopicClickListener(feed, fragment))
                builder.setNegativeButton(R.string.no, null)
                builder.show()
            }
        }
        return true
    }
}
