package app.feed2

import api.PitchApi2

/**
 * A holder of the v5 API that the dependency graph hands to view models: AppComponent binds two
 * (preferences, storage) and the screen component one (resources2).
 */
class ApiClientHolder(val api: PitchApi2)

/** Bound in the screen component (listBinder); each call builds a new one around the v5 API. */
class ShopStreamFactory(val api: PitchApi2)
