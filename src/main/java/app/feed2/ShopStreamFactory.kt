package app.feed2

import api.PitchApi2

/**
 * Bound in the screen component (listBinder); each call builds a new one around the v5 api.
 */
class ShopStreamFactory(val api: PitchApi2)
