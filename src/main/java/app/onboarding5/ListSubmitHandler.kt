package app.onboarding5

import app.databinding.CheckPremiumBinding

class ListSubmitHandler(private val binding : CheckPremiumBinding) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        // The submitted list is ignored. Each call posts a runnable on pagerList's queue after 100
        // ms.
        binding.pagerList.postDelayed(androidx.compose.ui.platform.q_2(binding, 5), 100L)
    }
}
