/*
 * Points a WebView at the web URL LiveData of the match detail view model held by a
 * MatchWebFragment. Dirty bits are 0x1 for the URL LiveData, 0x2 for the fragment and 0x4 for a
 * full refresh. Any of them reloads the page, and only the last enables JavaScript.
 */
package app.databinding

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.ajansnaber.goztepe.R
import app.comments.MatchWebFragment
import app.match.MatchDetailViewModel2
import se.velrivik.pitch.utils.enableJavaScript

class WebViewBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ValueBinding(root, 1, bindingComponent) {
    var dirtyFlags: Long = -1
    val webView: WebView
    var fragment: MatchWebFragment? = null
    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null))
    init{
        this.webView = bindings[0] as WebView
        this.webView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 0x4L
        }
        requestRebind()
    }
    public override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        var changed = false
        // Only slot 0, the URL LiveData, is observed; fieldId 0 marks bit 0x1.
        if (localFieldId != 0) {
            return false
        }
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                    changed = true
            }
        }
        return changed
    }
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (61 == variableId) {
            this.fragment = variable as MatchWebFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(61)
            requestRebind()
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    public override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val fragment = this.fragment as MatchWebFragment?
        var url: String? = null
        // 0x7 covers every bit, so any change stops and reloads the page.
        val urlDirty = dirtyFlags and 0x7L
        var value: String? = null
        if (urlDirty != 0L) {
            // The view model is read as the current value of the fragment's LiveData and is not
            // observed, so swapping it is only seen on the next pass.
            val viewModel = if (fragment != null) fragment.viewModel.value as MatchDetailViewModel2? else null
            val urlData = if (viewModel != null) viewModel.webUrl else null
            updateLiveDataRegistration(0, urlData)
            value = if (urlData != null) urlData.value as String? else null
        }
        if (urlDirty != 0L) {
            val view = this.webView
            // Before each load the current page is stopped, mixed content is set to compatibility
            // mode and a plain WebViewClient is installed so links open inside this WebView.
            view.stopLoading()
            view.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            view.setWebViewClient(WebViewClient())
            // Blank or missing addresses load an empty page
            if (value != null) {
                if (!value.isBlank()) {
                    url = value
                }
                if (url == null) {
                    url = "about:blank"
                }
            }
            else {
                url = "about:blank"
            }
            // E.g. null, empty or spaces-only give about:blank, while any other text is loaded as
            // given.
            view.loadUrl(url)
        }
        // JavaScript is switched on only on a full refresh, after loadUrl has already been called
        // in that pass.
        if ((dirtyFlags and 0x4L) != 0L) {
            this.webView.enableJavaScript()
        }
    }
}
