/*
 * Navigation arguments that hold a story id and a story item id, both defaulting to -1. fromBundle
 * reads each key with getLong when it is present and uses -1 when it is absent. For example, a
 * bundle holding only "id" of 7 yields id 7 and storyItemId -1.
 */
package app.ui.handlers

import android.os.Bundle
import androidx.navigation.NavArgs

data class SingleStoryFragmentArgs(
        val id: Long = -1,
        val storyItemId: Long = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleStoryFragmentArgs {
            bundle.classLoader = SingleStoryFragmentArgs::class.java.classLoader
            val __id : Long
            if (bundle.containsKey("id")) {
                __id = bundle.getLong("id")
            }
            else {
                __id = -1
            }
            val __storyItemId : Long
            if (bundle.containsKey("storyItemId")) {
                __storyItemId = bundle.getLong("storyItemId")
            }
            else {
                __storyItemId = -1
            }
            return SingleStoryFragmentArgs(__id, __storyItemId)
        }
    }
}
