package se.velrivik.pitch.model.entities.response

import app.converters.NotificationChannelType
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import se.velrivik.pitch.model.entities.Gender
import se.velrivik.pitch.model.entities.Role
import se.velrivik.pitch.model.entities.oauth.OauthProvider
import se.velrivik.pitch.model.entities.onboarding.OnboardingDetails

/** A user of the app as the backend sends it (`user/me`, comment authors, feed authors). */
data class User(
    @SerializedName("id") val id: Long = 0L,
    @SerializedName("first_name") val firstName: String? = null,
    @SerializedName("last_name") val lastName: String? = null,
    @SerializedName("username") val username: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("email_verified") val isEmailConfirmed: Boolean = false,
    @SerializedName("phone_number") val phoneNumber: String? = null,
    @SerializedName("role") val role: Role? = null,
    @SerializedName("status") val status: UserStatus = UserStatus.ONBOARDING,
    @SerializedName("gold_member") val isGoldMember: Boolean = false,
    @SerializedName("can_access_premium_content") val canAccessPremiumContent: Boolean = false,
    @SerializedName("notifications_muted") val notificationsMuted: Boolean = false,
    @SerializedName("favorite_player_id") val favoritePlayerId: String? = null,
    @SerializedName("favorite_player_image_url") val favoritePlayerImageUrl: String? = null,
    @SerializedName("favorite_player_lineup_shirt_number") val favoritePlayerShirtNumber: Int? = null,
    @SerializedName("jersey_image_url") val jerseyImageUrl: String? = null,
    @SerializedName("gender") val gender: Gender? = null,
    @SerializedName("birthday") val birthday: Date? = null,
    @SerializedName("street_address") val streetAddress: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("country") val country: String? = null,
    @SerializedName("formatted_fan_id") val formattedFanId: String? = null,
    @SerializedName("first_season") val firstSeason: Date? = null,
    @SerializedName("jerseys_count") val jerseysCount: Int? = null,
    @SerializedName("matches_count") val matchesCount: Int? = null,
    @SerializedName("is_last_jersey_owner") val isLastJerseyOwner: Boolean? = null,
    @SerializedName("is_player") val isPlayer: Boolean? = null,
    @SerializedName("jersey_size") val jerseySize: String? = null,
    @SerializedName("allow_club_updates") val allowClubUpdates: Boolean? = null,
    @SerializedName("oauth_providers") val oauthProviders: List<OauthProvider>? = null,
    @SerializedName("onboarding_details") val onboardingDetails: OnboardingDetails? = null,
    @SerializedName("notifications_subscribed_channels") val notificationsSubscribedChannels: List<NotificationChannelType>? = null
) : Serializable {

    /** First and last name with a space between; either alone when the other is missing. */
    val fullName: String
        get() = listOfNotNull(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")

    /** The name shown over a post: the full name, else the username. */
    val titleFullName: String
        get() = fullName.ifEmpty { username.orEmpty() }

    /** The initials of the first and last name, upper case ("Alex Berg" gives "AB"). */
    val fullNameFirstLetters: String
        get() = listOfNotNull(firstName, lastName).mapNotNull { it.trim().firstOrNull()?.uppercaseChar() }
            .joinToString("")

    val firstNameUpperCase: String?
        get() = firstName?.uppercase()

    val lastNameUpperCase: String?
        get() = lastName?.uppercase()

    val isAdmin: Boolean
        get() = role == Role.ADMIN

    /** Club, admin, moderator and player accounts carry the verified mark; fans don't. */
    val isVerified: Boolean
        get() = role != null && role != Role.FAN

    /** The role as shown beside a comment ("club_network_member" reads "club network member"). */
    fun getRoleString(): String? = role?.name?.lowercase()?.replace('_', ' ')

    /** Ads are shown to users without premium access. */
    fun shouldShowAds(): Boolean = !canAccessPremiumContent
}
