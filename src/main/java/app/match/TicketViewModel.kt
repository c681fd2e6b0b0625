package app.match

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.feed2.ContentFallback
import app.feed2.DataResponseUnwrapper
import app.feed2.SortTicketsByKickOff
import app.feed2.TicketListMapper
import app.state.EmptyState
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel
import se.velrivik.pitch.utils.ComponentDelegatingApplication
import se.velrivik.pitch.utils.mapLiveData

class TicketViewModel(
    app: Application
) : ComponentDelegatingApplication(app) {

    private val mutableTickets = MutableLiveData<List<TicketDetailUiModel>>()
    val tickets: MutableLiveData<List<TicketDetailUiModel>> = mutableTickets
    /**
     * An empty list, or a first ticket that is not a season type, gives the match title.
     */
    val ticketTitle = tickets.mapLiveData { tickets ->
        if (tickets.isEmpty() || !tickets[0].type.isSeason()) {
            R.string.your_ticket_match
        } else {
            R.string.your_ticket_season
        }
    }

    /**
     * Stays loading until the pipeline posts an empty, error or cleared state.
     */
    val uiState = MutableLiveData<ViewState>(LoadingState())

    fun loadTicketDetails() {
        val repository = ticketRepository()
        val unwrapped = pw.p_2(repository.loadTickets(0, 10)) { DataResponseUnwrapper(it) }
        val ticketListMapper = TicketListMapper(repository)
        val withModels = pw.k_2(unwrapped) { ticketListMapper(it) }
        val sorted = pw.p_2(withModels) { SortTicketsByKickOff(it) }
        val contentFallback = ContentFallback(repository)
        val withFallback = pw.s(sorted) { contentFallback(it) }
        // Any failure becomes ErrorState with a new Throwable, so the original cause is not
        // carried into the UI state.
        val withErrorState = pw.f_2(withFallback) {
            uiState.postValue(ErrorState(Throwable(), ReloadAction(this)))
        }
        // An empty result shows the empty state; otherwise NullState clears any loading or error
        // state.
        val withResult = pw.i_2(withErrorState) { list ->
            if (list.isEmpty()) {
                uiState.postValue(EmptyState(
                    R.string.your_tickets,
                    R.string.tickets_empty_state_description
                ))
            } else {
                uiState.postValue(NullState)
            }
            // The list is posted in both cases, so an empty list also replaces older tickets.
            mutableTickets.postValue(list)
        }
        addDisposable("get-ticket-detail", px.a_2.h(withResult, null, null, 3))
    }

    /**
     * Persists the ticket's database model; completion and errors are reported through the model
     * itself.
     */
    fun saveTicket(ticketDetailUiModel: TicketDetailUiModel) {
        val repository = ticketRepository()
        val insertion = repository.ticketDetailsDao.insert(ticketDetailUiModel.toDbModel()).k(qx.a_2.c)
        // The model is marked as saved as soon as the insert is subscribed to.
        val withSubscribe = kw.m_2(insertion, { ticketDetailUiModel.saveTicket() }, hw.a_2.d, hw.a_2.c)
        val withComplete = kw.m_2(withSubscribe, hw.a_2.d, hw.a_2.d, SaveCompleteAction(ticketDetailUiModel, 1))
        val withError = kw.m_2(withComplete, hw.a_2.d, {
            ticketDetailUiModel.errorTicketLoading(it, TicketDetailOpener(ticketDetailUiModel, this))
        }, hw.a_2.c)
        addDisposable("save_ticket", withError.i())
    }

    fun deleteTicket(ticketDetailUiModel: TicketDetailUiModel) {
        val repository = ticketRepository()
        // Deletion is keyed by the plid of the converted database model.
        val plid = ticketDetailUiModel.toDbModel().plid
        val deletion = repository.ticketDetailsDao.deleteById(plid).k(qx.a_2.c)
        // The model is marked as deleted as soon as the delete is subscribed to.
        val withSubscribe = kw.m_2(deletion, { ticketDetailUiModel.deleteTicket() }, hw.a_2.d, hw.a_2.c)
        val withComplete = kw.m_2(withSubscribe, hw.a_2.d, hw.a_2.d, DeleteCompleteAction(ticketDetailUiModel, 1))
        val withError = kw.m_2(withComplete, hw.a_2.d, {
            ticketDetailUiModel.errorTicketLoading(it, DeleteTicketErrorAction(ticketDetailUiModel, this))
        }, hw.a_2.c)
        addDisposable("save_ticket", withError.i())
    }

}
