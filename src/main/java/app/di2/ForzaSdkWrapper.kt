package app.di2

import app.sdk.SdkApi
import app.sdk.SdkClient

data class ForzaSdkWrapper private constructor(
    val sdk: SdkApi,
    val playerImageBaseUrl: String
) {
    /**
     * The public constructor, which fixes playerImageBaseUrl to the thumbnail base path.
     */
    constructor(sdk: SdkClient) : this(
        sdk,
        "https://images.example/photos/player/thumbnail"
    )
}
