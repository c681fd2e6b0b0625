/*
 * Serializable manager record; only id is required, and every other field defaults to null when
 * absent.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.Manager")
data class Manager(
    @SerialName("id") val id: Long,
    @SerialName("birthdate") @Serializable(with = kotlinx.datetime.serializers.LocalDateIso8601Serializer::class) val birthDate: kotlinx.datetime.LocalDate? = null,
    @JvmField
    @SerialName("first_name") val firstName: String? = null,
    @JvmField
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("nickname") val nickname: String? = null,
    @SerialName("sex") val sex: Sex? = null,
)
