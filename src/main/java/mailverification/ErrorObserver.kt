package mailverification

import android.widget.Toast
import androidx.fragment.app.Fragment
import app.share.ResultFailure
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.ui.fragment.settings.MailVerificationFragment
import se.velrivik.pitch.utils.hideKeyboard

/** Shows a failed send or resend: the keyboard goes down and the failure's message is toasted. */
class ErrorObserver(private val fragment: Fragment, private val host: MailVerificationFragment) : (ResultFailure) -> Unit {
    override fun invoke(failure: ResultFailure) {
        host.view?.hideKeyboard(true)
        val context = fragment.context ?: return
        val message = (failure as? ResultFailure.GenericFailure)?.message
        Toast.makeText(context, message ?: context.getString(R.string.undefined_error_short), Toast.LENGTH_LONG).show()
    }
}
