/*
 * Serializable model holding one optional follower count, read from the follower_count key.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.client.Analytics")
data class Analytics(
  @SerialName("follower_count") val followerCount: Long? = null,
)
