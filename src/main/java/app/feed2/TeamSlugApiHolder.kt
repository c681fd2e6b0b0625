/*
 * Holds a ClubApi instance, exposed as apiWithTeamSlug.
 */
package app.feed2

import api.ClubApi

class TeamSlugApiHolder(val apiWithTeamSlug: ClubApi)
