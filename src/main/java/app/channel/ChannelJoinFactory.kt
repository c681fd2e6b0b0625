/*
 * Turns a joined channel into a cold observable. The setup function, repository and name are fixed
 * at construction, and each subscription runs a new ChannelJoinAction. subscribeChannel passes it
 * to flatMapObservable as the mapper.
 */
package app.channel

import org.phoenixframework.channels.Channel
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import se.velrivik.pitch.model.entities.socket.ChannelWithJoinPayload

class ChannelJoinFactory(
        private val setupFun: (Channel, ObservableEmitter<Any>) -> Unit,
        private val repository: ChannelRepository,
        private val channelName: String
) : (ChannelWithJoinPayload) -> Observable<Any> {

    override fun invoke(channel: ChannelWithJoinPayload): Observable<Any> {
        return Observable.create(ChannelJoinAction(setupFun, channel, repository, channelName))
    }
}
