/*
 * Sex encoded as lowercase names; having no unknown constant, Player2 leaves it null when absent.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.Sex")
enum class Sex {
    @SerialName("male")
    Male,

    @SerialName("female")
    Female,

    @SerialName("mixed")
    Mixed,
}
