package se.velrivik.pitch.model.entities.shop

/**
 * Where the customer is in customizing a jersey inscription.
 */
enum class CustomizationStep {
    SUPPOSED,
    EDITING,
    APPROVED
}
