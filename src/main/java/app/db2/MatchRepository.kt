/*
 * Stores LocalFeed rows, clears all or deletes one by id, and supplies a FeedDataSourceFactory.
 */
package app.db2

import io.reactivex.Completable
import io.reactivex.Single

import app.feed.model.LocalFeed

interface MatchRepository : Repository<LocalFeed> {

    fun removeAll(): Completable

    fun deleteById(id: Long): Completable

    /**
     * A Single yields exactly one LocalFeed or an error, never an empty result.
     */
    fun findByMatchId(matchId: Long): Single<LocalFeed>

    fun getMatchDetails(): FeedDataSourceFactory

}
