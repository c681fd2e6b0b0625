/*
 * Reads the article screen's navigation arguments from a Bundle: articleId is required, and
 * showKeyboard is optional and defaults to false.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class ArticleDetailsFragmentArgs(
    val articleId: Long,
    val showKeyboard: Boolean
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleDetailsFragmentArgs {
            val __articleId : Long
            // The class loader is set on the bundle before the first lookup. A bundle without
            // "articleId" throws IllegalArgumentException instead of yielding getLong's default of
            // 0.
            if (bundle.apply { classLoader = ArticleDetailsFragmentArgs::class.java.classLoader }.containsKey("articleId")) {
                __articleId = bundle.getLong("articleId")
            } else {
                throw IllegalArgumentException("Required argument \"articleId\" is missing and does not have an android:defaultValue")
            }
            val __showKeyboard : Boolean
            if (bundle.containsKey("showKeyboard")) {
                __showKeyboard = bundle.getBoolean("showKeyboard")
            } else {
                __showKeyboard = false
            }
            return ArticleDetailsFragmentArgs(__articleId, __showKeyboard)
        }
    }
}
