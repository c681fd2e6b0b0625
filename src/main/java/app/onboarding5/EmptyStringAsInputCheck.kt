/*
 * Input check that runs the fragment's validator, using an empty string in place of null.
 */
package app.onboarding5

class EmptyStringAsInputCheck(private val viewModel : BaseInputFragment) : (String?) -> Boolean{
    override fun invoke(s : String?) = viewModel.validator.invoke(s ?: "")
}
