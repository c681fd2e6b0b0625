/*
 * Posts true to the LiveData for any non-null date and false for null.
 */
package app.onboarding5

import androidx.lifecycle.MutableLiveData
import java.util.Date

class DateAvailabilityMapper(
  private val liveData: MutableLiveData<Boolean>,
) : (Date?) -> Unit {
    override fun invoke(date: Date?) {

        val isValid = date.let {
            if (it == null) false
            else true
        }

        // postValue works from any thread.
        liveData.postValue(isValid)
    }
}
