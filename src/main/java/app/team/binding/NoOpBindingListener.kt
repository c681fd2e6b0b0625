/*
 * Default bind callback for RolePlayerItemBuilder; its empty body ignores all four arguments, so
 * binding does no extra work.
 */
package app.team.binding

import androidx.databinding.ViewDataBinding
import app.match.TeamsViewModel

internal object NoOpBindingListener : (ViewDataBinding, TeamsViewModel.TopPlayersByName?, Int, Int) -> Unit {
    override fun invoke(p1: ViewDataBinding, p2: TeamsViewModel.TopPlayersByName?, p3: Int, p4: Int) {
    }
}
