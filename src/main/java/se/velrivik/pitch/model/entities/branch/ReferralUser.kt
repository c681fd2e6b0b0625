package se.velrivik.pitch.model.entities.branch

import android.content.Context
import com.ajansnaber.goztepe.R
import share.ExtraKey
import share.ShareableContent
import share.replaceWithExtras
import uu.a_2

data class ReferralUser(
    private val userId: String,
    private val title: String? = null,
    private val desc: String? = null
) : ShareableContent {
    /**
     * Java serialization skips this cache, and the data class leaves it out of equals, hashCode
     * and copy. A copy or restored object rebuilds it.
     */
    @Transient
    private var buo: a_2? = null

    override val contentType: String
        get() = "INVITE"

    override val apiVariant: String?
        get() = null

    override fun getExtras(context: Context): Map<ExtraKey, String> {
        return super.getExtras(context)
    }

    override val isBranchObjectPremium: Boolean = false

    override val deeplinkPath: String
        get() = "INVITE/$userId"

    override val defContentIndexMode: a_2.b_2
        get() = a_2.b_2.PUBLIC

    override val defLocalIndexMode: a_2.b_2
        get() = a_2.b_2.PUBLIC

    /**
     * A custom title takes precedence over the resource prefix. Extras are substituted in either
     * case.
     */
    override fun getLinkTextPrefix(context: Context): String {
        return title?.replaceWithExtras(getExtras(context))
            ?: context.getString(R.string.invite_friends_link_text_prefix)
                .replaceWithExtras(getExtras(context))
    }

    override fun getLinkTextSuffix(context: Context): String {
        return super.getLinkTextSuffix(context)
    }

    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: a_2.b_2,
        localIndexMode: a_2.b_2
    ): a_2 {
        // Cached on the first call. The title, description and index modes seen then are kept on
        // later calls.
        var buo = this.buo
        if (buo == null) {
            buo = a_2().apply {
                a = deeplinkPath
                c = "forzafc://$deeplinkPath"
                val extras = getExtras(context)
                d = ((title
                    ?: context.getString(R.string.invite_friends_link_title))
                    .replaceWithExtras(extras))
                (desc)?.let {
                    e = it.replaceWithExtras(extras)
                }
                h = contentIndexMode
                k = localIndexMode
            }
            this.buo = buo
        }
        return buo
    }

    override val objectId: String?
        get() = userId

    override val overrideLink: String?
        get() = null
}
