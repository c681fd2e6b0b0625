/*
 * Loads the status of a received gift named by the navigation arguments and reacts when it is
 * applied. The gift id goes into the view model and the loading flag is set. The status request
 * then runs on the IO scheduler, and both its error and success handlers receive the view model.
 */
package se.velrivik.pitch.ui.fragment.zaltalio

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import app.databinding.SubscriptionGiftBinding
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.zaltalio.GiftAppliedCallback
import app.zaltalio.SubscriptionGiftReceivedFragmentArgs
import gifts.GiftDetailViewModel
import gifts.GiftDetailsLoadedHandler
import gifts.PurchaseErrorHandler
import se.velrivik.pitch.utils.ImmersiveBindingFragment
import se.velrivik.pitch.utils.observeFragmentView

/**
 * Shows a received subscription gift.
 */
class SubscriptionGiftReceivedFragment :
    ImmersiveBindingFragment<SubscriptionGiftBinding>(R.layout.fragment_subscription_gift_received) {

    val viewModel by lazy {
        ViewModelProvider(this).get(GiftDetailViewModel::class.java)
    }

    private val args by navArgs<SubscriptionGiftReceivedFragmentArgs>()

    override fun onBindingCreated(binding: SubscriptionGiftBinding, savedInstanceState: Bundle?) {
        val giftId = args.giftId
        viewModel.giftId = giftId
        // postValue sets the flag asynchronously and accepts calls from any thread.
        viewModel.loading.postValue(true)
        val repository = viewModel.errorHandler
        // Registered under the key gift_details, so the view model holds the subscription rather
        // than the fragment.
        viewModel.putDisposable(
            "gift_details",
            repository.api.getGiftStatus(giftId).subscribeOn(Schedulers.io()).subscribeBy(
                PurchaseErrorHandler(viewModel),
                GiftDetailsLoadedHandler(viewModel)
            )
        )
        // Observed against the fragment's view lifecycle, so GiftAppliedCallback receives each
        // result event only while the view exists.
        viewModel.resultEvent.observeFragmentView(this, GiftAppliedCallback(this))
    }
}
