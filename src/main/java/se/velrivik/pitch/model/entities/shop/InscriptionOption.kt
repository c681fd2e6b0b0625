package se.velrivik.pitch.model.entities.shop

import com.ajansnaber.goztepe.R

/** How a shirt's print is chosen: typed in, or taken from a player; titleRes names its tab. */
enum class InscriptionOption(val titleRes: Int) {
    SELF_INPUT(R.string.inscription_option_self_input),
    PLAYER_SELECTION(R.string.inscription_option_player_selection)
}
