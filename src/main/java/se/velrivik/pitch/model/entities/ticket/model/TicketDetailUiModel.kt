/*
 * Holds one ticket's display fields and can turn them into formatted dates, a title, a barcode
 * bitmap and a database model. A per-instance save state is tracked apart from the data. Callers
 * post loading and saved values through storeStatus, saveTicket, deleteTicket, savedTicket and
 * errorTicketLoading, and ticketState merges the two into a single TicketSaveState for the layout
 * to observe. The model is Parcelable, and the companion builds the item binding that wires save,
 * retry and remove clicks to caller callbacks.
 */
package se.velrivik.pitch.model.entities.ticket.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.binding.ItemBinding
import com.ajansnaber.goztepe.R
import app.feed.model.TicketDetailDBModel
import app.chat.listeners.ItemClickListener
import se.velrivik.pitch.model.entities.ticket.TicketType
import se.velrivik.pitch.model.entities.ticket.model.TicketDetailUiModel.TicketSaveState.*
import se.velrivik.pitch.utils.AppFlavor
import se.velrivik.pitch.utils.BarcodeBitmapFactory
import se.velrivik.pitch.utils.BarcodeType
import se.velrivik.pitch.utils.getCurrentLocale
import app.state.ErrorState
import app.state.LoadingState
import app.state.NullState
import app.state.ViewState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Only constructor parameters take part in the generated equals, hashCode, toString and copy, and
 * only they are written to the parcel. A copy or a parcel round-trip therefore starts again with
 * NullState and UNSAVED.
 */
