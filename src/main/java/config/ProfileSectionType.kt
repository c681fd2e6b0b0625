package config

/**
 * The profile's sections as the club's sections config names them; each name equals the key() of
 * the ProfileFragment section it stands for.
 */
enum class ProfileSectionType {
    SCORE_PREDICTOR, MYPOINTS, SUBSCRIPTION_SHELF, COLLECT_ID, SUBSCRIPTION, BANNER, GAM_BANNER,
    FORZA_GAM_BANNER, VOUCHERS, TICKETS, NOTIFICATIONS, WARDROBE, INVITE_FRIEND, CASHLESS_STANDARD
}
