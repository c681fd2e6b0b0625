package app.db2

import app.feed.model.TicketDetailDBModel

/**
 * Repository of TicketDetailDBModel whose lookup and deletion use a Long transfer id.
 */
interface TransferRepository : Repository<TicketDetailDBModel> {

    fun findAll(): pw.b_2<*>

    fun findByTransferId(transferId: Long): pw.b_2<*>

    fun deleteByTransferId(transferId: Long): kw.i_2

}
