/*
 * Parses a premium article from JSON shaped like the backend's with Gson, and checks the mapped
 * type, text and likes. It then checks that canAccess follows the premium flag of the user held in
 * CurrentUser in three cases: no user, a user without premium access, and a user with it.
 */
package se.velrivik.pitch.model.entities.response

import android.app.Application
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.CurrentUser

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedAccessTest {

    @Test
    fun premiumArticleFromTheBackendOpensOnlyForPremiumUsers() {
        // A feed item as the backend stand-in sends it.
        val feed = Gson().fromJson(
            """{"id": 4, "type": "articles", "title": "Inside the camp", "body": "Day one.", "premium": true, "likes": 3}""",
            Feed::class.java
        )
        assertEquals(Type.ARTICLE, feed.type)
        // The JSON's body and likes are read through the value of the feed's text and likes
        // holders, and "articles" maps to Type.ARTICLE.
        assertEquals("Day one.", feed.text.value)
        assertEquals(3L, feed.likes.value)

        // Clearing first makes sure a user left by another test cannot decide the first check.
        CurrentUser.clear()
        assertFalse(feed.canAccess())
        CurrentUser.update(User(id = 1, canAccessPremiumContent = false))
        assertFalse(feed.canAccess())
        CurrentUser.update(User(id = 1, canAccessPremiumContent = true))
        assertTrue(feed.canAccess())
    }
}
