/*
 * Enumerates two lineup result views, each holding string resource ids for its header, description
 * and button text, and makes the enum Parcelable by hand.
 */
package se.velrivik.pitch.model.entities.starting11.leaderboards

import android.os.Parcel
import android.os.Parcelable

import com.ajansnaber.goztepe.R

enum class Starting11LineupType(
    val headerId: Int,
    val descriptionId: Int,
    val buttonTextId: Int
) : Parcelable {

    USER(
        R.string.s11_your_lineup_result,
        R.string.s11_your_lineup_points,
        R.string.share_with_friends
    ),

    FRIEND(
        R.string.s11_your_lineup_result_friend,
        R.string.s11_your_lineup_points_friend,
        R.string.s11_your_lineup_create
    );

    val isFriend get() = this == FRIEND

    override fun describeContents() = 0

    /**
     * Only the constant name is written. createFromParcel reads it back with valueOf, so renaming
     * a constant breaks parcels that hold the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<Starting11LineupType> {
        override fun createFromParcel(parcel: Parcel) = Starting11LineupType.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = Array<Starting11LineupType?>(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Starting11LineupType> = Creator()
    }
}
