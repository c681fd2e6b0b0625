package app.channel

class ClearFlagAction(
    val target: ChannelRepository,
) :
    fw.a_2 {

    override fun run() {
        // Running this more than once is harmless; refreshing simply stays false.
        target.refreshing.set(false)

    }

}
