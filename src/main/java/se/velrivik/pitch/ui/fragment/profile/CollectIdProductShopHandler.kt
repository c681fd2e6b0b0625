/*
 * Handles a collect-id product tap by opening the shop web holder screen through the go-shop
 * action. The tapped product is never read, so every product leads to the same destination.
 */
package se.velrivik.pitch.ui.fragment.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.response.collectid.CollectIdProduct
import se.velrivik.pitch.utils.navigateIfNotCurrent

class CollectIdProductShopHandler(private val fragment: ProfileFragment) : (CollectIdProduct) -> Unit {

    override fun invoke(product: CollectIdProduct) {
        fragment.findNavController().navigateIfNotCurrent(
            R.id.youngboysShopWebHolderFragment,
            ActionOnlyNavDirections(R.id.action_go_shop_fragment)
        )
    }
}
