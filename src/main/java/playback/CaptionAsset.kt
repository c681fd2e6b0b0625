/*
 * A value type with no fields: every CaptionAsset equals every other, all share hash code 0, and
 * toString prints a fixed string.
 */
package playback

class CaptionAsset() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaptionAsset) return false
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "CaptionAssetElement(partnerID=null, ks=null, userID=null, objects=null, totalCount=0)"
    }
}
