/*
 * Shows premium details in a bottom sheet whose text has tappable terms, privacy and support
 * links. onBindingCreated replaces three placeholders in a string resource with the AppConfig
 * legal URLs and the support address, then finds each inserted value and covers it with a
 * LinkSpan. The styled text is published through getDescription, and LinkMovementMethod on the
 * label makes the spans clickable. LinkSpan logs an optional analytics event and opens the target
 * in a document viewer, a mail app or a browser.
 */
package app.onboarding5

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.events.LinkClickEvent
import app.analytics.links.PrivacyLinkClick
import app.analytics.links.TermsLinkClick
import app.databinding.ButtonFrameBinding
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.activity.DocumentViewerActivity
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.utils.BaseBindingBottomSheetFragment

class PremiumDetailsFragment : BaseBindingBottomSheetFragment<ViewDataBinding>(R.layout.fragment_premium_details) {

    /**
     * Written only here and exposed read-only through getDescription.
     */
    private val description = MutableLiveData<CharSequence>()
    fun getDescription(): LiveData<CharSequence> = description

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        val detailsBinding = (binding as ButtonFrameBinding)
        super.onBindingCreated(detailsBinding, savedInstanceState)
        val descriptionText =
            getString(R.string.premium_details_description).replace(
                getString(R.string.terms_of_services_url_placeholder),
                AppConfig.legalLinks().termsUrl()
            ).replace(
                getString(R.string.privacy_policy_url_placeholder),
                AppConfig.legalLinks().privacyUrl()
            ).replace(
                getString(R.string.support_email_placeholder),
                SUPPORT_MAIL_ADDRESS
            )

        // Each span covers the first occurrence of its inserted value; for example, a URL starting
        // at index 40 with 30 characters spans 40 to 70.
        val termsIndex = descriptionText.indexOf(AppConfig.legalLinks().termsUrl())
        val termsEnd = termsIndex + AppConfig.legalLinks().termsUrl().length
        val privacyIndex = descriptionText.indexOf(AppConfig.legalLinks().privacyUrl())
        val privacyEnd = privacyIndex + AppConfig.legalLinks().privacyUrl().length
        val supportPlace = descriptionText.indexOf(SUPPORT_MAIL_ADDRESS)
        // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins the link, and text
        // inserted at its end does not.
        val spannableString = SpannableStringBuilder(descriptionText).apply {
            setSpan(
                LinkSpan(
                    AppConfig.legalLinks().termsUrl(),
                    TermsLinkClick
                ),
                termsIndex,
                termsEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                LinkSpan(
                    AppConfig.legalLinks().privacyUrl(),
                    PrivacyLinkClick
                ),
                privacyIndex,
                privacyEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                LinkSpan(SUPPORT_MAIL_ADDRESS),
                supportPlace,
                supportPlace + SUPPORT_MAIL_ADDRESS.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        this@PremiumDetailsFragment.description.value = spannableString
        // Without a movement method, taps on the label would not reach the spans' onClick.
        detailsBinding.label.movementMethod = LinkMovementMethod()
    }

    /**
     * Inner so it can read the fragment's context; the support link passes no analytics event.
     */
    inner class LinkSpan(url: String, val linkAction: LinkClickEvent? = null) : URLSpan(url) {
        override fun onClick(widget: View) {
            val context = context
            if (context != null) {
                linkAction?.track(
                    androidx.activity.u.h
                )
                if (url.endsWith(".pdf", ignoreCase = true)) {
                    DocumentViewerActivity.start(
                        context,
                        url
                    )
                } else {
                    val intent =
                        if (url.contains('@')) Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse("mailto:${url}") } else
                            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // Nothing starts when no installed app can handle the intent, so the tap does
                    // nothing instead of throwing.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
        private const val SUPPORT_MAIL_ADDRESS = "support@app.example"
    }
}
