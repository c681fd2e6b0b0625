package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * Each constant carries a lowercase string in its annotation; renaming a constant leaves that
 * string unchanged.
 */
enum class Orientation {
    @b_2("portrait")
    PORTRAIT,
    @b_2("landscape")
    LANDSCAPE
}
