package app.repository

import api.PitchApi

/**
 * The shop's calls, as the shop screens and their view models reach them: the club API's shop
 * endpoints (PitchApi's shop/... calls) under one holder.
 */
class ShopRepository(@JvmField val api: PitchApi)
