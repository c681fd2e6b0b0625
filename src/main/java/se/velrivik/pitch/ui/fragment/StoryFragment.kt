package se.velrivik.pitch.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.binding.ItemBinding
import app.databinding.MatchVideoBinding
import app.match.StoryViewModel2
import app.preferences.AppPreferences
import app.ui.handlers.ViewStateHost
import com.ajansnaber.goztepe.R
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import playback.MediaPlayback
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.comment.CommentHandler
import se.velrivik.pitch.model.entities.response.Comment
import se.velrivik.pitch.model.entities.story.StoryCollection
import se.velrivik.pitch.model.entities.story.StoryItem
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.utils.Nullable2
import share.ShareHelper
import java.io.Serializable

/**
 * One story collection's pages. A finger held on the story pauses it; the stories pager listens
 * for that through [touchListener].
 */
open class StoryFragment : Fragment(), MediaPlayback.StateReceiver, CommentHandler {

    /** This page's story view model: its collection, the current item, its comments and likes. */
    val storyViewModel by lazy { ViewModelProvider(this).get(StoryViewModel2::class.java) }

    /** The item the page's player plays; the binding prepares the player with its playlist. */
    val playingStory = MediatorLiveData<Nullable2<StoryItem>>()

    /** The app bar's state, which the binding hands on to it (0 expanded, any other value collapsed). */
    val appBarState = MutableLiveData<Int>()

    /** The page the web view of a promo shows. */
    val webUrl = lazy { MutableLiveData<String>() }

    /** The story player's ads loader, made on first use; null for a user who is not shown ads. */
    val playbackHelper = lazy {
        if (CurrentUser.getCurrentUser()?.shouldShowAds() == true) ImaAdsLoader.Builder(requireContext().applicationContext).build() else null
    }

    /** The comments list's rows (the binding hands it to the elements list), built on first use. */
    @JvmField
    val playerBuilder = lazy {
        ItemBinding.builder<Comment>(R.layout.item_comment).setItemVariableId(87).setLifecycleOwner(this)
            .putExtra(182, R.dimen.item_comment_padding_bottom_default).putExtra(16, android.R.color.transparent).build()
    }

    /** Whether the comment input shows: while the story lets the user comment. */
    @JvmField
    val showCommentInput = MediatorLiveData<Boolean>()

