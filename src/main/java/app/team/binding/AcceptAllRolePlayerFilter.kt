/*
 * Default item filter for RolePlayerItemBuilder; returns true for any TopPlayersByName or null.
 */
package app.team.binding

import app.match.TeamsViewModel

internal object AcceptAllRolePlayerFilter : (TeamsViewModel.TopPlayersByName?) -> Boolean {
    override fun invoke(item: TeamsViewModel.TopPlayersByName?) = true
}
