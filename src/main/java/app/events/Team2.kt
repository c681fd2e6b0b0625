/*
 * Serializable team record whose snake_case keys map onto camelCase properties; only id, name and
 * region are required, and missing optional keys fall back to null, false or an empty colour list.
 */
package app.events

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.forzafootball.client.Team")
public data class Team2(
    val id: Long,
    val name: String,
    val sex: Sex? = null,
    @SerialName("age_group")
    val ageGroup: Int? = null,
    @SerialName("national")
    val isNational: Boolean = false,
    @SerialName("main_color")
    val mainColor: List<Int>? = listOf(),
    val region: Region2,
    val analytics: Analytics? = null
) {
    /**
     * Labels the output "Team" instead of the class name and lists every constructor property in
     * declaration order.
     */
    override fun toString(): String =
        "Team(id=$id, name=$name, sex=$sex, ageGroup=$ageGroup, isNational=$isNational, mainColor=$mainColor, region=$region, analytics=$analytics)"

    public companion object
}
