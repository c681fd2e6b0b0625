/*
 * Leaves the channel when its join observable is disposed. The leave push's "ok" reply is logged
 * by ChannelLeaveListener, and its "error" reply goes to EmitterTask.
 */
package app.channel

import app.feed2.EmitterTask
import io.reactivex.functions.Cancellable
import java.io.IOException
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelJoinCancel(private val channel: ChannelWithJoinPayload, private val repository: ChannelRepository, private val channelName: String) : Cancellable {
    @Throws(IOException::class)
    override fun cancel() {
        channel.channel.leave().apply {
            receive("ok", ChannelLeaveListener(repository, channelName))
            receive("error", EmitterTask(2, repository, channelName))
        }
    }
}
