/*
 * Stores LocalTopic rows, reaches a single row by standing id, and hands out a
 * LikesDataSourceFactory from getCache.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

import app.feed.model.LocalTopic

interface StandingRepository : Repository<LocalTopic> {

    fun removeAll(): Completable

    /**
     * A Flowable can emit many times, unlike the one-shot Single that findByStandingId returns.
     */
    fun observeById(standingId: Long): Flowable<LocalTopic>

    fun findByStandingId(id: Long): Single<LocalTopic>

    fun deleteById(standingId: Long): Completable

    fun getCache(): LikesDataSourceFactory

}
