package app.feed2

import api.PitchApi2
import app.db2.TransferRepository

class TicketDetailsRepository(private val forzaApiV5: PitchApi2, private val ticketDetailsDao: TransferRepository) {
  /**
   * page and pageSize are passed to getTickets unchanged.
   */
  fun loadTickets(page: Int, pageSize: Int) =
      pw.k_2(pw.p_2(forzaApiV5.getTickets(page, pageSize), DataResponseMapper2), TicketsMapper(this))
          .n(qx.a_2.c)
}
