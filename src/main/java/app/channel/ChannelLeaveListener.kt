package app.channel

import se.velrivik.pitch.utils.wrapClassName

class ChannelLeaveListener(private val repository: ChannelRepository, private val channelName: String) : c30.i_2 {
    /**
     * Logs the leave and its reason. Nothing else reacts to a successful leave.
     */
    override fun a(reason: c30.g_2) {
        repository.wrapClassName().silentSink.a("Left channel $channelName: $reason")
    }
}
