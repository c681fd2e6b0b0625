package se.velrivik.pitch.analytics.taxonomy.subscription

/** The screen from which the premium offer was opened (the premium screens' premiumPath argument). */
enum class SubscriptionSourceView {
    ARTICLE, FEED, FORUM, LIVESTREAM, NO_ARGUMENT, ONBOARDING, PROFILE, SHOP, SOCIAL, STARTING_11, STORY, VIDEO
}
