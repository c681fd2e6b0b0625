package app.feed2

import api.PitchApi2

/**
 * Bound in AppComponent (localization) and handed to every view model; it only holds the v5 api,
 * as no caller reads more of it.
 */
class AdBannerRepository(val api: PitchApi2)
