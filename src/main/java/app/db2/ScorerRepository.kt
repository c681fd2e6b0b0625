/*
 * Stores LocalPlayer rows, clears them, and streams lists of them through observeScorers.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Flowable

import app.feed.model.LocalPlayer

interface ScorerRepository : Repository<LocalPlayer> {

    fun removeAll(): Completable

    fun observeScorers(): Flowable<List<LocalPlayer>>

}
