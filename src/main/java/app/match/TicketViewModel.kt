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
import io.reactivex.schedulers.Schedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.subscribeBy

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
        val unwrapped = repository.loadTickets(0, 10).map { DataResponseUnwrapper(it) }
        val ticketListMapper = TicketListMapper(repository)
        val withModels = unwrapped.flatMap { ticketListMapper(it) }
        val sorted = withModels.map { SortTicketsByKickOff(it) }
        val contentFallback = ContentFallback(repository)
        val withFallback = pw.s(sorted) { contentFallback(it) }
        // Any failure becomes ErrorState with a new Throwable, so the original cause is not
        // carried into the UI state.
        val withErrorState = withFallback.doOnError {
            uiState.postValue(ErrorState(Throwable(), retryAction = ReloadAction(this)))
        }
        // An empty result shows the empty state; otherwise NullState clears any loading or error
        // state.
        val withResult = withErrorState.doOnSuccess { list ->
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
        putDisposable("get-ticket-detail", withResult.subscribeBy())
    }

    /**
     * Persists the ticket's database model; completion and errors are reported through the model
     * itself.
     */
    fun saveTicket(ticketDetailUiModel: TicketDetailUiModel) {
        val repository = ticketRepository()
        val insertion = repository.ticketDetailsDao.insert(ticketDetailUiModel.toDbModel()).k(Schedulers.io())
        // The model is marked as saved as soon as the insert is subscribed to.
        val withSubscribe = kw.m_2(insertion, { ticketDetailUiModel.saveTicket() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        val withComplete = kw.m_2(withSubscribe, Functions.emptyConsumer(), Functions.emptyConsumer(), SaveCompleteAction(ticketDetailUiModel, 1))
        val withError = kw.m_2(withComplete, Functions.emptyConsumer(), {
            ticketDetailUiModel.errorTicketLoading(it, TicketDetailOpener(ticketDetailUiModel, this))
        }, Functions.EMPTY_ACTION)
        putDisposable("save_ticket", withError.i())
    }

    fun deleteTicket(ticketDetailUiModel: TicketDetailUiModel) {
        val repository = ticketRepository()
        // Deletion is keyed by the plid of the converted database model.
        val plid = ticketDetailUiModel.toDbModel().plid
        val deletion = repository.ticketDetailsDao.deleteById(plid).k(Schedulers.io())
        // The model is marked as deleted as soon as the delete is subscribed to.
        val withSubscribe = kw.m_2(deletion, { ticketDetailUiModel.deleteTicket() }, Functions.emptyConsumer(), Functions.EMPTY_ACTION)
        val withComplete = kw.m_2(withSubscribe, Functions.emptyConsumer(), Functions.emptyConsumer(), DeleteCompleteAction(ticketDetailUiModel, 1))
        val withError = kw.m_2(withComplete, Functions.emptyConsumer(), {
            ticketDetailUiModel.errorTicketLoading(it, DeleteTicketErrorAction(ticketDetailUiModel, this))
        }, Functions.EMPTY_ACTION)
        putDisposable("save_ticket", withError.i())
    }

}
