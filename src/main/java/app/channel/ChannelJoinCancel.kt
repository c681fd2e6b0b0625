package app.channel

import app.feed2.EmitterTask
import java.io.IOException
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelJoinCancel(private val channel: ChannelWithJoinPayload, private val repository: ChannelRepository, private val channelName: String) : fw.d_2 {
    @Throws(IOException::class)
    override fun cancel() {
        // A successful leave is logged, and a failed leave is handled by EmitterTask.
        channel.channel.b().apply {
            b("ok", ChannelLeaveListener(repository, channelName))
            b("error", EmitterTask(2, repository, channelName))
        }
    }
}
