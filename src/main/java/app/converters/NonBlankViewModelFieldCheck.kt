/*
 * Ignores its argument and reports whether the view model's firstName value is non-null and not
 * blank.
 */
package app.converters

class NonBlankViewModelFieldCheck(private val viewModel: OnboardingProfile) :
    Function1<String?, Boolean> {
    override fun invoke(name: String?): Boolean {
        val f: CharSequence? = viewModel?.firstName?.value
        return f != null && !f.isBlank()
    }
}
