package se.velrivik.pitch.model.entities

/** Which of the order's two addresses is being picked. */
enum class AddressType {
    DELIVERY,
    BILLING
}
