package app.feed2

import app.functions.FunctionAdapter
import app.mappers.IndexedMapper

internal class ContentFallback(private val owner: TicketDetailsRepository) : Function1<Throwable, Any> {
    /**
     * The Throwable is ignored. Every failure falls back to the ticket details read from
     * ticketDetailsDao.
     */
    override fun invoke(it: Throwable): Any {
        val details = owner.ticketDetailsDao.getAll()
        val uiModels = io.reactivex.internal.operators.single.SingleMap(details, IndexedMapper(5, UiModelListMapper))
        return io.reactivex.internal.operators.single.SingleMap(uiModels, FunctionAdapter(9, TicketStoreStatusSetter))
    }
}
