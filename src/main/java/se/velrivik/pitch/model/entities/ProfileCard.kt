/*
 * Models two card variants: a data-free Membership object and a Loyalty card. The Loyalty card's
 * number and cvc2 appear masked until revealSecrets sets the secretsRevealed flag to true.
 */
package se.velrivik.pitch.model.entities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

sealed class ProfileCard {
    object Membership : ProfileCard()

    data class Loyalty(
            val id: String? = null,
            val cardNumber: String? = null,
            val cardName: String? = null,
            val expiryDate: String? = null,
            val cardType: String? = null,
            val cvc2: String? = null,
            val availableLimit: String? = null
    ) : ProfileCard() {
        val secretsRevealed = MutableLiveData(false)

        /**
         * Each access maps the current flag to a display string. For example, 1234567812345678
         * shows as "**** **** **** 5678" while hidden and as "1234 5678 1234 5678" once revealed,
         * with only the first 16 characters kept.
         */
        val displayCardNumber: LiveData<String>
            get() = secretsRevealed.map { revealed ->
                if (revealed)
                    "${cardNumber?.take(16)?.chunked(4)?.joinToString(" ")}"
                else
                    "**** **** **** " + cardNumber?.takeLast(4)
            }

        val displayCvc2: LiveData<String?>
            get() = secretsRevealed.map { revealed -> if (revealed) cvc2 else "***" }

        fun revealSecrets() {
            secretsRevealed.postValue(true)
        }
    }
}
