package mailverification

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of MailVerificationFragment as ActionGlobalToMailVerificationFragment writes them: forOrder
 * (shopRequired) asks for a confirmed e-mail before ordering, changeMail (showChange) opens the flow at
 * the change-mail step.
 */
data class MailVerificationFragmentArgs(@JvmField val forOrder: Boolean = false, val changeMail: Boolean = false) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MailVerificationFragmentArgs =
            MailVerificationFragmentArgs(bundle.getBoolean("shopRequired", false), bundle.getBoolean("showChange", false))
    }
}
