/*
 * Shares content as a plain-text intent. shareItem uses an explicit or item-supplied override link
 * when one is present; otherwise it asks createBranchLink for a Branch short URL and continues in
 * that callback. Both paths end in launchShareIntent, which builds the text, records a
 * SharePendingEvent in the clock's map and stack, then starts a chooser for result. shareProduct
 * shares a shop URL directly, and isAllowedHost checks URLs against the flavor's Branch domains.
 */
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
import io.branch.referral.util.LinkProperties

import org.json.JSONException
import org.json.JSONObject

import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.ApiVariant
import se.velrivik.pitch.model.entities.firebase.FirebaseEvents
import se.velrivik.pitch.model.entities.response.Feed
import se.velrivik.pitch.model.entities.response.shop.Product
import se.velrivik.pitch.utils.AppConfig
import se.velrivik.pitch.receivers.ShareEventReceiver
import se.velrivik.pitch.ui.ForzaApplication
import se.velrivik.pitch.utils.GoztepeFlavor
import se.velrivik.pitch.utils.logger
import se.velrivik.pitch.utils.withImmutableFlag


object ShareHelper {
    /**
     * Follows baseContext through both platform and AppCompat theme wrappers until it reaches an
     * Activity. Any other context throws IllegalArgumentException.
     */
    fun findActivity(context: Context): Activity {
        return when (context) {
            is Activity -> context
            is ContextThemeWrapper -> findActivity(context.baseContext)
            is androidx.appcompat.view.ContextThemeWrapper -> findActivity(context.baseContext)
            else -> throw IllegalArgumentException("Wrong context: $context")
        }
    }

    fun isAllowedHost(url: String): Boolean {
        // Any exception while parsing the URL or reading the flavor settings yields false instead
        // of propagating.
        return runCatching {
            val uri = Uri.parse(url)
            val branchSettings = GoztepeFlavor.current.branchSettings
            // True when the host is one of the alternative domains or one of the four app-link
            // hosts, production or test.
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
        val branchProperties = LinkProperties().apply {
            // Without a current user the referral id is null.
            addControlParameter("referral_user_id", CurrentUser.getCurrentUser()?.id?.toString())
            addControlParameter("is_premium", item.isBranchObjectPremium.toString())
            // The content type fills both $content_type and ~feature, and the deeplink path also
            // serves as the canonical identifier.
            addControlParameter("\$content_type", item.contentType)
            addControlParameter("~feature", item.contentType)
            addControlParameter("\$deeplink_path", item.deeplinkPath)
            addControlParameter("\$canonical_identifier", item.deeplinkPath)
            // Items without an apiVariant send no api_variant. The current flavor's own key is
            // matched first and maps to DEFAULT, so it wins even if it equals a women or youth
            // key. Unknown keys also give DEFAULT.
            item.apiVariant?.let { apiVariant ->
                addControlParameter(
                    "api_variant", when (apiVariant) {
                        GoztepeFlavor.current.flavorKey() -> ApiVariant.DEFAULT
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

        // With tracking disabled Branch returns the link at once; otherwise it arrives through
        // the handler (a -101 error while no Branch session is up).
        branchUniversalObject.generateShortUrl(context, branchProperties, branchLinkHandler)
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

    /** Shares a shop product as its name and its page in the club's web shop. */
    fun shareProduct(context: Context, product: Product) {
        // listOfNotNull drops a null product name, leaving only the URL; otherwise the name and
        // URL go on separate lines.
        val text = listOfNotNull(product.name, AppConfig.shopUrl + "products/" + product.id).joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null))
    }

    /**
     * The Feed is passed straight to shareItem as ShareableContent, with no override link and no
     * pre-share hook.
     */
    fun shareFeed(
        context: Context,
        item: Feed,
        sharedEventName: FirebaseEvents.SharedEventNames?
    ) = shareItem(context, item, sharedEventName)

    @SuppressLint("NewApi")
    fun launchShareIntent(
        context: Context,
        item: ShareableContent,
        sharedEventName: FirebaseEvents.SharedEventNames? = null,
        link: String,
        onBeforeShare: (() -> Unit)? = null
    ) {
        // Throws IllegalArgumentException when the context does not wrap an Activity, before any
        // intent is built.
        val activity = findActivity(context)
        val navigationStack = ForzaApplication.from(activity).subcomponent.clock

        // A null prefix or suffix contributes nothing. For example, prefix "Watch" and suffix
        // "#club" give "Watch \nLINK #club".
        val prefix = item.getLinkTextPrefix(context)?.let { "$it \n" }.orEmpty()
        val suffix = item.getLinkTextSuffix(context)?.let { " $it" }.orEmpty()

        val mediaShareIntent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .putExtra(Intent.EXTRA_TITLE, activity.resources.getString(R.string.share))
            .putExtra(Intent.EXTRA_TEXT, "$prefix$link$suffix")

        // From API 22 the chooser gets an IntentSender that broadcasts to ShareEventReceiver when
        // a target is picked. Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent
        // across shares.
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

        // The hook runs after the chooser is built, but before the pending event is recorded and
        // the activity starts.
        onBeforeShare?.invoke()

        // The event is stored by itemHash in the map and also pushed onto the stack, both before
        // the chooser starts.
        val pendingEvent = SharePendingEvent(link, item, null, null, sharedEventName?.eventName)
        navigationStack.logger().debug.log("Adding pending event: ${SharePendingEvent::class}")
        navigationStack.pendingEvents[pendingEvent.itemHash] = pendingEvent
        navigationStack.pendingShareStack.push(pendingEvent)

        // Request codes must fit in the lower 16 bits, so the hash halves are folded together
        val hashCode = item.hashCode()
        // Example: hash 0x12345678 gives 0x5678 xor 0x1234 = 0x444C. Because ushr fills with
        // zeros, negative hashes also land in 0..0xFFFF.
        activity.startActivityForResult(
            shareIntent,
            (hashCode and 0xffff) xor ((0xffff.inv() and hashCode) ushr 16)
        )
    }
}
