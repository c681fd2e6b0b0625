/*
 * Shows the URL passed in navigation arguments in a web view, with the same dialog and back
 * handling pattern as the fixed shop page. It also enables DOM storage and media playback without
 * a user gesture. The stop point for going back is the argument URL. When the URL argument is null
 * nothing is loaded.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.navArgs
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.findNavController
import app.databinding.ShopWebViewBinding
import dialog.ProgressDialog
import se.velrivik.pitch.utils.BaseBindingFragment
import shop.web.ShopWebViewClient
import shop.web.ShopWebViewFragmentArgs
import shop.web.ShopWebViewFragmentCallback

class ShopWebViewFragment : BaseBindingFragment<ShopWebViewBinding>(R.layout.fragment_shop_web_view) {

    private val argsLazy by navArgs<ShopWebViewFragmentArgs>()
    val backNavigationState = MutableLiveData(false)
    /**
     * Kept as a Lazy object and read through value, so the first access creates the dialog and
     * needs the activity.
     */
    private val progressDialogLazy = lazy { ProgressDialog(requireActivity()) }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Uses exact string equality: a start page whose current URL differs in any character
            // does not count as the stop point, and back keeps stepping through history.
            if (hasBinding && binding.webContent.canGoBack() && binding.webContent.url != argsLazy.url) {
                binding.webContent.goBack()
                backNavigationState.value = true
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onBindingCreated(binding: ShopWebViewBinding, savedInstanceState: Bundle?) {
        with(binding) {
            WebView.setWebContentsDebuggingEnabled(false)

            with(webContent) {
                setBackgroundColor(ContextCompat.getColor(context, R.color.gray_screen_background))
                settings.javaScriptEnabled = true
                settings.loadsImagesAutomatically = true
                // Lets media start without a tap. The line below lets pages use DOM storage.
                settings.mediaPlaybackRequiresUserGesture = false
                settings.domStorageEnabled = true
                webViewClient = ShopWebViewClient(this@ShopWebViewFragment, binding.webContent)
                webChromeClient = WebChromeClient()
                setOnScrollProgressChanged(ShopWebViewFragmentCallback(this@ShopWebViewFragment))
            }
        }

        // A null URL leaves the view empty. canGoBack is then false, so back simply navigates up.
        argsLazy.url?.let { binding.webContent.loadUrl(it) }

        // Set to true whether or not a URL was loaded.
        backNavigationState.value = true
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            progressDialogLazy.value.callback = {
                findNavController().navigateUp()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared before dismissing, so the dialog cannot trigger navigation while the fragment is
        // paused.
        progressDialogLazy.value.callback = null
        progressDialogLazy.value.dismiss()
    }

    override fun onResume() {
        super.onResume()
        progressDialogLazy.value.callback = {
            findNavController().navigateUp()
        }
        // Shown again on every resume until something dismisses it.
        progressDialogLazy.value.showLoading()
    }
}
