/*
 * Returns true only when the club config parsed with Gson from the join payload lists teamId among
 * its MiveTix-enabled teams, and the app-wide miveTixEnabled flag is also set. A missing config or
 * team list counts as false. The payload is parsed before the flag is checked, so a malformed
 * payload throws even when the feature is off.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.model.entities.starting11.ClubSocketConfig
import se.velrivik.pitch.utils.AppConfig

class MiveTixEnabledCheck(private val repository: MiveTixRepository, private val teamId: String) : (ChannelWithJoinPayload) -> Boolean {

    override fun invoke(channelWithJoinPayload: ChannelWithJoinPayload): Boolean {
        return ((repository.gson.fromJson<SocketResponse<ClubSocketConfig>>(channelWithJoinPayload.joinPayload.toString(), ClubSocketConfigTypeToken().type).response as ClubSocketConfig).miveTixConfig
                ?.enabledTeamsList
                ?.contains(teamId) ?: false)
            && AppConfig.features.miveTixEnabled
    }
}
