/*
 * Shows the welcome answers in a two-column grid, where WelcomeSpanSizeLookup may let the first
 * item span both columns. The adapter is built lazily, tied to this fragment's lifecycle, and
 * binds each item through WelcomeItemBinder.
 */
package app.onboarding5

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.BaseRecyclerBinding
import app.login2.OnboardingViewModel
import com.ajansnaber.goztepe.R

class WelcomeFragment : OnboardingStepFragment<ViewDataBinding>(R.layout.onboarding_v2_answers_welcome) {

    /**
     * Scoped to the host activity, so other screens in the same activity share this instance.
     */
    val viewModel: Lazy<OnboardingViewModel> = activityViewModels()

    val adapter by lazy {
        val builder = AnswerAdapterItemBuilder()
        builder.setLifecycleOwner(this)
        builder.setItemVariableId(87)
        builder.onBind = WelcomeItemBinder(this)
        builder.build()
    }

    override fun onBindingCreated(binding: ViewDataBinding, savedInstanceState: Bundle?) {
        // The cast throws if the welcome layout's binding is not a BaseRecyclerBinding.
        binding as BaseRecyclerBinding
        GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = WelcomeSpanSizeLookup(this@apply)
            binding.recyclerView.layoutManager = this@apply
        }
    }
}
