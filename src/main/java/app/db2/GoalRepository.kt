/*
 * Stores LocalStoryCollection rows, clears them, and returns a StoryDataSourceFactory from
 * getGoalSummary.
 */
package app.db2

import io.reactivex.Completable

import app.feed.model.LocalStoryCollection

interface GoalRepository : Repository<LocalStoryCollection> {


    fun removeAll(): Completable

    fun getGoalSummary(): StoryDataSourceFactory

}
