package app.db2

import app.feed.model.LocalStoryCollection

/**
 * Repository of LocalStoryCollection; the goal summary comes from a StoryDataSourceFactory.
 */
interface GoalRepository : Repository<LocalStoryCollection> {


    fun removeAll(): kw.i_2

    fun getGoalSummary(): StoryDataSourceFactory

}
