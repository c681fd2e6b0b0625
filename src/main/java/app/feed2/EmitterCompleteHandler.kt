package app.feed2

class EmitterCompleteHandler(private val emitter: bw.p_2<*>) : c30.i_2 {
    /**
     * Message content is ignored; any reply just calls a() on the emitter.
     */
    override fun a(message: c30.g_2) {
        emitter.a()
    }
}
