/*
 * Shows a fixed shop home page in a web view, with a progress dialog and an animated loader
 * banner. onBindingCreated sets up the view, attaches the shop client and scroll callback, loads
 * the home URL and registers back handling. Back presses walk the web history until the home page
 * is reached, then leave the screen. The dialog is shown on each resume and dismissed on each
 * pause. Its callback navigates up only while it is set. setLoaderVisible must run on the main
 * thread and animates the banner only when its visibility actually changes.
 */
package se.velrivik.pitch.ui.fragment.shop.web

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.MutableLiveData
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import analytics2.ViewEvent
import com.ajansnaber.goztepe.R
import androidx.navigation.fragment.findNavController
import app.databinding.ShopWebBinding
import dialog.ProgressDialog
import se.velrivik.pitch.utils.BaseBindingFragment
import se.velrivik.pitch.utils.FlavorConfig
import se.velrivik.pitch.utils.transitionSetOf
import shop.web.ShopWebClient
import shop.web.ShopWebFragmentCallback

class ShopWebFragment : BaseBindingFragment<ShopWebBinding>(R.layout.fragment_shop_web) {

    var scrollProgress = 0f
    override val analyticsScreen: ViewEvent = ViewEvent.ShopTabView
    /**
     * Set to true after the first load and after each in-app back step. Nothing here sets it back
     * to false.
     */
    val backNavigationState = MutableLiveData(false)

    init {
        FlavorConfig.theme().isDark()
    }

    private val homeUrl = "https://shop.example"
    /**
     * Lazy so requireActivity is not called before the fragment is attached.
     */
    private val progressDialog by lazy { ProgressDialog(requireActivity()) }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Stops at homeUrl, so pages from before the home page are never revisited. Back then
            // leaves the screen instead.
            if (hasBinding && binding.webContent.canGoBack() && binding.webContent.url != homeUrl) {
                binding.webContent.goBack()
                backNavigationState.value = true
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onBindingCreated(binding: ShopWebBinding, savedInstanceState: Bundle?) {
        val webView = binding.webContent
        // This is a static setting, so it turns off web contents debugging for every web view in
        // the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false)
        with(webView) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.gray_screen_background))
            settings.javaScriptEnabled = true
            settings.loadsImagesAutomatically = true
            webViewClient = ShopWebClient(this@ShopWebFragment, this)
            webChromeClient = WebChromeClient()
            setOnScrollProgressChanged(ShopWebFragmentCallback(this@ShopWebFragment))
        }
        webView.loadUrl(homeUrl)
        backNavigationState.value = true
        // Bound to the view lifecycle, so the callback goes away with the view and comes back when
        // the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).also {
            progressDialog.callback = {
                findNavController().navigateUp()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The callback is cleared before dismissing, so nothing the dialog invokes while the
        // fragment is paused can navigate away.
        progressDialog.callback = null
        progressDialog.dismiss()
    }

    override fun onResume() {
        super.onResume()
        progressDialog.callback = {
            findNavController().navigateUp()
        }
        // Shown on every resume, so returning to the screen shows the loader again until something
        // dismisses it.
        progressDialog.showLoading()
    }

    @MainThread
    fun setLoaderVisible(visible: Boolean) {
        val container = binding.container
        val isVisible = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The tag holds the last requested visibility. Before the first call it falls back to the
        // view's current visibility. Example: the loader is GONE and visible is true, so VISIBLE
        // differs; the tag is set and the animation runs. A second call with true finds VISIBLE
        // equal and skips the animation.
        val bannerIsVisibleTag = binding.bannerView.loaderView.getTag(R.id.tag_visibility) ?: binding.bannerView.loaderView.visibility
        if (bannerIsVisibleTag != isVisible) {
            binding.bannerView.loaderView.setTag(R.id.tag_visibility, isVisible)

            val root = binding.container
            // Must start before the visibility change so the fade and bottom slide capture it.
            // addTarget limits the animation to the loader view.
            TransitionManager.beginDelayedTransition(
                root,
                transitionSetOf(Fade(), Slide(Gravity.BOTTOM)).apply {
                    addTarget(binding.bannerView.loaderView)
                },
            )
            binding.bannerView.loaderView.visibility = isVisible
        }

        // Runs on every call, even when the visibility did not change.
        ViewCompat.requestApplyInsets(container)
    }
}
