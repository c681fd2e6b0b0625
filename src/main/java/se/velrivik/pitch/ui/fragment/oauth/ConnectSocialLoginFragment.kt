/*
 * Shows the screen for linking a social login. Once the binding exists it observes provider OAuth
 * details from a fragment-scoped view model and the login result from an activity-scoped one. The
 * item binding for the provider list sends each tapped provider to ProviderSelectedHandler, which
 * starts the link request on the same fragment-scoped view model.
 */
package se.velrivik.pitch.ui.fragment.oauth

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.ToolbarFragmentBinding
import app.oauth.OauthProvidersViewModel
import app.oauth.SocialLoginViewModel
import com.ajansnaber.goztepe.R
import pitch.oauth.AuthDetailsHandler
import pitch.oauth.ConnectSocialLoginLambda
import se.velrivik.pitch.model.entities.oauth.OauthProvider
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.observeFragmentView

class ConnectSocialLoginFragment : BaseBindingFragment<ViewDataBinding>(R.layout.fragment_connect_social_login) {
    /**
     * Public because ProviderSelectedHandler reads it; scoped to this fragment, so it ends with
     * it.
     */
    val authViewModel: OauthProvidersViewModel by viewModels()
    /**
     * Activity-scoped, so the login result is shared with other fragments of the same activity.
     */
    private val socialViewModel: SocialLoginViewModel by activityViewModels()

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException unless the layout's binding is a ToolbarFragmentBinding.
        binding as ToolbarFragmentBinding
        authViewModel.oauthDetails.observeFragmentView(this, AuthDetailsHandler(this))
        socialViewModel.loginResult.observeFragmentView(this, ConnectSocialLoginLambda(this))
    }

    /**
     * Built on each read, for the current view: the layout's binding reads it once per view, which
     * must exist because viewLifecycleOwner throws before that.
     */
    val itemBinding get() = OauthProvider.getItemBinding(viewLifecycleOwner, ProviderSelectedHandler(this))
}
