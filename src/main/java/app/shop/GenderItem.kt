/*
 * Carries a gender's id and name and makes them Parcelable. writeToParcel writes the id first and
 * then the name, and createFromParcel reads them back in that same order. The static CREATOR field
 * is the Creator that Android looks up to rebuild instances.
 */
package app.shop

import android.os.Parcel
import android.os.Parcelable

data class GenderItem(@JvmField val id: Int, @JvmField val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }

    class GenderItemCreator : Parcelable.Creator<GenderItem> {
        override fun createFromParcel(parcel: Parcel): GenderItem {
            return GenderItem(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GenderItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GenderItem> = GenderItemCreator()
    }
}
