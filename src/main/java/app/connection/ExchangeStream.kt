package app.connection

import q20.d_2
import s20.g_2
import s20.h_2

/** Streams that report completion to the owning [exchange] when closed. */
internal class ExchangeStream(
  source2: h_2,
  sink2: g_2,
  private val exchange: Exchange,
) : d_2.c_2(source2, sink2) {
  /**
   * Closing always reports a successful finish with no IOException, whatever state the streams are
   * in.
   */
  override fun close() {
    exchange.finishExchange(true, success = true, ioException = null)
  }
}
