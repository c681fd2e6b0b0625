/*
 * Produces FeedDataSource instances for paging, all sharing one dao and one prepared feed query.
 */
package app.db2;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.feed.model.FeedWithLikes;

public final class FeedDataSourceFactory extends DataSource.Factory<Integer, FeedWithLikes> {
    public final FeedDao database;
    public final RoomSQLiteQuery statement;

    public FeedDataSourceFactory(FeedDao feedByTeamDao, RoomSQLiteQuery sqLiteQuery) {
        super();
        this.database = feedByTeamDao;
        this.statement = sqLiteQuery;
    }

    @Override
    public final DataSource create() {
        // Each call builds a fresh source watching likes_table and feed_table. When either table
        // changes, the old source is invalidated and paging calls create() again.
        return new FeedDataSource(this, this.database.__db, this.statement, "likes_table", "feed_table");
    }
}
