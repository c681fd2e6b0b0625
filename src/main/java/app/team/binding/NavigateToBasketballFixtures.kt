/*
 * Navigation action taking Unit that passes the team-to-basketball-fixtures action id and the
 * fragment's NavController to NavigationHelper; findNavController throws IllegalStateException
 * when the fragment has none.
 */
package app.team.binding

import androidx.navigation.fragment.findNavController
import com.ajansnaber.goztepe.R
import navigation.NavigationHelper
import se.velrivik.pitch.ui.fragment.team.BasketballTeamFragment

class NavigateToBasketballFixtures(private val fragment: BasketballTeamFragment) :
    Function1<Unit, Unit> {

    override fun invoke(it: Unit) {
        NavigationHelper.navigate(
            R.id.action_team_to_basketballFixturesResults,
            fragment.findNavController()
        )
    }
}
