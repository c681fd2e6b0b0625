/*
 * Stores LocalWomenPlayer rows, clears them, and streams lists of them through observePlayers.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Flowable

import app.feed.model.LocalWomenPlayer

interface PlayerRepository : Repository<LocalWomenPlayer> {

    fun removeAll(): Completable

    fun observePlayers(): Flowable<List<LocalWomenPlayer>>

}
