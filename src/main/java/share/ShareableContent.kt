package share

import android.content.Context

import com.ajansnaber.goztepe.R

import se.velrivik.pitch.utils.GoztepeFlavor

/**
 * Branch links are generated only when both the explicit override and overrideLink are null.
 */
interface ShareableContent {

    object ShareDefaults {
        /**
         * The context is unused, and the suffix is returned without placeholder replacement.
         */
        fun defaultLinkSuffix(context: Context) = GoztepeFlavor.sharingSettings.suffix

        /**
         * The linked map keeps insertion order, which sets the order in which placeholders are
         * replaced.
         */
        fun defaultExtras(context: Context): LinkedHashMap<ExtraKey, String?> = linkedMapOf(
            ExtraKey.CLUB to context.getString(R.string.article_author)
        )
    }

    val isBranchObjectPremium: Boolean
    val contentType: String
    val overrideLink: String? get() = null
    val apiVariant: String? get() = null

    fun getObjectId(): String
    fun getDeeplinkPath(): String

    fun getLinkTextPrefix(context: Context): String?
    fun getLinkTextSuffix(context: Context): String?
    fun getDefContentIndexMode(): uu.a_2.b_2 = uu.a_2.b_2.PUBLIC
    fun getDefLocalIndexMode(): uu.a_2.b_2 = uu.a_2.b_2.PUBLIC

    fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: uu.a_2.b_2 = getDefContentIndexMode(),
        localIndexMode: uu.a_2.b_2 = getDefLocalIndexMode()
    ): uu.a_2
}
