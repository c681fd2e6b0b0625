package se.velrivik.pitch.utils

import android.content.Context
import com.ajansnaber.goztepe.R

/** Shows the app's unknown-error toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
class ShowUnknownErrorAction(private val duration: Int, private val context: Context) : () -> Unit {
    override fun invoke() {
        ToastShower(duration, context, context.getString(R.string.undefined_error)).invoke()
    }
}
