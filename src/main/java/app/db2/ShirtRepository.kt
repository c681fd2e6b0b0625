/*
 * Stores LocalStoryItem rows; apart from the Repository inserts, it offers only removeAll.
 */
package app.db2

import io.reactivex.Completable

import app.feed.model.LocalStoryItem

interface ShirtRepository : Repository<LocalStoryItem> {

    fun removeAll(): Completable

}
