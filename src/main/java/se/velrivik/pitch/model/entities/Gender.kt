package se.velrivik.pitch.model.entities

import androidx.annotation.StringRes
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName

/** A user's gender; toString is the stored and sent text, fromString reads it back. */
enum class Gender(private val value: String, @StringRes val textResId: Int) {
    @SerializedName("male") MALE("male", R.string.gender_male),
    @SerializedName("female") FEMALE("female", R.string.gender_female),
    @SerializedName("other") OTHER("other", R.string.gender_other);

    override fun toString() = value

    companion object {
        /** The gender whose text (or constant name) is [value], ignoring case; null for any other. */
        @JvmStatic
        fun fromString(value: String): Gender? =
            values().firstOrNull { it.value.equals(value, true) || it.name.equals(value, true) }
    }
}
