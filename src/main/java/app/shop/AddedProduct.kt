/*
 * Represents an added product with no fields: any two instances compare equal, and each one prints
 * the same fixed text.
 */
package app.shop

class AddedProduct {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is AddedProduct
    }

    // Hashing is not supported.
    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        return "AddedProduct(product=null, quantity=0, size=null)"
    }
}
