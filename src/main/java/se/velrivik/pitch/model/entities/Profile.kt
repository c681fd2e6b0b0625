package se.velrivik.pitch.model.entities

import android.content.Context
import share.ExtraKey
import share.ShareableContent
import uu.a_2

object Profile : ShareableContent {
    override val deeplinkPath: String
        get() = "PROFILE"
    override val contentType: String
        get() = ""
    override val apiVariant: String?
        get() = null
    override val objectId: String
        get() = ""
    override val overrideLink: String?
        get() = null
    override val defContentIndexMode: a_2.b_2
        get() = a_2.b_2.PUBLIC
    override val defLocalIndexMode: a_2.b_2
        get() = a_2.b_2.PUBLIC
    /**
     * The first object built is cached, so later calls return it and ignore the index-mode
     * arguments they pass.
     */
    override fun getBranchUniversalObject(
        context: Context,
        contentIndexMode: a_2.b_2,
        localIndexMode: a_2.b_2
    ) = branchUniversalObject ?: a_2().apply {
        a = deeplinkPath
        c = "clubapp://$deeplinkPath"
        h = contentIndexMode
        k = localIndexMode
    }.also { branchUniversalObject = it }

    override fun getLinkTextSuffix(context: Context): String? = super.getLinkTextSuffix(context)

    override fun getExtras(context: Context): Map<ExtraKey, String> = super.getExtras(context)
    override fun getLinkTextPrefix(context: Context): String? = null
    override val isBranchObjectPremium: Boolean
        get() = false

    /**
     * The field is transient, so the cached object is never serialized with this object.
     */
    @Transient
    private var branchUniversalObject: a_2? = null

}
