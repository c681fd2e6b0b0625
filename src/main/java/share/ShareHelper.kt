package share

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ContextThemeWrapper

import com.ajansnaber.goztepe.R

import app.share.SharePendingEvent

import app.feed.BranchLinkHandler

import org.json.JSONException
import org.json.JSONObject

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.receivers.ShareEventReceiver
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.GoztepeFlavor
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.withImmutableFlag

import vu.i0_2

/**
 * Unwraps context wrappers until an Activity is found, and throws if the chain ends without one.
 */
object ShareHelper {
    fun findActivity(context: Context): Activity {
        return when (context) {
            is Activity -> context
            is ContextThemeWrapper -> findActivity(context.baseContext)
            is n.c_2 -> findActivity(context.baseContext)
            else -> throw IllegalArgumentException("Wrong context: $context")
        }
    }

    /**
     * Returns false instead of throwing when parsing or reading the Branch settings fails.
     */
    fun isAllowedHost(url: String): Boolean {
        return runCatching {
            val uri = Uri.parse(url)
            val branchSettings = GoztepeFlavor.branchSettings
            uri.host in branchSettings.alternativeLinkDomains ||
                    uri.host in listOf(
                branchSettings.appLink,
                branchSettings.appLinkAlternative,
                branchSettings.testAppLink,
                branchSettings.testAppLinkAlternative
            )
        }.getOrDefault(false)
    }

