/*
 * A view model that loads the user's chats once on creation and again whenever `loadChats` is
 * called. It exposes the raw list and a view state, and every other `LiveData` here is a map of
 * those two sources. The maps derive a loading flag, whether any chats exist, the first available
 * avatar URL, the unread total and a short badge string.
 */
package app.onboarding

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import app.rx.subscribe.subscribeBy
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class ChatsListViewModel(app: Application) : ComponentDelegatingApplication(app) {
    @JvmField
    val chats: MutableLiveData<List<Chat>> = MutableLiveData()
    @JvmField
    val state = MutableLiveData<ViewState>()

    @JvmField
    val loading: LiveData<Boolean> =
        state.map(LoadingStatePredicate)

    /**
     * This is false for both a null list and an empty one.
     */
    val hasChats: LiveData<Boolean> =
        chats.map(NonEmptyListPredicate)

    /**
     * This picks the first chat with a non-null avatar URL; it yields null when no chat has one.
     */
    val avatarUrl: LiveData<String?> =
        chats.map(FirstAvatarSelector).map(AvatarUrlMapper)

    /**
     * Chats with a null unread count are skipped, so counts of 4, null and 7 sum to 11.
     */
    val unreadCount: LiveData<Long> =
        chats.map(UnreadCountSum)

    /**
     * The badge caps at two characters: 11 becomes "9+", while 9 stays "9".
     */
    val unreadBadge: LiveData<String> =
        unreadCount.map(UnreadBadgeFormatter)

    init {
        MutableLiveData<Any>()
        loadChats()
    }

    fun loadChats() {
        // The loading state is posted before the request, so `loading` turns true while the
        // request is in flight.
        state.postValue(LoadingState())
        // The subscription is registered under the "reset_chats" key; on error, `state` carries an
        // `ErrorState` and `chats` keeps its previous value.
        putDisposable(
            "reset_chats",
            advertising.getChats()
                .map { it.data }
                .subscribeBy(
                    { state.postValue(ErrorState(it, null)) },
                    { result ->
                        state.postValue(NullState)
                        // The state is reset to `NullState` before the list is posted, so
                        // `loading` turns false as the new chats arrive.
                        chats.postValue(result)
                    }
                )
        )
    }

    private object LoadingStatePredicate : Function1<ViewState, Boolean> {
        override fun invoke(viewState: ViewState): Boolean = viewState is LoadingState
    }

    private object NonEmptyListPredicate : Function1<List<Chat>?, Boolean> {
        override fun invoke(chatList: List<Chat>?): Boolean =
            chatList != null && !chatList.isEmpty()
    }

    private object FirstAvatarSelector : Function1<List<Chat>, Chat?> {
        override fun invoke(chatList: List<Chat>): Chat? = chatList.filter { it.displayedAvatarUrl != null }.firstOrNull()
    }

    private object AvatarUrlMapper : Function1<Chat?, String?> {
        override fun invoke(chat: Chat?): String? = chat?.displayedAvatarUrl
    }

    private object UnreadCountSum : Function1<List<Chat>, Long> {
        /**
         * `mapNotNull` drops null counts before summing, and an empty list gives 0.
         */
        override fun invoke(chatList: List<Chat>): Long = chatList.mapNotNull { it.unreadCount }.sum()
    }

    private object UnreadBadgeFormatter : Function1<Long, String> {
        override fun invoke(count: Long): String =
            if (count > 9) "9+" else count.toString()
    }
}