    /** The padding the page keeps below its content, in pixels. */
    @JvmField
    val bottomOffset = lazy { MutableLiveData(0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showCommentInput.addSource(storyViewModel.canComment) { showCommentInput.value = it }
        // The player plays the current item while this page is the one shown, and nothing otherwise.
        val itemPoster = StoryItemPoster(playingStory, this)
        val visibilityPoster = StoryVisibilityPoster(playingStory, this)
        playingStory.addSource(storyViewModel.currentItem) { itemPoster(it) }
        playingStory.addSource(parentLiveData) { visibilityPoster(it) }
        // The page's collection, opened at the item asked for, else at its first item not yet watched.
        val collection = getCollectionArgument() ?: return
        if (storyViewModel.collections.value == null) {
            storyViewModel.collections.onNext(Nullable2(collection))
            val startItemId = arguments?.getLong("startItemId", -1L) ?: -1L
            val start = collection.items.firstOrNull { it.id == startItemId } ?: collection.firstUnwatchedItem
            storyViewModel.selectedItemSubject.onNext(Nullable2(start))
        }
    }

    /** Whether this page is the one the stories pager shows: the pager resumes only its shown page. */
    val parentLiveData = MutableLiveData<Boolean>()

    override fun onResume() {
        super.onResume()
        parentLiveData.value = true
    }

    override fun onPause() {
        parentLiveData.value = false
        super.onPause()
    }

    /** The page's view: the stories screen's layout, bound to this page. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_story_collection, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(61, this)
        // A tap on the story skips to its next item.
        (binding as? MatchVideoBinding)?.playerView?.setOnClickListener { playNextItem() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shown item's place in the collection; following it records each accessible item shown as viewed.
        storyViewModel.itemIndex.observe(viewLifecycleOwner) {}
        // The comments list and its updates follow the shown item.
        storyViewModel.currentItem.observe(viewLifecycleOwner) { item -> item?.let { storyViewModel.loadComments(it.id, it.socketChannel) } }
    }

    /** The page's comment bar (its binding hands this page to it) sends through the story view model. */
    override val isCurrentlySending: LiveData<Boolean>
        get() = storyViewModel.sendingState

    override fun onWriteComment(comment: String) = storyViewModel.postComment(comment)

    override fun onOpenOnboarding(): Unit? = (activity as? MainActivity)?.openOnboarding()

    /** Shares the shown item through the share sheet. */
    fun shareCurrentItem() {
        storyViewModel.currentItem.value?.let { ShareHelper.shareItem(requireActivity(), it) }
    }

    /** The collection this page shows (the "storyCollection" argument). */
    fun getCollectionArgument(): StoryCollection? = arguments?.getSerializable("storyCollection") as? StoryCollection

    /** Steps on to the item after the current one; after the collection's last item the stories list moves on to the next collection. */
    fun playNextItem() {
        val items = storyViewModel.collections.value?.value?.items ?: return
        val index = items.indexOfFirst { it.id == storyViewModel.currentItem.value?.id }
        if (index in 0 until items.size - 1) storyViewModel.selectedItemSubject.onNext(Nullable2(items[index + 1]))
        else (parentFragment as? ViewStateHost)?.collapseSheet()
    }

    /** Steps back to the item before the current one in the collection. */
    fun playPreviousItem() {
        val items = storyViewModel.collections.value?.value?.items ?: return
        val index = items.indexOfFirst { it.id == storyViewModel.currentItem.value?.id }
        if (index > 0) storyViewModel.selectedItemSubject.onNext(Nullable2(items[index - 1]))
    }

    /** Lets the player go and expands or collapses the story's detail. */
    fun releasePlayerAndCollapse(expanded: Boolean) {
        playingStory.value = Nullable2()
        storyViewModel.setExpanded(expanded)
    }

    /** The stories help overlay is shown once: its dismissal is remembered. */
    fun dismissStoryOverlay() {
        AppPreferences.getInstance(requireContext()).isStoriesOverlayShown.value = true
    }

    /** Opens the current item's promo link in the page's web view. */
    fun onPromoClicked() {
        storyViewModel.currentItem.value?.promoLink?.let { webUrl.value.value = it }
    }

    /** The binding of the page's view, once it has one. */
    val binding: ViewDataBinding?
        get() = view?.let { DataBindingUtil.getBinding(it) }

    fun interface TouchStateListener {
        fun onTouchStateChanged(isTouching: Boolean)
    }

    var touchListener: TouchStateListener? = null

    /** The page's main-thread handler; a touch on the story's sheet drops what is pending on it (BottomSheetTouchListener). */
    val uiHandler = Handler(Looper.getMainLooper())
    var isTouching = false

    /** Whether the story's player gave the normal system UI back (the stories list then leaves immersive mode). */
    var wasRestored = false

    /** Whether a livestream's ad was shown for the item open; each item that opens starts without one (StoryOpenHandler). */
    var liveAdShown = false

    /** A touch down holds the story, up or cancel releases it; the listener hears each change. */
    fun handleTouchState(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> isTouching = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isTouching = false
            else -> return
        }
        touchListener?.onTouchStateChanged(isTouching)
    }

    companion object {
        /** A story page for the collection (a StoryCollection), opening at the item with the given id, at its position in a pager. */
        fun newInstance(collection: Serializable, startItemId: Long, position: Int): StoryFragment =
            StoryFragment().apply {
                arguments = bundleOf("storyCollection" to collection, "startItemId" to startItemId, "position" to position)
            }
    }
}
