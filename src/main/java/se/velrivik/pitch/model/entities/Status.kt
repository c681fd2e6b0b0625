package se.velrivik.pitch.model.entities

import vk.b_2

/**
 * READY is the only constant, with annotation string "ready".
 */
enum class Status {
    @b_2("ready")
    READY
}
