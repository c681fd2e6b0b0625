/*
 * Loads, saves and deletes ticket detail models through the repository held in featureFlags, and
 * exposes them as LiveData. fetchTickets loads tickets, maps them to UI models, sorts them by
 * kick-off date and uses ContentFallback on error. It then posts an error, empty or null view
 * state along with the list. saveTicket and deleteTicket run a DAO call on the io scheduler,
 * update the model on subscribe and pass completion or failure back to the model.
 */
package app.match

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.feed2.ContentFallback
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
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

class TicketViewModel(
    app: Application
) : ComponentDelegatingApplication(app) {

    val mutableTickets = MutableLiveData<List<TicketDetailUiModel>>()
    /**
     * Same instance as mutableTickets, so both names are writable and share observers.
     */
    val tickets: MutableLiveData<List<TicketDetailUiModel>> = mutableTickets
    /**
     * The empty check short-circuits, so tickets[0] is read only when a ticket exists. A first
     * ticket whose type is season gives the season title, and anything else gives the match title.
     */
    val ticketTitle = tickets.mapLiveData { tickets ->
        if (tickets.isEmpty() || !tickets[0].type.isSeason()) {
            R.string.your_ticket_match
        } else {
            R.string.your_ticket_season
        }
    }

    /**
     * Starts as LoadingState, so observers show loading until fetchTickets posts a result.
     */
    val uiState = MutableLiveData<ViewState>(LoadingState())

    fun fetchTickets() {
        val repository = featureFlags
        val unwrapped = repository.loadTickets(0, 10).map { it.data }
        val ticketListMapper = TicketListMapper(repository)
        val withModels = unwrapped.flatMap { ticketListMapper(it) as Single<List<TicketDetailUiModel>> }
        val sorted = withModels.map { it.sortedBy { ticket -> ticket.kickOffDate } }
        val contentFallback = ContentFallback(repository)
        // Failures from loading, mapping or sorting are replaced by the ContentFallback result, so
        // only an error from the fallback reaches doOnError below.
        val withFallback = sorted.onErrorResumeNext { contentFallback(it) as Single<List<TicketDetailUiModel>> }
        val withErrorState = withFallback.doOnError {
            uiState.postValue(ErrorState(Throwable(), retryAction = ReloadAction(this)))
        }
        val withResult = withErrorState.doOnSuccess { list ->
            if (list.isEmpty()) {
                uiState.postValue(EmptyState(
                    R.string.your_tickets,
                    R.string.tickets_empty_state_description
                ))
            } else {
                uiState.postValue(NullState)
            }
            mutableTickets.postValue(list)
        }
        // Errors are already turned into ErrorState above, so the empty onError only stops the
        // subscriber from raising them again.
        putDisposable("get-ticket-detail", withResult.subscribeBy(onError = {}))
    }

    fun saveTicket(ticketDetailUiModel: TicketDetailUiModel) {
        val repository = featureFlags
        val insertion = repository.ticketDetailsDao.insert(ticketDetailUiModel.toDbModel()).subscribeOn(Schedulers.io())
        // The model is marked as saved as soon as the insert is subscribed to.
        val withSubscribe = insertion.doOnSubscribe { ticketDetailUiModel.saveTicket() }
        val withComplete = withSubscribe.doOnComplete(TicketActionRunnable(ticketDetailUiModel, 1))
        val withError = withComplete.doOnError {
            ticketDetailUiModel.errorTicketLoading(it, TicketDetailCloser(ticketDetailUiModel, this))
        }
        putDisposable("save_ticket", withError.subscribeBy(onError = {}))
    }

    fun deleteTicket(ticketDetailUiModel: TicketDetailUiModel) {
        val repository = featureFlags
        // Deletion is keyed by the id of the converted database model.
        val plid = ticketDetailUiModel.toDbModel().id
        val deletion = repository.ticketDetailsDao.deleteByTransferId(plid).subscribeOn(Schedulers.io())
        // The model is marked as deleted as soon as the delete is subscribed to.
        val withSubscribe = deletion.doOnSubscribe { ticketDetailUiModel.deleteTicket() }
        val withComplete = withSubscribe.doOnComplete(StatusResetRunnable(ticketDetailUiModel, 1))
        val withError = withComplete.doOnError {
            ticketDetailUiModel.errorTicketLoading(it, TicketDetailOpener(ticketDetailUiModel, this))
        }
        putDisposable("save_ticket", withError.subscribeBy(onError = {}))
    }

}
