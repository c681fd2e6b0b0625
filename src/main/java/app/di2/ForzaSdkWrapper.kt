package app.di2

import app.sdk.SdkApi
import sdk.MatchSdk
import se.velrivik.pitch.utils.ProdConfig

data class ForzaSdkWrapper private constructor(
    val api: SdkApi,
    val playerImageBaseUrl: String
) {
    /**
     * The public constructor, which sets playerImageBaseUrl to the thumbnail path on the backend.
     */
    constructor(sdk: MatchSdk) : this(
        sdk,
        ProdConfig.baseUrl + "photos/player/thumbnail"
    )
}
