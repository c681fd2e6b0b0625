/*
 * Fetches one page of tickets from the v5 API and converts each ticket to a TicketDetailUiModel,
 * keeping page number, page size, totals and updatedAt. It then flat-maps the converted response
 * through a TicketsMapper built with this repository. The whole chain subscribes on the IO
 * scheduler.
 */
package app.feed2

import api.PitchApi2
import app.db2.TransferRepository
import se.velrivik.pitch.model.entities.response.DataResponse
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel
import se.velrivik.pitch.model.entities.ticket.model.toUiModel

class TicketDetailsRepository(private val forzaApiV5: PitchApi2, val ticketDetailsDao: TransferRepository) {
  fun loadTickets(page: Int, pageSize: Int): io.reactivex.Single<DataResponse<TicketDetailUiModel>> =
      forzaApiV5.getTickets(page, pageSize)
          .map { response ->
              DataResponse(response.data.map { it.toUiModel() }, response.pageNumber, response.pageSize,
                  response.totalEntries, response.totalPages, response.updatedAt)
          }
          .flatMap(TicketsMapper(this))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
}
