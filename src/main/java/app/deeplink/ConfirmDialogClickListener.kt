/*
 * Handles a dialog's confirm button by running one of three actions chosen by kind, with target
 * cast to the screen that kind expects. Kind 0 closes the activity's task stack, kind 1 saves the
 * selected player as the user's favorite, and any other kind deletes the selected wardrobe item.
 * Each request is handed to putDisposable under a key, and its result handlers are separate
 * classes.
 */
package app.deeplink

import android.content.DialogInterface
import app.match.FavoritePlayerChecker
import app.match.SaveFavoriteErrorHandler
import app.shop.LoadErrorHandler
import app.shop.WardrobeReloadAction
import io.reactivex.rxkotlin.subscribeBy
import se.velrivik.pitch.ui.activity.MainActivity
import se.velrivik.pitch.ui.fragment.PlayerProfileFragment
import se.velrivik.pitch.ui.fragment.shop.MyWardrobeFragment

class ConfirmDialogClickListener(
        private val target: Any,
        private val kind: Int
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        // A target of the wrong class for its kind throws ClassCastException.
        when (kind) {
            0 -> (target as MainActivity).finishAffinity()
            1 -> {
                val viewModel = (target as PlayerProfileFragment).viewModel
                val value = viewModel.selectedPlayer.value
                // With no player selected, the click does nothing.
                if (value != null) {
                    val id = value.id
                    viewModel.putDisposable(
                            "save_as_fav_player",
                            viewModel.teamState.updateUser(favoritePlayerId = id.toString()).subscribeBy(
                                    SaveFavoriteErrorHandler(viewModel),
                                    FavoritePlayerChecker(viewModel, id)
                            )
                    )
                }
            }
            else -> {
                val viewModel = (target as MyWardrobeFragment).wardrobeViewModel
                val item = viewModel.itemSelections.value
                // With no selection nothing is sent and loading is not touched, while otherwise
                // loading is posted before the delete starts.
                if (item != null) {
                    viewModel.loading.postValue(true)
                    val apiHolder = viewModel.shopRepository
                    val wardrobeId = item.orderItemId
                    viewModel.putDisposable(
                            "delete_item",
                            apiHolder.api.deleteShopOrderItem(wardrobeId).subscribeBy(LoadErrorHandler(viewModel), WardrobeReloadAction(viewModel))
                    )
                }
            }
        }
    }
}
