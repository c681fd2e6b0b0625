/*
 * Shows the list of chats and routes the user into a single chat. When the fragment is created
 * fresh with an actorId argument other than -1, it opens that chat at once. Each time it becomes
 * visible again, it asks the activity-scoped view model to reload the chats. The lazily built
 * adapter sends item clicks through openChat, which sends users to onboarding when they are
 * unconfirmed and skipping onboarding is not allowed.
 */
package se.velrivik.pitch.ui.fragment.chat

import android.os.Bundle
import androidx.activity.u
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.chat.ChatsListViewEvent
import app.chat.listeners.ItemClickAdapter
import app.databinding.ChatsListFragmentBinding
import app.onboarding.ActionChatsListFragmentToSmaChatFragment
import app.onboarding.ChatBindingBuilder
import app.onboarding.ChatDiffCallback
import app.onboarding.ChatsListFragmentArgs
import app.onboarding.ChatsListViewModel
import app.onboarding.ItemsSameByProperty
import app.onboarding.PropertyDiffFunction
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.NavHostFragment
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.chat.Chat
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.isSkipOnboardingAllowed
import se.velrivik.pitch.utils.navigateWithDirections

class ChatsListFragment : BaseBindingFragment<ChatsListFragmentBinding>(
        R.layout.fragment_chats_list
) {

    private val chatArguments by navArgs<ChatsListFragmentArgs>()
    val viewModel: ChatsListViewModel by activityViewModels()

    /**
     * The value -1 in the actorId argument means no chat was requested. Any other value makes
     * onCreate open that chat.
     */
    private val pendingActorId = -1L

    override fun onBindingCreated(binding: ChatsListFragmentBinding, savedInstanceState: Bundle?) {
        ChatsListViewEvent.send(u.h)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The null check on savedInstanceState keeps a fragment restored after a configuration
        // change or process death from opening the chat a second time.
        if (savedInstanceState == null && chatArguments.actorId != pendingActorId) {
            openChat(chatArguments.actorId)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()) {
            viewModel.loadChats()
        }
    }

    fun openChat(actorId: Long) {
        // Opening a chat needs a confirmed user or permission to skip onboarding. Otherwise the
        // host activity, if one is attached, opens onboarding instead.
        if (!CurrentUser.isConfirmed() && !isSkipOnboardingAllowed()) {
            mainActivity?.openOnboarding()
        } else {
            (NavHostFragment.findNavController(this)).navigateWithDirections(ActionChatsListFragmentToSmaChatFragment(actorId))
        }
    }

    val adapter by lazy {
        ChatBindingBuilder().also { builder ->
            // variable ids of the item binding
            builder.itemVariableId = 87

            val chatActor = Chat::chatActor
            // Two rows count as the same item when their chatActor is equal. A row is rebound only
            // when one of the four listed properties changes, so a new unread count updates the
            // existing row in place.
            builder.diffCallback = ChatDiffCallback(
                    ItemsSameByProperty(chatActor),
                    PropertyDiffFunction(arrayOf(Chat::visibleMessage, Chat::unreadCount, Chat::blurFreeUser, Chat::date), chatActor)
            )

            // Clicks on a chat whose actor has a null actor_id do nothing. Otherwise the id is
            // widened to Long and passed to openChat.
            builder.putExtra(
                    148,
                    ItemClickAdapter<Chat> { chat ->
                        chat.chatActor.actor_id?.let { actorId -> openChat(actorId.toLong()) }
                    }
            )
        }.build()
    }
}
