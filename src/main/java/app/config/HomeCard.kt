/*
 * Enumerates fourteen home card kinds; their declaration order fixes each ordinal and the values()
 * order.
 */
package app.config

enum class HomeCard {
    MYPOINTS,
    SCORE_PREDICTOR,
    SUBSCRIPTION_SHELF,
    COLLECT_ID,
    SUBSCRIPTION,
    BANNER,
    GAM_BANNER,
    FORZA_GAM_BANNER,
    VOUCHERS,
    TICKETS,
    NOTIFICATIONS,
    WARDROBE,
    INVITE_FRIEND,
    CASHLESS_STANDARD,
}
