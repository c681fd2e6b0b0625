/*
 * Builds, for one feature flag, a wrapped stream from the feed's remote config. It uses a
 * RemoteFlagSource over the config's updates together with the flag's default value, maps items
 * through ItemMapper, and sends errors to ErrorLogger.
 */
package se.velrivik.pitch.utils

import app.feed2.FeedDependencies
import app.ui.preferences.FeatureFlag
import flags.RemoteFlagSource
import paging.ItemMapper

class FeedFlagLoader(
    private val dependencies: FeedDependencies
) : (FeatureFlag) -> kw.j_2<Any> {

    /**
     * If the flag's defaultValue is null, this call throws NullPointerException while building,
     * before anything is returned.
     */
    override operator fun invoke(param: FeatureFlag): kw.j_2<Any> =
        dependencies.run {
            kw.j_2(
                pw.f_2(
                    pw.i_2(
                        ow.k_2(
                            ow.b0_2(remoteConfig.updates, RemoteFlagSource(remoteConfig, param)),
                            param.defaultValue ?: throw NullPointerException("defaultItem is null")
                        ),
                        ItemMapper(param)
                    ),
                    ErrorLogger(param)
                )
            )
        }
}