    fun createBranchLink(
        context: Context,
        item: ShareableContent,
        onResult: (String) -> Unit
    ) {
        // The referral id is passed as is, so it is null when no user is signed in.
        val branchProperties = wu.d_2().apply {
            a("referral_user_id", CurrentUser.getCurrentUser()?.id)
            a("is_premium", item.isBranchObjectPremium.toString())
            a("\$content_type", item.contentType)
            a("~feature", item.contentType)
            a("\$deeplink_path", item.deeplinkPath)
            a("\$canonical_identifier", item.deeplinkPath)
            // An unrecognised variant key falls back to DEFAULT rather than being dropped.
            item.apiVariant?.let { apiVariant ->
                a(
                    "api_variant", when (apiVariant) {
                        GoztepeFlavor.appFlavorDefault -> ApiVariant.DEFAULT
                        GoztepeFlavor.womenKey -> ApiVariant.WOMEN
                        GoztepeFlavor.u18Key -> ApiVariant.U18
                        GoztepeFlavor.u19Key -> ApiVariant.U19
                        GoztepeFlavor.u21Key -> ApiVariant.U21
                        GoztepeFlavor.u23Key -> ApiVariant.U23
                        else -> ApiVariant.DEFAULT
                    }.name
                )
            }
        }

        val branchUniversalObject = item.getBranchUniversalObject(
            context,
            item.defContentIndexMode,
            item.defLocalIndexMode
        )

        val branchLinkHandler = BranchLinkHandler(onResult, context, item)

        when {
            // Synchronous link creation; otherwise the link is delivered through the handler
            vu.c_2.u.s_2.a -> {
                // No handler is passed here, so the URL is only returned and is then handed to the
                // handler by hand.
                val generateShortUrl = branchUniversalObject.a(context, branchProperties)
                var url: String? = null
                // When there are no link properties, url stays null and the handler gets a null
                // link with no error.
                generateShortUrl.i?.let { linkProperties ->
                    val updatedLinkProperties = generateShortUrl.a ?: JSONObject()
                    try {
                        // A failed put is only logged, and the link is still built without the
                        // source tag.
                        updatedLinkProperties.put("source", "android")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    url = linkProperties.f(
                        i0_2(
                            generateShortUrl.k,
                            generateShortUrl.f,
                            generateShortUrl.g,
                            generateShortUrl.h,
                            generateShortUrl.b,
                            generateShortUrl.c,
                            generateShortUrl.d,
                            generateShortUrl.e,
                            updatedLinkProperties,
                            null,
                            false,
                            generateShortUrl.j
                        )
                    )
                }
                branchLinkHandler.a(url, null)
            }

            else -> {
                // The handler and the true flag are passed in, so the result arrives through the
                // handler callback.
                val generateShortUrl = branchUniversalObject.a(context, branchProperties)
                val linkProperties = generateShortUrl.i
                if (linkProperties != null) {
                    val updatedLinkProperties = generateShortUrl.a ?: JSONObject()
                    try {
                        updatedLinkProperties.put("source", "android")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    linkProperties.f(
                        i0_2(
                            generateShortUrl.k,
                            generateShortUrl.f,
                            generateShortUrl.g,
                            generateShortUrl.h,
                            generateShortUrl.b,
                            generateShortUrl.c,
                            generateShortUrl.d,
                            generateShortUrl.e,
                            updatedLinkProperties,
                            branchLinkHandler,
                            true,
                            generateShortUrl.j
                        )
                    )
                } else {
                    // Without link properties the handler gets this -101 error rather than a link.
                    branchLinkHandler.a(null, vu.f_2("session has not been initialized", -101))
                }
            }
        }
    }

    /**
     * If [overrideLink] is not null, it will be used instead of generated branch link.
     */

    fun shareItem(
        context: Context,
        item: ShareableContent,
        sharedEventName: FirebaseEvents.SharedEventNames? = null,
        overrideLink: String? = null,
        onBeforeShare: (() -> Unit)? = null
    ) {
        (overrideLink ?: item.overrideLink)?.let { overrideLinkValue ->
            launchShareIntent(context, item, sharedEventName, overrideLinkValue, onBeforeShare)
        } ?: createBranchLink(context, item) { link ->
            launchShareIntent(context, item, sharedEventName, link, onBeforeShare)
        }
    }

    fun shareFeed(
        context: Context,
        item: Feed,
        sharedEventName: FirebaseEvents.SharedEventNames?
    ) = shareItem(context, item, sharedEventName)

    /**
     * On API 22 and later the chooser reports the picked target to ShareEventReceiver. Request
     * code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent each time.
     */
    @SuppressLint("NewApi")
    fun launchShareIntent(
        context: Context,
        item: ShareableContent,
        sharedEventName: FirebaseEvents.SharedEventNames? = null,
        link: String,
        onBeforeShare: (() -> Unit)? = null
    ) {
        val activity = findActivity(context)
        val navigationStack = ForzaApplication.from(activity).subcomponent.clock

        // With prefix "Goal!" and suffix "#club", the text becomes "Goal! \n<link> #club".
        val prefix = item.getLinkTextPrefix(context)?.let { "$it \n" }.orEmpty()
        val suffix = item.getLinkTextSuffix(context)?.let { " $it" }.orEmpty()

        val mediaShareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Intent.EXTRA_TITLE, activity.resources.getString(R.string.share))
            .putExtra(Intent.EXTRA_TEXT, "$prefix$link$suffix")

        val shareIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            Intent.createChooser(
                mediaShareIntent,
                null,
                PendingIntent.getBroadcast(
                    activity,
                    0,
                    Intent(activity, ShareEventReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT.withImmutableFlag()
                )
                    .intentSender
            )
        } else {
            Intent.createChooser(mediaShareIntent, null)
        }

        // Runs before the pending event is registered and before the chooser starts.
        onBeforeShare?.invoke()

        // The event is stored by id and pushed before the chooser opens, so the activity result
        // can be matched to it.
        val pendingEvent = SharePendingEvent(link, item, null, null, sharedEventName?.eventName)
        navigationStack.logger().tree.debug("Adding pending event: ${SharePendingEvent::class}")
        navigationStack.pendingEvents[pendingEvent.id] = pendingEvent
        navigationStack.eventStack.push(pendingEvent)

        // Request codes must fit in the lower 16 bits, so the hash halves are folded together
        val hashCode = item.hashCode()
        // For hashCode 0x12345678: 0x5678 xor 0x1234 = 0x444C. The result is always within
        // 0..0xFFFF.
        activity.startActivityForResult(
            shareIntent,
            (hashCode and 0xffff) xor ((0xffff.inv() and hashCode) ushr 16)
        )
    }
}
