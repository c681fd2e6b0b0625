package app.client

/**
 * Maps each client phase to a transfer state and hands the event to the config's callback.
 */
val ResponseTimePluginBody : ev.b_2<ResponseTimeConfig>.() -> Unit = plugin@{

    fun notifyCallback(block: ev.b_2<*>, x: TransferEvent) =
        (block.b as ResponseTimeConfig).callback?.invoke(x)

    // Request events carry zero byte counts.
    on(ev.g_2(mv.b_2.a)) { request ->
        notifyCallback(this@plugin, request.toRequestEvent(TransferEvent.State.STARTED))
    }

    on(ev.g_2(mv.b_2.b)) { request ->
        notifyCallback(this@plugin, request.toRequestEvent(TransferEvent.State.PENDING))
    }

    on(ev.g_2(mv.b_2.c)) { response ->
        notifyCallback(this@plugin, response.toResponseEvent(TransferEvent.State.FINISHED))
    }

    // Both this phase and the next report CACHED.
    on(ev.g_2(ResponsePhases.Phases.Cached)) { response ->
        notifyCallback(this@plugin, response.toResponseEvent(TransferEvent.State.CACHED))
    }

    on(ev.g_2(fv.d_2.i)) { response ->
        notifyCallback(this@plugin, response.toResponseEvent(TransferEvent.State.CACHED))
    }

    on(ev.g_2(mv.b_2.e)) { request ->
        notifyCallback(this@plugin, request.toRequestEvent(TransferEvent.State.CANCELLED))
    }

    on(ev.g_2(mv.b_2.d)) { response ->
        notifyCallback(this@plugin, response.toResponseEvent(TransferEvent.State.FAILED))
    }
}
