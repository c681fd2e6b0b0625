/*
 * Builds a fresh ForzaSdkWrapper on every get call. It creates a MatchSdk from the current club
 * session token, the configured locale and the network country reported by the telephony service.
 */
package app.di2

import android.content.Context
import android.telephony.TelephonyManager
import sdk.MatchSdk
import dagger.internal.Factory
import javax.inject.Provider
import se.velrivik.pitch.utils.ClubConfig
import se.velrivik.pitch.utils.CurrentClub
import java.util.Locale

class SdkWrapperProvider(
    private val sdkModule: SdkModule,
    private val context: Provider<Context>
) : Factory<ForzaSdkWrapper> {

    override fun get(): ForzaSdkWrapper {
        val context = context.get()
        val sdkToken = CurrentClub.session.token
        val sdkLocale = ClubConfig.locale()
        // Without a configured locale, the device default is used as a language tag such as en-GB.
        // Debug is always off.
        return ForzaSdkWrapper(
            MatchSdk(
                token = sdkToken,
                locale = sdkLocale?.toString() ?: Locale.getDefault().toLanguageTag(),
                countryCode = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso,
                debug = false
            )
        )
    }
}
