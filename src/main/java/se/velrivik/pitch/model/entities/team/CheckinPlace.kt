package se.velrivik.pitch.model.entities.team

import androidx.lifecycle.LifecycleOwner
import app.binding.ItemBinding
import app.chat.listeners.ItemClickListener
import com.ajansnaber.goztepe.R

/** A place the user can check in from (dialog_checkin_options); each row shows its logo and name. */
enum class CheckinPlace(val stringResId: Int, val drawableResId: Int) {
    STADIUM(R.string.checkin_place_stadium, R.drawable.ic_stadium_placeholder),
    ELSEWHERE(R.string.checkin_place_elsewhere, R.drawable.ic_club_logo);

    companion object {
        /** The fixed list the dialog shows. */
        @JvmStatic
        val ITEMS: Array<CheckinPlace> = values()

        /** The row binding (item_checkin_option): the place is variable 87, the listener variable 149. */
        @JvmStatic
        fun getBinding(owner: LifecycleOwner?, listener: ItemClickListener<*>?): ItemBinding<CheckinPlace> =
            ItemBinding.builder<CheckinPlace>(R.layout.item_checkin_option)
                .setItemVariableId(87)
                .putExtra(149, listener)
                .setLifecycleOwner(owner)
                .build()
    }
}
