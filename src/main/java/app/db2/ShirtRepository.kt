package app.db2

import app.feed.model.LocalStoryItem

/**
 * Repository of LocalStoryItem that adds only bulk removal.
 */
interface ShirtRepository : Repository<LocalStoryItem> {

    fun removeAll(): kw.i_2

}
