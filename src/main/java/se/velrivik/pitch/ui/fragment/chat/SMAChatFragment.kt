/*
 * Shows one chat, chosen by the actorId navigation argument, and lets the user answer with an
 * image, video or audio file. openFileChooser starts the system content picker with a request
 * code. onActivityResult maps request codes 3, 2 and 1 to image, video and audio, hides the
 * answers panel and runs an RxJava chain on the io scheduler. That chain loads a thumbnail,
 * uploads the file, turns the upload into an answer and records its file name. If any stage fails,
 * the answers panel is shown again on the UI thread.
 */
package se.velrivik.pitch.ui.fragment.chat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.billing.FlowMapper
import app.billing.SettingConsumer
import app.databinding.SmaChatBinding
import app.feed2.ChannelConsumer
import app.onboarding.AnswerSubmitLambda
import app.onboarding.AnswerTypePickerLambda
import app.onboarding.ContactLambda
import app.onboarding.BaseChatFragment
import app.onboarding.ChatFragmentArgs
import app.onboarding.ChatOnboardingViewModel2
import app.onboarding.FailureCallback
import app.onboarding.FileUploadPipeline
import app.onboarding.LocalOnlyRefreshLambda
import app.onboarding.PremiumNavigationAction
import app.onboarding.ReactionSelectLambda
import app.onboarding.SelectedAnswerFileNameUpdater
import app.onboarding.ShowDisplayFragmentAction
import app.onboarding.StepAnswerClearer
import app.onboarding.StepSubmitLambda
import app.paging.EntityMapper
import com.ajansnaber.goztepe.R
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleMap
import se.velrivik.pitch.model.entities.response.onboarding.Answer
import se.velrivik.pitch.utils.AttachmentThumbnailLoader
import se.velrivik.pitch.utils.AttachmentUploader
import se.velrivik.pitch.utils.observeFragmentView
import se.velrivik.pitch.utils.relayoutWhenLaidOut

class SMAChatFragment : BaseChatFragment<SmaChatBinding>(R.layout.fragment_chat) {

    override val recyclerView: RecyclerView get() = this.binding.messagesList
    override val chatId: Long get() = navArguments.actorId

    private val navArguments by navArgs<ChatFragmentArgs>()

    /**
     * This view model is scoped to the activity, so the upload chain and the event streams belong
     * to the activity rather than to this fragment.
     */
    private val chatViewModel: ChatOnboardingViewModel2 by activityViewModels()

    private val keyboardVisible: MutableLiveData<Boolean> = MutableLiveData()

    override fun initViews() {
        viewModel.selectChat(chatId, false)
    }

    override fun refreshContent() {
        // Skips the relayout when no view binding exists, for example before the view is created
        // or after it is destroyed.
        if (hasBinding) {
            binding.messagesList.relayoutWhenLaidOut()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A cancelled or failed pick returns here and leaves the answers panel untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // Any other request code returns, so results from unrelated requests are ignored. For
        // example, requestCode 2 gives VIDEO.
        val type = when (requestCode) {
            3 -> Answer.Type.IMAGE
            2 -> Answer.Type.VIDEO
            1 -> {
                Answer.Type.AUDIO
            }
            else -> return
        }
        // A null intent or a null data URI also ends here without any effect.
        intent?.data?.also { data ->
            childFragmentManager.findFragmentById(R.id.answers)?.also { fragment ->
                val transaction = childFragmentManager.beginTransaction()
                // The answers panel stays hidden while the upload runs. Only the failure path
                // through ShowKeyboardAction shows it again.
                transaction.hide(fragment)
                transaction.commit()
            }

            val actorId = navArguments.actorId

            val uploader = chatViewModel.utils
            // The stages run in order: a thumbnail from the URI, then the upload, then an answer
            // built from the upload result. A failure at any stage skips the stages after it and
            // reaches the SingleDoOnError callback.
            val thumbnail = SingleMap(io.reactivex.Single.just(data), EntityMapper(9, AttachmentThumbnailLoader(type, uploader, data)))
            val upload = SingleFlatMap(thumbnail, EntityMapper(11, AttachmentUploader(uploader, data, actorId, type)))
            val answer = SingleFlatMap(upload, EntityMapper(10, FileUploadPipeline(chatViewModel, type)))
            val handled = SingleDoOnSuccess(answer, SelectedAnswerFileNameUpdater(chatViewModel))
            // The subscription is handed to the view model under the key "send_attachment". The
            // empty subscribe handlers leave all error handling to the doOnError callback.
            chatViewModel.putDisposable(
                    "send_attachment",
                    SingleDoOnError(handled, FailureCallback(ShowKeyboardAction(this))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe({ }, { })
            )
        }
    }

    override fun onBindingCreated(binding: SmaChatBinding, savedInstanceState: Bundle?) {
        super.onBindingCreated(binding, savedInstanceState)
        // Each stream is wired to a callback object that holds this fragment, after the base class
        // has set up the binding.
        viewModel.keyboard.observeFragmentView(this, ShowDisplayFragmentAction(this))
        chatViewModel.stepEvents.observeFragmentView(this, StepSubmitLambda(this))
        chatViewModel.reactionEvents.observeFragmentView(this, ReactionSelectLambda(this))
        chatViewModel.submitEvent.observeFragmentView(this, LocalOnlyRefreshLambda(this))
        viewModel.contact.observeFragmentView(this, ContactLambda(this))
        chatViewModel.answerTypeEvent.observeFragmentView(this, AnswerTypePickerLambda(this))
        chatViewModel.postNextEvent.observeFragmentView(this, AnswerSubmitLambda(this))
        chatViewModel.stepEvent.observeFragmentView(this, StepAnswerClearer(this))
        chatViewModel.closeEvent.observeFragmentView(this, PremiumNavigationAction(this))
    }

    override fun onPause() {
        super.onPause()
        // postValue queues the change for the main thread, so quick pause and resume updates may
        // merge into the latest value.
        keyboardVisible.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        keyboardVisible.postValue(true)
    }

    fun openFileChooser(type: String, title: String, requestCode: Int) {
        val i = Intent()
        i.type = type
        i.action = Intent.ACTION_GET_CONTENT
        // requestCode must be 1, 2 or 3, or onActivityResult will ignore the chosen file.
        startActivityForResult(Intent.createChooser(i, title), requestCode)
    }

    /** Shows the answers again once an attachment's upload has failed. */
    class ShowKeyboardAction(private val fragment: SMAChatFragment) : () -> Unit {
        override fun invoke() = fragment.showChatKeyboard()
    }

    private fun showChatKeyboard() {
        // Does nothing when the answers fragment is absent or this fragment is no longer added.
        activity?.runOnUiThread {
            // The failure callback arrives from an io thread, so the isAdded check runs on the UI
            // thread, where the fragment may already have been removed.
            if (!isAdded) return@runOnUiThread
            childFragmentManager.findFragmentById(R.id.answers)?.also { fragment ->
                val transaction = childFragmentManager.beginTransaction()
                transaction.show(fragment)
                // commitAllowingStateLoss is used because this can run after the state is saved,
                // where commit would throw.
                transaction.commitAllowingStateLoss()
            }
        }
    }

}
