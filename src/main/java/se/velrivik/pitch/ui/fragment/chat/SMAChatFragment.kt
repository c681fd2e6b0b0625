package se.velrivik.pitch.ui.fragment.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.BackStackRecord
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.billing.FlowMapper
import app.billing.SettingConsumer
import app.databinding.SmaChatBinding
import app.feed2.ChannelConsumer
import app.onboarding.AnswerSubmitLambda
import app.onboarding.AttachmentFinishedHandler
import app.onboarding.AttachmentResultHandler
import app.onboarding.BaseChatFragment
import app.onboarding.ChatFragmentArgs
import app.onboarding.ChatOnboardingViewModel2
import app.onboarding.RemoveLocalFileUploadObserver
import app.onboarding.ShowAnswerOptionsObserver
import app.onboarding.ShowBannerObserver
import app.onboarding.ShowContactInfoObserver
import app.onboarding.ShowEmojiPickerObserver
import app.onboarding.ShowFileUploadObserver
import app.onboarding.ShowSearchObserver
import app.onboarding.ShowThreadObserver
import app.onboarding.ShowUploadSelectObserver
import app.paging.EntityMapper
import com.ajansnaber.goztepe.R
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.model.entities.shop.web.LambdaMapper
import se.velrivik.pitch.utils.AttachmentThumbnailLoader
import se.velrivik.pitch.utils.AttachmentUploadStep
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.relayoutWhenLaidOut

class SMAChatFragment : BaseChatFragment<SmaChatBinding>(R.layout.fragment_chat) {

    override val recyclerView: RecyclerView get() = this.binding.chat
    /**
     * The chat is identified by the actor id from the navigation arguments.
     */
    override val chatId: Long get() = navArguments.actorId

    private val navArguments by navArgs<ChatFragmentArgs>()

    private val chatViewModel: ChatOnboardingViewModel2 by activityViewModels()

    private val keyboardVisible: MutableLiveData<Boolean> = MutableLiveData()

    override fun initViews() {
        viewModel.loadChat(chatId, false)
    }

    override fun refreshContent() {
        // Can be called while no binding exists, so relayout only happens when one does.
        if (hasBinding) {
            binding.chat.relayoutWhenLaidOut()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // These codes must match the requestCode given to openFileChooser; any other code is not
        // an attachment pick and is ignored.
        val type = when (requestCode) {
            3 -> Answer.Type.IMAGE
            2 -> Answer.Type.VIDEO
            1 -> {
                Answer.Type.AUDIO
            }
            else -> return
        }
        // A result without a data Uri does nothing. The answers fragment is changed here, and
        // showChatKeyboard runs a second transaction on it when the chain finishes.
        intent?.data?.also { data ->
            childFragmentManager.findFragmentById(R.id.answers)?.also { fragment ->
                val transaction = b_2(childFragmentManager)
                transaction.o(fragment)
                transaction.j()
            }

            val actorId = navArguments.actorId

            // Each step is built on the previous one: thumbnail, then upload, then answer submit,
            // then result handling. Reordering changes what each step receives.
            val uploader = chatViewModel.attachmentUploader()
            val thumbnail = p_2(io.reactivex.Single.just(data), EntityMapper(9, AttachmentThumbnailLoader(type, uploader, data)))
            val upload = k_2(thumbnail, FlowMapper(11, AttachmentUploadStep(uploader, data, actorId, type)))
            val answer = k_2(upload, LambdaMapper(10, AnswerSubmitLambda(chatViewModel, type)))
            val handled = i_2(answer, ChannelConsumer(2, AttachmentResultHandler(chatViewModel)))
            // The subscription is held by the activity-scoped view model under this key rather
            // than by the fragment.
            chatViewModel.autoDispose(
                    "send_attachment",
                    f_2(handled, SettingConsumer(5, AttachmentFinishedHandler(::showChatKeyboard))).n(io.reactivex.schedulers.Schedulers.io()).k()
            )
        }
    }

    override fun onBindingCreated(binding: SmaChatBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        viewModel.threadEvent.observeFragmentView(this, ShowThreadObserver(this))
        chatViewModel.answerOptionsEvent.observeFragmentView(this, ShowAnswerOptionsObserver(this))
        chatViewModel.fileUploadEvent.observeFragmentView(this, ShowFileUploadObserver(this))
        chatViewModel.emojiPickerEvent.observeFragmentView(this, ShowEmojiPickerObserver(this))
        viewModel.contactInfoEvent.observeFragmentView(this, ShowContactInfoObserver(this))
        chatViewModel.searchEvent.observeFragmentView(this, ShowSearchObserver(this))
        chatViewModel.uploadSelectEvent.observeFragmentView(this, ShowUploadSelectObserver(this))
        chatViewModel.localFileUploadRemovedEvent.observeFragmentView(this, RemoveLocalFileUploadObserver(this))
        chatViewModel.bannerEvent.observeFragmentView(this, ShowBannerObserver(this))
    }

    override fun onPause() {
        super.onPause()
        // postValue delivers on the main thread later; if pause and resume post in quick
        // succession, only the last value is seen.
        keyboardVisible.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        keyboardVisible.postValue(true)
    }

    /**
     * The type is a MIME filter, and requestCode must be 1, 2 or 3 for the result to be uploaded.
     */
    fun openFileChooser(type: String, title: String, requestCode: Int) {
        val i = Intent()
        i.type = type
        i.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(i, title), requestCode)
    }

    private fun showChatKeyboard() {
        // Does nothing when the answers fragment is absent.
        childFragmentManager.findFragmentById(R.id.answers)?.also { fragment ->
            val transaction = b_2(childFragmentManager)
            transaction.r(fragment)
            transaction.j()
        }
    }

}
