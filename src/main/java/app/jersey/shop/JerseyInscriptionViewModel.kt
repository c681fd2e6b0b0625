/*
 * Backs the jersey inscription form with four ChangeNotifyingLiveData fields: option, name, number
 * and selected player. Each is seeded from ShopPreferences, and the name and number can also be
 * filled from the current user. Their callbacks re-run isInputValid and post the result to
 * submitEnabledLiveData. saveInscription writes the form back to ShopPreferences, taking the name
 * and number from the selected player in player-selection mode.
 */
package app.jersey.shop

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.preferences.ShopPreferences
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.CurrentUser
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.shop.InscriptionOption
import se.velrivik.pitch.utils.ChangeNotifyingLiveData

class JerseyInscriptionViewModel(
    val shopPreferences: ShopPreferences,
    val resources: Resources
) {

    @JvmField val inscriptionOption = ChangeNotifyingLiveData<InscriptionOption>(
        callback = { _, _ ->  submitEnabledLiveData.postValue(isInputValid(this) )}
    ).apply {
        addSource(shopPreferences.inscriptionOption.asLiveData()) { option -> postValue(option) }
    }

    @JvmField val inscriptionName = ChangeNotifyingLiveData<String>(
        callback =  { _, _ ->  submitEnabledLiveData.postValue(isInputValid(this) )}
    ).apply {
        addSource(shopPreferences.inscriptionName.asLiveData()) { name -> postValue(name) }
        addSource(CurrentUser.currentUserFlow) { user ->
            if (value.isNullOrBlank() && user != null) {
                val lastName = user.lastName?.let {
                    val maxLength = resources.getInteger(R.integer.shop_jersey_name_max_length)
                    it.substring(0, minOf(it.length, maxLength))
                }
                postValue(lastName)
            }
        }
    }
    @JvmField val inscriptionNumber = ChangeNotifyingLiveData<String>(
        callback =  { _, _ ->  submitEnabledLiveData.postValue(isInputValid(this) )}
    ).apply {
        addSource(shopPreferences.inscriptionNumber.asLiveData()) { rawNumber ->
            // A stored -1 is not shown
            if (rawNumber != -1) {
                postValue(rawNumber.toString())
            }
        }
        addSource(CurrentUser.currentUserFlow) { user ->
            if (value == null && user != null) {
                user.favoritePlayerShirtNumber?.let { postValue(it.toString()) }
            }
        }
    }
    /**
     * Choosing a player copies its full name and number into the name and number fields. A null
     * selection leaves those fields unchanged.
     */
    val selectedPlayerLiveData: MutableLiveData<JerseyPlayer> by lazy {
        ChangeNotifyingLiveData<JerseyPlayer>(
            callback =  { _, new: JerseyPlayer? ->
                if(new != null) {
                    inscriptionName.postValue(new.fullName)
                    inscriptionNumber.postValue(new.number)
                }
                submitEnabledLiveData.postValue(isInputValid(this) )
            }
        ).apply {
            addSource(shopPreferences.playerForJersey.asLiveData()) { Player -> postValue(Player) }
        }
    }

    /**
     * Created lazily on first use, with the validity computed at that moment; the field callbacks
     * post later values.
     */
    val submitEnabledLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData(isInputValid(this))
    }

    fun isInputValid(viewModel: JerseyInscriptionViewModel): Boolean {
        return when(viewModel.inscriptionOption.value) {
            // No option counts as self input, which needs a non-blank name and a non-blank
            // number.
            InscriptionOption.SELF_INPUT, null -> (viewModel.inscriptionName.value?.isNotBlank() ?: false) && !viewModel.inscriptionNumber.value.isNullOrBlank()
            // Player mode needs only a chosen player and ignores the name and number fields.
            InscriptionOption.PLAYER_SELECTION -> viewModel.selectedPlayerLiveData.value != null
        }
    }

    /**
     * A null option clears the stored option rather than writing null.
     */
    fun saveInscription() {
        val option = inscriptionOption.value
        if (option == null) {
            shopPreferences.inscriptionOption.clear()
        } else {
            shopPreferences.inscriptionOption.value = option
        }
        if (option == InscriptionOption.PLAYER_SELECTION) {
            val player = selectedPlayerLiveData.value
            shopPreferences.setInscriptionName(player?.fullName)
            // The number is stored only when it parses as an Int: "10" stores 10, while a blank or
            // non-numeric value such as "10a" clears it.
            val shirtNumber = player?.number?.toIntOrNull()
            if (shirtNumber == null) {
                shopPreferences.inscriptionNumber.clear()
            } else {
                shopPreferences.inscriptionNumber.value = shirtNumber
            }
            shopPreferences.playerForJersey.value = player
        } else {
            // Self input saves the typed fields and clears the stored player.
            shopPreferences.setInscriptionName(inscriptionName.value)
            val shirtNumber = inscriptionNumber.value?.toIntOrNull()
            if (shirtNumber == null) {
                shopPreferences.inscriptionNumber.clear()
            } else {
                shopPreferences.inscriptionNumber.value = shirtNumber
            }
            shopPreferences.playerForJersey.value = null
        }
    }
}
