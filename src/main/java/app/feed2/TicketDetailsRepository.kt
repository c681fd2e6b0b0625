package app.feed2

import api.PitchApi2
import app.db2.TransferRepository

class TicketDetailsRepository(private val forzaApiV5: PitchApi2, val ticketDetailsDao: TransferRepository) {
  /**
   * page and pageSize are passed to getTickets unchanged.
   */
  fun loadTickets(page: Int, pageSize: Int) =
      io.reactivex.internal.operators.single.SingleFlatMap(io.reactivex.internal.operators.single.SingleMap(forzaApiV5.getTickets(page, pageSize), DataResponseMapper2), TicketsMapper(this))
          .n(io.reactivex.schedulers.Schedulers.io())
}
