/*
 * Storage contract for LocalMatch rows, with Repository inserts, removeAll, and Flowable lists of
 * added and removed rows.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Flowable

import app.feed.model.LocalMatch

interface CoachRepository : Repository<LocalMatch> {

    fun removeAll(): Completable

    fun observeAdded(): Flowable<List<LocalMatch>>

    fun observeRemoved(): Flowable<List<LocalMatch>>

}
