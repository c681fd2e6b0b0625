/*
 * On each first-name change, writes the first name, a space, the last name's current initial and a
 * dot. For example "Sam" and "Lee" give "Sam L.", and two missing parts give null.
 */
package app.converters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class DisplayNameFromFirstName(val lastName: LiveData<String>, val displayName: MediatorLiveData<String?>) : Function1<String?, Unit> {
  override fun invoke(firstName: String?) {
    displayName.value = ((firstName ?: "") + " " + (lastName.value?.firstOrNull()?.toString() ?: "")).let {
      if (it.isBlank()) null else "$it." }
  }
}
