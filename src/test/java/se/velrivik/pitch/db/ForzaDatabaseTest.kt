/*
 * Checks that the Room database's feed DAO stores a row, lets a second insert with the same id
 * replace the first, reads the row back by id, and reports an id with no row as an error. The
 * database lives in memory, so nothing outlives the test.
 */
package se.velrivik.pitch.db

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import app.feed.model.LocalFeed
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.velrivik.pitch.model.entities.response.Type

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForzaDatabaseTest {
    @Test
    fun storesReplacesAndReadsBackFeedRows() {
        // The DAO calls below block on the test thread, so the builder has to allow queries on the
        // main thread.
        val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ForzaDatabase::class.java)
            .allowMainThreadQueries().build()
        val feedDao = database.achievementDao()
        val video = LocalFeed(id = 7L, mTitle = "Derby highlights", mLikes = 3L, type = Type.VIDEO, isLive = false)

        feedDao.insert(video).blockingAwait()
        // Same id 7 with 4 likes instead of 3: the read-back below equals this copy, so the second
        // insert replaced the row rather than failing or adding one.
        feedDao.insert(video.copy(mLikes = 4L)).blockingAwait()

        assertEquals(video.copy(mLikes = 4L), feedDao.findByMatchId(7L).blockingGet())
        // For id 8 there is no row; the Single fails with EmptyResultSetException instead of
        // emitting a value.
        feedDao.findByMatchId(8L).test().assertError(EmptyResultSetException::class.java)
    }
}