data class TicketDetailUiModel(
    val id: Long,
    val type: TicketType,
    val homeTeamLogoUrl: String,
    val awayTeamLogoUrl: String? = null,
    val code: String,
    val entrance: String? = null,
    val row: String? = null,
    val seat: String? = null,
    val section: String,
    val stadium: String? = null,
    val tribune: String,
    val ticketName: String? = null,
    val cardNumber: String? = null,
    val kickOffDate: Date? = null,
    val priceType: String? = null,
    val ownerFullName: String? = null,
    val description: String,
    val displayUrl: String? = null
) : Parcelable {

    /**
     * Starts at NullState, so ticketState follows savedState until a load begins or fails.
     */
    private val loadingState by lazy { MutableLiveData<ViewState>(NullState) }
    private val savedState by lazy { MutableLiveData<TicketSaveState>(UNSAVED) }

    // Combines the loading state and the last saved state into a single save state
    private fun mergeSaveResults(loadingResult: ViewState?, savedResult: TicketSaveState?): TicketSaveState {
        // A null loading value falls to the else branch and gives UNSAVED. With NullState, the
        // saved value passes through, for example SAVED after savedTicket.
        return when (loadingResult) {
            is NullState -> savedResult ?: UNSAVED
            is ErrorState -> ERROR
            is LoadingState -> LOADING
            else -> UNSAVED
        }
    }

    enum class TicketSaveState {
        UNSAVED,
        LOADING,
        ERROR,
        SAVED,
        DELETE
    }

    /**
     * Each source re-reads the other's current value, so a change to either recomputes the merged
     * state. postValue delivers on the main thread later, and several posts made before delivery
     * collapse to the last one.
     */
    val ticketState: MediatorLiveData<TicketSaveState> by lazy {
        MediatorLiveData<TicketSaveState>().apply {
            addSource(loadingState) {
                postValue(mergeSaveResults(it, savedState.value))
            }
            addSource(savedState) {
                postValue(mergeSaveResults(loadingState.value, it))
            }
        }
    }

    /**
     * SEASON tickets always use the type's string resource; other types show description only when
     * the useTicketDescription feature setting is on.
     */
    fun getDisplayTitle(context: Context): String {
        return if (type == TicketType.SEASON) context.getString(type.resId) else {
            if (AppFlavor.featureSettings.useTicketDescription) description else context.getString(type.resId)
        }
    }

    /**
     * Uses the formatter's default time zone. A kickoff of 18:30 UTC shows as "12 Jun 20:30" on a
     * device at UTC+2.
     */
    fun getParsedDate(context: Context): String? {
        return kickOffDate?.let {
            SimpleDateFormat("dd MMM HH:mm", context.getCurrentLocale()).format(it)
        }
    }

    /**
     * Formats in GMT rather than the device zone, so the same 18:30 UTC kickoff shows as "18:30"
     * on every device.
     */
    fun getParsedMatchTime(context: Context): String? {
        return kickOffDate?.let {
            SimpleDateFormat("H:mm", context.getCurrentLocale())
                .apply { timeZone = TimeZone.getTimeZone("GMT") }
                .format(it)
        }
    }

    fun getParsedMatchDate(context: Context): String? {
        return kickOffDate?.let {
            SimpleDateFormat("d MMM", context.getCurrentLocale()).format(it)
        }
    }

    /**
     * Evaluated once when the instance is built; kickOffDate is a val, so the value cannot go
     * stale.
     */
    val kickOfDateValid = kickOffDate != null

    /**
     * Encodes code, not id, into the bitmap.
     */
    fun generateBarCode(context: Context, backgroundColor: Int) =
        BarcodeBitmapFactory.createBitmap(context, code, BarcodeType.DEFAULT, backgroundColor)

    /**
     * Copies the constructor fields one to one; save and loading state are not carried over.
     */
    fun toDbModel() = TicketDetailDBModel(
        id = id,
        type = type,
        homeTeamLogoUrl = homeTeamLogoUrl,
        awayTeamLogoUrl = awayTeamLogoUrl,
        code = code,
        entrance = entrance,
        row = row,
        seat = seat,
        section = section,
        stadium = stadium,
        tribune = tribune,
        ticketName = ticketName,
        cardNumber = cardNumber,
        kickOffDate = kickOffDate,
        priceType = priceType,
        ownerFullName = ownerFullName,
        description = description,
        displayUrl = displayUrl
    )

    /**
     * When no error is stored, this builds a fresh ErrorState with an empty Throwable and a retry
     * action that does nothing.
     */
    val currentError: ErrorState get() = with(loadingState.value) { if (this is ErrorState) this else ErrorState(Throwable()) {} }

    /**
     * Posting NullState last clears any loading or error, so the merged state becomes DELETE or
     * UNSAVED.
     */
    fun storeStatus(deleted: Boolean) {
        savedState.postValue(if (deleted) DELETE else UNSAVED)
        loadingState.postValue(NullState)
    }

    /**
     * The stored retry lambda calls onRetry each time it runs, and the merged state becomes ERROR.
     */
    fun errorTicketLoading(error: Throwable, onRetry: () -> Unit) {
        loadingState.postValue(ErrorState(error) { onRetry() })
    }

    /**
     * Only marks the ticket as LOADING; the save itself runs elsewhere and must finish with
     * savedTicket or errorTicketLoading.
     */
    fun saveTicket() {
        loadingState.postValue(LoadingState())
    }

    /**
     * Sets the same LoadingState as saveTicket; completion is reported through storeStatus(true)
     * or errorTicketLoading.
     */
    fun deleteTicket() {
        loadingState.postValue(LoadingState())
    }

    fun savedTicket() {
        savedState.postValue(SAVED)
        loadingState.postValue(NullState)
    }

    /**
     * createFromParcel reads values back in this exact order, so adding or moving a field means
     * changing both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(type.name)
        writeString(homeTeamLogoUrl)
        writeString(awayTeamLogoUrl)
        writeString(code)
        writeString(entrance)
        writeString(row)
        writeString(seat)
        writeString(section)
        writeString(stadium)
        writeString(tribune)
        writeString(ticketName)
        writeString(cardNumber)
        // A null date is written as null, and readSerializable returns it as null.
        writeSerializable(kickOffDate)
        writeString(priceType)
        writeString(ownerFullName)
        writeString(description)
        writeString(displayUrl)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketDetailUiModel> = object : Parcelable.Creator<TicketDetailUiModel> {
            // The !! reads match the non-null constructor parameters, so a parcel whose order does
            // not match this one fails at those reads.
            override fun createFromParcel(parcel: Parcel) = TicketDetailUiModel(
                parcel.readLong(),
                TicketType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<TicketDetailUiModel>(size)
        }

        /**
         * Each listener only forwards the clicked item to the matching caller callback, so callers
         * pass plain lambdas. The lifecycle owner is handed to the binding so the layout can
         * observe ticketState.
         */
        fun binding(
            lifecycleOwner: LifecycleOwner,
            onSaveClick: (TicketDetailUiModel) -> Unit,
            onRetryClick: (ErrorState) -> Unit,
            onRemoveClick: (TicketDetailUiModel) -> Unit
        ): ItemBinding<TicketDetailUiModel> =
            ItemBinding.builder<TicketDetailUiModel>(R.layout.layout_ticket_full)
                .setItemVariableId(247)
                .setLifecycleOwner(lifecycleOwner)
                .putExtra(168, object : ItemClickListener<TicketDetailUiModel> {
                    override fun onItemClick(item: TicketDetailUiModel) {
                        onSaveClick(item)
                    }
                })
                .putExtra(167, object : ItemClickListener<ErrorState> {
                    override fun onItemClick(item: ErrorState) {
                        onRetryClick(item)
                    }
                })
                .putExtra(165, object : ItemClickListener<TicketDetailUiModel> {
                    override fun onItemClick(item: TicketDetailUiModel) {
                        onRemoveClick(item)
                    }
                })
                .build()
    }

}
