/*
 * Stores TicketDetailDBModel rows by transfer id: reads all of them or one as a Single, deletes
 * one, and has no removeAll.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Single

import app.feed.model.TicketDetailDBModel

interface TransferRepository : Repository<TicketDetailDBModel> {

    fun findAll(): Single<List<TicketDetailDBModel>>

    fun findByTransferId(transferId: Long): Single<TicketDetailDBModel>

    fun deleteByTransferId(transferId: Long): Completable

}
