/*
 * Navigation action toward the wardrobe screen that carries one int argument, selectedOrderItemId,
 * which is -1 when not given. The action id and the argument bundle are read through getters, and
 * equality, hashing and text output depend only on that id.
 */
package app.shop2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ajansnaber.goztepe.R

class ActionSucceedPurchaseToWardrobe(
        val selectedOrderItemId: Int = -1
) : NavDirections {
    override val actionId: Int get() = R.id.action_succeed_purchase_to_wardrobe

    /**
     * A new Bundle is built on every read, and the key is always written, so the default -1 is
     * passed on as well.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putInt("selectedOrderItemId", this.selectedOrderItemId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Classes are compared exactly, so only another instance of this class can be equal.
        if (other?.javaClass != javaClass) return false

        other as ActionSucceedPurchaseToWardrobe

        if (selectedOrderItemId != other.selectedOrderItemId) return false

        return true
    }

    override fun hashCode(): Int {
        // The id is its own hash, so two actions with the same id always hash alike.
        return selectedOrderItemId
    }

    override fun toString(): String {
        return "ActionSucceedPurchaseToWardrobe(selectedOrderItemId=$selectedOrderItemId)"
    }
}
