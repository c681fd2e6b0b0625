package se.velrivik.pitch.utils

import se.velrivik.pitch.model.CurrentUser

/** Whether the signed-in user holds the club's premium (gold) membership; false without a user. */
fun isPremiumUser(): Boolean = CurrentUser.getCurrentUser()?.isGoldMember == true
