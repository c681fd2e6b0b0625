/*
 * RxJava Action that sets the repository's refreshing flag back to false each time it runs.
 */
package app.channel

class ClearFlagAction(
    val target: ChannelRepository,
) :
    io.reactivex.functions.Action {

    override fun run() {
        target.refreshing.set(false)

    }

}
