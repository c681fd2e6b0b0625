/*
 * Callback for the "ok" reply to a channel leave push. It only logs the channel name together with
 * the reply envelope.
 */
package app.channel

import org.phoenixframework.channels.Envelope
import org.phoenixframework.channels.IMessageCallback
import se.velrivik.pitch.utils.wrapClassName

class ChannelLeaveListener(private val repository: ChannelRepository, private val channelName: String) : IMessageCallback {
    override fun onMessage(reason: Envelope) {
        repository.wrapClassName().silentSink.log("Left channel $channelName: $reason")
    }
}
