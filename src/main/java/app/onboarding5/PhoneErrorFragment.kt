/*
 * Bottom sheet that resolves a country from the "phone_number" argument and feeds the result into
 * its CountryPickerViewModel. The resolver's stream is subscribed with ErrorMessagePoster and
 * CountryFlagPoster as handlers, each given the view model and the number. The subscription is
 * registered with the view model under the key "parse_phone". Subscribing happens before
 * super.onViewCreated runs.
 */
package app.onboarding5

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.databinding.FrameLayoutBinding2
import app.dialog.bottomsheet.BindingBottomSheetFragment
import app.login2.CountryFlagPoster
import app.login2.CountryPickerViewModel
import app.login2.ErrorMessagePoster
import app.login2.OnboardingViewModel
import app.rx.subscribe.subscribeBy
import com.ajansnaber.goztepe.R
import se.velrivik.pitch.utils.PhoneNumberCountryResolver

class PhoneErrorFragment : BindingBottomSheetFragment<FrameLayoutBinding2>
    (R.layout.fragment_phone_error) {

    val phoneViewModel by viewModels<CountryPickerViewModel>()
    val chatViewModel by activityViewModels<OnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // With no arguments or no such string, nothing is resolved or subscribed.
        arguments?.getString("phone_number")?.let { phoneNumber ->

            phoneViewModel.putDisposable(
                "parse_phone",
                PhoneNumberCountryResolver
                    .getCountryByPhoneNumber(phoneViewModel.appContext, phoneNumber)
                    .subscribeBy(
                        ErrorMessagePoster(phoneViewModel,
                            phoneNumber),
                        CountryFlagPoster(phoneViewModel,
                            phoneNumber))
            )

        }

        super.onViewCreated(view, savedInstanceState)

    }

}
