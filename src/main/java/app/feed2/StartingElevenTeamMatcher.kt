/*
 * Parses a channel's join payload as SocketResponse<ClubSocketConfig> and tests whether its
 * starting-11 enabled teams contain teamId.
 */
package app.feed2

import com.google.gson.Gson
import kotlin.jvm.internal.Lambda
import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.model.entities.starting11.ClubSocketConfig

class StartingElevenTeamMatcher(val helper: Starting11Repository, val teamId: String) :
	Lambda<Boolean>(1), (ChannelWithJoinPayload) -> Boolean {
	override fun invoke(channel: ChannelWithJoinPayload): Boolean {
		val gson: Gson = helper.gson
		val type = ClubSocketConfigTypeToken().type
		val socketResponse: SocketResponse<ClubSocketConfig> = gson.fromJson(channel.joinPayload.toString(), type)
		// A null team list yields false instead of throwing; a list holding teamId yields true.
		return socketResponse.response.starting11EnabledTeams?.contains(teamId) == true
	}
}
