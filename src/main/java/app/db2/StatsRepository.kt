/*
 * Storage contract for LocalBasketballMatch rows: Repository inserts, removeAll, and Flowable
 * lists of added and removed rows.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Flowable

import app.feed.model.LocalBasketballMatch

interface StatsRepository : Repository<LocalBasketballMatch> {

    fun removeAll(): Completable

    fun observeAdded(): Flowable<List<LocalBasketballMatch>>

    fun observeRemoved(): Flowable<List<LocalBasketballMatch>>

}
