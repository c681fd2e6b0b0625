/*
 * Holds shop jersey-customization choices and shop login flags in a private "ShopPreferences" file
 * through one shared instance. Each property is a typed preference object created lazily on first
 * use and keyed by a companion constant. clearAll removes every listed key. setStep and
 * setInscriptionName turn null or blank input into a clear instead of a write.
 */
package app.preferences

import android.annotation.SuppressLint
import android.content.Context
import se.velrivik.pitch.model.entities.response.JerseyPlayer
import se.velrivik.pitch.model.entities.response.shop.GSSLoginState
import se.velrivik.pitch.model.entities.shop.CustomizationStep
import se.velrivik.pitch.model.entities.shop.InscriptionOption

class ShopPreferences private constructor(context: Context) :
    BasePreferences(context, context.getSharedPreferences("ShopPreferences", Context.MODE_PRIVATE), false) {

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: ShopPreferences? = null

        fun getInstance(context: Context) = instance ?: synchronized(this) {
            instance ?: ShopPreferences(context.applicationContext).also {
                instance = it
            }
        }

        /**
         * These keys are used both by the properties below and by clearAll, so a new key must also
         * be added to the clearAll list if it is to be wiped.
         */
        private const val INSCRIPTION_NAME = "INSCRIPTION_NAME"
        private const val INSCRIPTION_NUMBER = "INSCRIPTION_NUMBER"
        private const val INSCRIPTION_OPTION = "INSCRIPTION_OPTION"
        private const val INSCRIPTION_STEP = "INSCRIPTION_STEP"
        private const val GSS_STATE = "GSS_STATE"
        private const val PLAYER_FOR_JERSEY = "PLAYER_FOR_JERSEY"
        private const val PREMIUM_ONLY_BANNER_CLOSED = "PREMIUM_ONLY_BANNER_CLOSED"
        private const val GSS_TOKEN_EXPIRED = "GSS_TOKEN_EXPIRED"
        private const val GSS_EMAIL_VERIFICATION_REQUIRED = "GSS_EMAIL_VERIFICATION_REQUIRED"
        private const val FIRST_VISIT = "FIRST_VISIT"
        private const val LOGIN_ENABLED = "LOGIN_ENABLED"

    }

    val premiumOnlyBannerClosed by lazy {
        BooleanPreference(
            PREMIUM_ONLY_BANNER_CLOSED,
            false
        )
    }
    val inscriptionName: Preference<String> by lazy { StringPreference(INSCRIPTION_NAME, "") }
    /**
     * -1 is returned when no inscription number has been stored.
     */
    val inscriptionNumber by lazy {
        IntPreference(INSCRIPTION_NUMBER, -1)
    }
    val inscriptionStep by lazy {
        GsonPreference(
            INSCRIPTION_STEP,
            valueType = CustomizationStep::class.java,
            default = CustomizationStep.SUPPOSED
        )
    }
    val inscriptionOption by lazy {
        GsonPreference(INSCRIPTION_OPTION,
            valueType = InscriptionOption::class.java,
            default = InscriptionOption.SELF_INPUT)
    }
    val playerForJersey by lazy {
        // The class is cast to its nullable form so that null can serve as the default when no
        // player is stored.
        GsonPreference<JerseyPlayer?>(PLAYER_FOR_JERSEY, valueType = JerseyPlayer::class.java as Class<JerseyPlayer?>, default = null)
    }
    /**
     * With nothing stored, the state reads as needSync = false and login = false.
     */
    val gssLoginState by lazy {
        GsonPreference(
            GSS_STATE,
            valueType = GSSLoginState::class.java,
            default = GSSLoginState(needSync = false, login = false)
        )
    }
    val gssTokenExpired by lazy {
        BooleanPreference(GSS_TOKEN_EXPIRED, false)
    }

    val gssEmailVerificationRequired by lazy {
        BooleanPreference(GSS_EMAIL_VERIFICATION_REQUIRED, false)
    }

    /**
     * Defaults to true, so the value reads true on a fresh file and after clearAll.
     */
    val firstVisit by lazy { BooleanPreference(FIRST_VISIT, true) }

    val loginEnabled by lazy { BooleanPreference(LOGIN_ENABLED, false) }

    fun clearAll() {
        listOf(
            INSCRIPTION_NAME,
            INSCRIPTION_NUMBER,
            INSCRIPTION_OPTION,
            INSCRIPTION_STEP,
            PLAYER_FOR_JERSEY,
            PREMIUM_ONLY_BANNER_CLOSED,
            GSS_STATE,
            GSS_TOKEN_EXPIRED,
            GSS_EMAIL_VERIFICATION_REQUIRED,
            FIRST_VISIT,
            LOGIN_ENABLED
        ).forEach {
            // Each key gets its own edit and apply. apply updates the in-memory values at once and
            // writes to disk asynchronously.
            preferences.edit().remove(it).apply()
        }
    }


    /**
     * A null step clears the stored value rather than saving null.
     */
    fun setStep(step: CustomizationStep?) {
        if (step == null) inscriptionStep.clear() else
            inscriptionStep.value = step
    }

    fun setInscriptionName(playerName: String?) {
        // Blank input such as "  " clears the name. Any other name is stored as given, without
        // trimming.
        if (playerName.isNullOrBlank()) inscriptionName.clear() else inscriptionName.value = playerName
    }

}
