/*
 * Handles last-name changes and reads firstName's current value, keeping only the first letter of
 * the new last name. With first name "Sam", the last name "Lee" yields "Sam L.", and two missing
 * parts give null.
 */
package app.converters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class DisplayNameFromLastName(val firstName: LiveData<String>, val displayName: MediatorLiveData<String?>) : Function1<String?, Unit> {
  override fun invoke(lastName: String?) {
    displayName.value = ((firstName.value ?: "") + " " + (lastName?.firstOrNull()?.toString() ?: ""))
            .let { if (it.isBlank()) null else "$it." }
  }
}
