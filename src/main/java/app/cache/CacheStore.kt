package app.cache

import api.PitchApi
import app.channel.ChannelRepository
import com.google.gson.Gson

/** The session's content store on the pitch API and its socket channels. */
class CacheStore(val api: PitchApi, val socketRepository: ChannelRepository, val gson: Gson)
