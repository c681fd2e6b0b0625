package app.mask

import app.mask.slots.MaskSlots

/** Puts typed digits into a mask's slots. */
class MaskFormatter(val slots: MaskSlots) {

    /**
     * The digits of [text], in order, in the mask's digit slots, with the mask's other characters
     * between them up to the last digit; digits beyond the last slot are dropped. With [hideHead]
     * the characters before the first slot show only once a digit is typed.
     */
    fun format(text: CharSequence, hideHead: Boolean): String {
        val digits = text.filter { it.isDigit() }
        val result = StringBuilder()
        var next = 0
        for (slot in slots.pattern) {
            if (slot == '#') {
                if (next == digits.length) break
                result.append(digits[next++])
            } else if (next < digits.length || (!hideHead && next == 0)) {
                result.append(slot)
            } else {
                break
            }
        }
        return result.toString()
    }
}
