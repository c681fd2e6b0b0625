package se.velrivik.pitch.utils

import app.config.AppSettings

/** The club's own settings that screens read by the club's name. */
object ClubFlavor {

    /** The shop's help pages (its help sheet opens them). */
    val shopConfig = ShopConfig()

    /** The current club's settings as the text converters read them (config().upperCaseEnabled). */
    val awayLogoProvider: AppSettings get() = AppSettings.instance

    /** The comment rows read the club's avatar and admin switches here. */
    object HomeLogoProvider {
        @JvmStatic
        val flagSet: AppSettings.FlagSet? = AppSettings.FlagSet(isAvatarEnabled = true, isAdminEnabled = true)
    }

    class ShopConfig(
        val faqLink: String = "https://www.shop.example/sikca-sorulan-sorular/",
        val contactLink: String = "https://www.shop.example/iletisim/"
    )
}
