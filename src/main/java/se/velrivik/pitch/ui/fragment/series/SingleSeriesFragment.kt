/*
 * Shows one series' feed as a list built from three item bindings, each picking its feed types
 * through its own filter. The series feed is requested in onCreateView, and the combined config
 * diffs items by feed id. Like taps on every card go through one shared listener. It observes the
 * like state only for confirmed users and shows guests a message bubble instead.
 */
package se.velrivik.pitch.ui.fragment.series

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.binding.BindingConfigBuilder
import app.binding.CompositeDiffCallbackBuilder
import app.binding.ImmutableBindingConfig
import app.binding.ImmutableCompositeDiffCallback
import com.ajansnaber.goztepe.R
import app.databinding.ActionBaseBinding
import seriesevents.SeriesFeedLikeEvent
import app.feed3.FeedDiffCallback
import app.feed3.FeedPropertyComparer
import app.feed3.FeedPropertyGetter
import app.feed3.SingleSeriesArgs
import app.feed3.FeedCardBuilder
import io.reactivex.rxkotlin.subscribeBy
import app.chat.listeners.ViewClickBinder
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.EventStore
import seriesmodel.LikeErrorHandler
import seriesmodel.SingleSeriesViewModel
import app.tortavo.SkipAction

class SingleSeriesFragment : BaseBindingFragment<ActionBaseBinding>(R.layout.fragment_single_series) {

    private val argsHolder by navArgs<SingleSeriesArgs>()
    val viewModel by lazy { ViewModelProvider(this).get(SingleSeriesViewModel::class.java) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs on every view creation, so coming back to this fragment from the back stack
        // requests the feed again.
        viewModel.getSeriesFeedBySeriesId(argsHolder.seriesId)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private val likeClickListener = ViewClickBinder { view: View, item: Feed ->
        SeriesFeedLikeEvent.send(EventStore.context)
        val likeAction = {
            val key = "like" + item.id + item.type.strId
            viewModel.putDisposable(
                key,
                viewModel.repository.observeLikeState(item.id, item.type.strId)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnSuccess(SkipAction(item))
                    .subscribeBy(onError = LikeErrorHandler(viewModel, item))
            )
        }
        // The like work is wrapped in a lambda so that it runs only for confirmed users; guests
        // get a chat bubble, and only when the host activity is MainActivity.
        if (CurrentUser.isConfirmed()) {
            likeAction()
        } else {
            (mainActivity as? MainActivity)?.showChatBubble(getString(R.string.guest_user_like_message))
        }
    }

    /**
     * The three adapters differ only in their filter, whether a position variable is set, the
     * boolean extras 223 and 222, and the click handler bound to extra 130. This one sets no
     * position variable.
     */
    private val topAdapter by lazy {
        val builder = FeedCardBuilder()
        builder.setHandler(VideoFeedFilter)
        builder.setItemVariableId(53)
        builder.putExtra(1, requireActivity())
        builder.putExtra(152, likeClickListener)
        builder.putExtra(223, false)
        builder.putExtra(222, true)
        builder.putExtra(130, ViewClickBinder(FeedCommentClickHandler(this)))
        builder.setLifecycleOwner(this)
        builder.build()
    }

    private val middleAdapter by lazy {
        val builder = FeedCardBuilder()
        builder.setHandler(StreamingFeedFilter)
        builder.setItemVariableId(53)
        builder.setPositionVariableId(194)
        builder.putExtra(1, requireActivity())
        builder.putExtra(152, likeClickListener)
        builder.putExtra(223, true)
        builder.putExtra(222, false)
        builder.putExtra(130, ViewClickBinder(SeriesFeedClickHandler(this)))
        builder.setLifecycleOwner(this)
        builder.build()
    }

    private val bottomAdapter by lazy {
        val builder = FeedCardBuilder()
        builder.setHandler(YoutubeFeedFilter)
        builder.setItemVariableId(53)
        builder.setPositionVariableId(194)
        builder.putExtra(1, requireActivity())
        builder.putExtra(152, likeClickListener)
        builder.putExtra(223, true)
        builder.putExtra(222, false)
        builder.putExtra(130, ViewClickBinder(NewFeedTrackingClickHandler(this)))
        builder.setLifecycleOwner(this)
        builder.build()
    }

    /**
     * Lazy, so the three adapters, and through them requireActivity, are first touched when
     * adapter is read, which must happen while the fragment is attached.
     */
    val adapter by lazy {
        val configBuilder = BindingConfigBuilder()
        configBuilder.addItemBinding(topAdapter)
        configBuilder.addItemBinding(middleAdapter)
        configBuilder.addItemBinding(bottomAdapter)
        val diffCallbackBuilder = CompositeDiffCallbackBuilder()
        // Two items count as the same when their id matches; the id property serves both for
        // lookup and for comparison.
        val idProperty = Feed::id
        diffCallbackBuilder.itemBindings.add(
            FeedDiffCallback(FeedPropertyGetter(idProperty), FeedPropertyComparer(idProperty))
        )
        configBuilder.diffCallback = ImmutableCompositeDiffCallback(diffCallbackBuilder)
        configBuilder.lifecycleOwner = this
        ImmutableBindingConfig(configBuilder)
    }
}
