package app.mask.slots

/**
 * The slots of an input mask: each '#' in [pattern] takes one digit, every other character is put
 * in as it stands between the digits.
 */
class MaskSlots(val pattern: String) {

    companion object {
        /** A payment card number: four groups of four digits. */
        @JvmField
        val CARD_NUMBER = MaskSlots("#### #### #### ####")
    }
}
