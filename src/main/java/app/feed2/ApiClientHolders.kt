package app.feed2

import api.PitchApi2

/** App-wide holders of the v5 API that the dependency graph hands to view models. */
class ApiClientHolder(val api: PitchApi2)

class ApiClientHolder2(val api: PitchApi2)

class ApiClientHolder3(val api: PitchApi2)

/** Bound in AppComponent (localization) and handed to every view model; it holds the v5 API. */
class AdBannerRepository(val api: PitchApi2)

/** Bound in the screen component (listBinder); each call builds a new one around the v5 API. */
class ShopStreamFactory(val api: PitchApi2)
