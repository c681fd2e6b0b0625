package app.feed2

import api.ClubApi
import api.PitchApi2
import app.channel.ChannelRepository
import app.share.SharePendingEvent
import com.google.gson.Gson
import java.util.Stack

/**
 * Bound in the screen component (clock); it holds the apis, the socket channels and the Gson its
 * factory hands it. ShareHelper pushes each share it opens the chooser for; ShareEventReceiver pops
 * it when the chooser reports the target and keeps the completed share under its item's hash.
 */
class NavigationStack(
    val api: PitchApi2,
    val clubApi: ClubApi,
    val channelRepository: ChannelRepository,
    val gson: Gson,
) {
    val pendingShareStack = Stack<SharePendingEvent>()
    val pendingEvents = HashMap<Int, SharePendingEvent>()
}
