package app.feed2

import api.ClubApi
import api.PitchApi2
import app.channel.ChannelRepository
import com.google.gson.Gson

/**
 * Bound in the screen component (clock); it holds the apis, the socket channels and the Gson its
 * factory hands it, as no caller reads more of it.
 */
class NavigationStack(
    val api: PitchApi2,
    val clubApi: ClubApi,
    val channelRepository: ChannelRepository,
    val gson: Gson,
)
