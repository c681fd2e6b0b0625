package se.velrivik.pitch.model.entities.cashless

/** The card a cashless entry step ended with: its number. */
interface CashlessEntryCardResponse {
    val number: String
}
