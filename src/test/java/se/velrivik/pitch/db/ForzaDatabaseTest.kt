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
        // Built as DatabaseClientFactory builds it.
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), ForzaDatabase::class.java, "forza.db")
            .fallbackToDestructiveMigration().build()
        val feedDao = database.achievementDao()
        val video = LocalFeed(id = 7L, mTitle = "Derby highlights", mLikes = 3L, type = Type.VIDEO, isLive = false)

        feedDao.insert(video).blockingAwait()
        feedDao.insert(video.copy(mLikes = 4L)).blockingAwait()

        assertEquals(video.copy(mLikes = 4L), feedDao.findByMatchId(7L).blockingGet())
        val missing = feedDao.findByMatchId(8L).onErrorReturn { it }.blockingGet()
        assertEquals(EmptyResultSetException::class.java, missing.javaClass)
    }
}
