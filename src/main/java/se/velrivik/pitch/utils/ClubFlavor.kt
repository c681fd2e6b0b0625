package se.velrivik.pitch.utils

/** The club's own settings that screens read by the club's name. */
object ClubFlavor {

    /** The shop's help pages (its help sheet opens them). */
    val shopConfig = ShopConfig()

    class ShopConfig(
        val faqLink: String = "https://www.shop.example/sikca-sorulan-sorular/",
        val contactLink: String = "https://www.shop.example/iletisim/"
    )
}
