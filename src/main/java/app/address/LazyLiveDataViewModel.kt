package app.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import se.velrivik.pitch.utils.ComponentDelegatingApplication

class LazyLiveDataViewModel(app: Application) : ComponentDelegatingApplication(app) {
    /** Livedata that is not initialized upon class initialization. */
    val data by lazy {
        MutableLiveData<Any?>()
    }
    /** Livedata that is not initialized upon class initialization but on first call. */
    val count by lazy {
        // Starts at 0 when first read, unlike data, which begins with no value.
        MutableLiveData(0)
    }
}
