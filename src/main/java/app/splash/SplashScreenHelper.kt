/*
 * Reads splash screen attributes from the activity's current theme, then switches the activity to
 * the theme named by postSplashScreenTheme when that attribute resolves to a real resource. A
 * single TypedValue is reused, so each resolveAttribute call overwrites the previous result.
 */
package app.splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import com.ajansnaber.goztepe.R

class SplashScreenHelper(private val activity: Activity) {
    fun applySplashTheme() {
        val typedValue = TypedValue()
        val currentTheme = activity.theme
        currentTheme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)
        val isAnimatedSplashIcon =
            currentTheme.resolveAttribute(
                R.attr.windowSplashScreenAnimatedIcon,
                typedValue,
                true
            )
        if (isAnimatedSplashIcon) {
            currentTheme.getDrawable(typedValue.resourceId)
        }

        currentTheme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)

        applyPostSplashTheme(currentTheme, typedValue)
    }

    fun applyPostSplashTheme(
        currentTheme: Resources.Theme,
        tv: TypedValue
    ) {
        // The attribute must resolve in the current theme, or the activity keeps its theme
        // unchanged.
        val isPostSplashTheme =
            currentTheme.resolveAttribute(R.attr.postSplashScreenTheme, tv, true)
        if (isPostSplashTheme) {
            val theme = tv.resourceId
            // A resource id of 0 names no resource, so setTheme is skipped.
            if (theme != 0) {
                activity.setTheme(theme)
            }
        }
    }
}
