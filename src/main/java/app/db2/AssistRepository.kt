/*
 * Storage contract for LocalWomenMatch rows: Repository inserts, a Completable that clears
 * everything, and Flowable lists of added and removed rows.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Flowable

import app.feed.model.LocalWomenMatch

interface AssistRepository : Repository<LocalWomenMatch> {

    fun removeAll(): Completable

    fun observeAdded(): Flowable<List<LocalWomenMatch>>

    fun observeRemoved(): Flowable<List<LocalWomenMatch>>

}
