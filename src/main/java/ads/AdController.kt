package ads

/** The app-wide ad controller: the GAM loader and the request factory it loads with. */
class AdController(val gamAdLoader: GamAdLoader, val adRequestFactory: AdRequestFactory)
