/*
 * Rebuilds the manage article screen's arguments from a Bundle; when articleId is absent it
 * becomes -1L, so a bundle without that key yields ManageArticleFragmentArgs(-1L).
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManageArticleFragmentArgs(val articleId: Long = -1L) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageArticleFragmentArgs {
            bundle.setClassLoader(ManageArticleFragmentArgs::class.java.classLoader)
            val __articleId: Long
            if (bundle.containsKey("articleId")) {
                __articleId = bundle.getLong("articleId")
            } else {
                __articleId = -1L
            }
            return ManageArticleFragmentArgs(__articleId)
        }
    }
}
