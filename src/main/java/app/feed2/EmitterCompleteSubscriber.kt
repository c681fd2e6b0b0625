package app.feed2

class EmitterCompleteSubscriber(private val emitter: bw.p_2<*>) : c30.i_2 {
    /**
     * The message content is ignored; any message just calls a() on the emitter.
     */
    override fun a(message: c30.g_2) {
        emitter.a()
    }
}
