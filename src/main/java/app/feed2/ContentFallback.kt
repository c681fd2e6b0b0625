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
        val uiModels = pw.p_2(details, IndexedMapper(5, UiModelListMapper))
        return pw.p_2(uiModels, FunctionAdapter(9, TicketStoreStatusSetter))
    }
}
