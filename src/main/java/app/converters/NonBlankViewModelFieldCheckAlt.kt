/*
 * Ignores its argument and reports whether the view model's lastName value is non-null and not
 * blank.
 */
package app.converters

class NonBlankViewModelFieldCheckAlt(private val viewModel: OnboardingProfile) :
    Function1<String?, Boolean> {
    override fun invoke(name: String?): Boolean {
        val f: CharSequence? = viewModel?.lastName?.value
        return f != null && !f.isBlank()
    }
}
