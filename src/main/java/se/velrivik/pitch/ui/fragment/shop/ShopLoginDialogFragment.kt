/*
 * A shop login dialog. On creation it marks the account view model as loading. It subscribes to
 * the current-user stream on the io scheduler, delivers each user on the main thread to
 * UserLoadedHandler, and stores the subscription in the view model under the key "user". Login
 * events go to LoginSuccessHandler. Any dismissal not flagged by dismissedByUser emits false on an
 * activity-scoped subject, which tells other screens that login didn't finish.
 */
package se.velrivik.pitch.ui.fragment.shop

import android.app.Application
import android.content.DialogInterface
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.AndroidViewModel
import com.ajansnaber.goztepe.R
import app.databinding.ShopLoginDialogBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.utils.ShowListenerDialogFragment
import se.velrivik.pitch.utils.observeFragmentView
import app.shop.AccountViewModel
import viewmodels.UserLoadedHandler

class ShopLoginDialogFragment : ShowListenerDialogFragment<ViewDataBinding>(R.layout.fragment_shop_login) {

    val viewModel: AccountViewModel by viewModels()
    /**
     * Scoped to the activity, so a result sent here reaches other fragments that observe the same
     * view model after this dialog is gone.
     */
    val dialogViewModel: ShopLoginViewModel by activityViewModels()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        binding as ShopLoginDialogBinding
        super.onBindingCreated(binding, savedInstanceState)
        viewModel.loading.value = true
        val user = CurrentUser.userObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val onUser = UserLoadedHandler(viewModel)
        viewModel.putDisposable("user", user.subscribe { onUser(it) })
        observeFragmentView(viewModel.loginEvent, this, LoginSuccessHandler(this))
    }

    /**
     * Defaults to false, so a back press or outside tap counts as a failed login unless this is
     * set to true before dismiss.
     */
    var dismissedByUser = false
    override fun onDismiss(dialog: DialogInterface) {
        if (!dismissedByUser) {
            dialogViewModel.loginResult.onNext(false)
        }

        super.onDismiss(dialog)
    }

    class ShopLoginViewModel(app: Application) : AndroidViewModel(app) {
        /**
         * A PublishSubject delivers only to current subscribers, so a screen that subscribes after
         * an emission misses that value.
         */
        val loginResult: PublishSubject<Boolean> = PublishSubject.create()
    }
}
