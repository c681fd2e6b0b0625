/*
 * Holds the cast MediaInfo and a casting flag. playerType is derived from the flag, so every call
 * to setCasting also switches playerType between NATIVE and CHROMECAST.
 */
package app.match

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.android.gms.cast.MediaInfo

class CastViewModel : ViewModel() {
    val mediaInfo = MutableLiveData<MediaInfo>()
    val casting = MutableLiveData(false)
    val playerType = casting.map { isCasting ->
        if (isCasting) PlayerType.CHROMECAST else PlayerType.NATIVE
    }

    fun setCasting(cast: Boolean) {
        // postValue delivers asynchronously, so playerType updates on a later main-thread pass,
        // not during this call.
        casting.postValue(cast)
    }

    enum class PlayerType {
        NATIVE, CHROMECAST
    }
}
