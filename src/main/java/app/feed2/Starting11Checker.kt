/*
 * Decides from a channel's join payload whether starting eleven is on for teamId. The payload is
 * parsed as a SocketResponse of ClubSocketConfig, and the enabled-teams list is searched. On no
 * match it returns an Observable that fails; otherwise it returns one created from
 * Starting11ChannelJoiner with the channel, repository and clubId.
 */
package app.feed2

import se.velrivik.pitch.model.entities.response.SocketResponse
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload
import se.velrivik.pitch.model.entities.starting11.ClubSocketConfig

class Starting11Checker(
    private val chatSocket: Starting11Repository,
    private val teamId: String,
    private val clubId: Long
) : (ChannelWithJoinPayload) -> io.reactivex.Observable<*> {
    override fun invoke(channelWithPayload: ChannelWithJoinPayload): io.reactivex.Observable<*> {
        // joinPayload is turned into a string and parsed again; a payload that doesn't fit this
        // type makes fromJson throw here.
        val response: SocketResponse<ClubSocketConfig> = chatSocket.gson.fromJson(
            channelWithPayload.joinPayload.toString(),
            ClubSocketConfigTypeToken().type
        )

        val starting11Enabled: List<String>? = response.response.starting11EnabledTeams
        // A null list counts as no team enabled, and the team must match exactly as a string.
        return if (starting11Enabled == null || !starting11Enabled.contains(teamId)) {
            // The Error reaches subscribers on subscription instead of being thrown from invoke.
            io.reactivex.internal.operators.observable.ObservableError<Any>(
                io.reactivex.internal.functions.Functions.justCallable(Error("starting 11 not supported"))
            )
        } else {
            io.reactivex.internal.operators.observable.ObservableCreate<Any>(
                Starting11ChannelJoiner(channelWithPayload, chatSocket, clubId)
            )
        }
    }
}
