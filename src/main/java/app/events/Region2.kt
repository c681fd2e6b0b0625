/*
 * Serializable region with a required id and name, whose toString labels itself "Region" instead
 * of "Region2".
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.Region")
data class Region2(
    @SerialName("id")
    val id: Long,
    @SerialName("name")
    val name: String,
) {
    override fun toString(): String = "Region(id=$id, name=$name)"
}
