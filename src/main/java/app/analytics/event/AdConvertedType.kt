/*
 * Names the kinds of ad conversion that an analytics event can report.
 */
package app.analytics.event

import app.analytics.UserProperty

enum class AdConvertedType {
    CLICKED,
    TAPPED,
    ICON_TAPPED;

    companion object {
        const val PARAM_AD_CONVERTED_TYPE = "type"
        /**
         * Sends the constant's name, such as ICON_TAPPED, under the key "type".
         */
        class AdConvertedTypeParam(adConvertedType: AdConvertedType) :
            UserProperty(PARAM_AD_CONVERTED_TYPE, false, adConvertedType.name)
    }
}
