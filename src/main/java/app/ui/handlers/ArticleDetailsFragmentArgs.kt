package app.ui.handlers

import android.os.Bundle
import androidx.activity.t_2
import p4.g_2

data class ArticleDetailsFragmentArgs(
    val articleId: Long,
    val showKeyboard: Boolean
) : g_2 {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ArticleDetailsFragmentArgs {
            val __articleId : Long
            if (t_2.f(bundle, "bundle", ArticleDetailsFragmentArgs::class.java, "articleId")) {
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
