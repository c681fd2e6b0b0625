package mailverification

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of MailVerificationFragment; changeMail opens the flow at the change-mail step. */
data class MailVerificationFragmentArgs(val changeMail: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MailVerificationFragmentArgs =
            MailVerificationFragmentArgs(bundle.getBoolean("changeMail", false))
    }
}
