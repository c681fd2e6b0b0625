package se.velrivik.pitch.model.entities.request

import com.google.gson.annotations.SerializedName

/** The order a feed list is sorted in, as the backend names it. */
enum class Order(private val value: String) {
    INSERTED("inserted_at"),
    LIKED("likes");

    override fun toString() = value
}
