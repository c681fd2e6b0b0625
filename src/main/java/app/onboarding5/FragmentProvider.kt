/*
 * Wraps one fixed fragment as a no-argument function returning that instance.
 */
package app.onboarding5

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
): () -> Fragment
{
    override fun invoke(): Fragment {
        return fragment
    }
}
