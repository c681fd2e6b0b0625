package se.velrivik.pitch.model.entities

import com.google.gson.annotations.SerializedName as b_2

/**
 * READY is the only constant, with annotation string "ready".
 */
enum class Status {
    @b_2("ready")
    READY
}
