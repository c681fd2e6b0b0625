package app.db2;

import app.feed.model.FeedWithLikes;

/**
 * Creates feed data sources that all share one query statement.
 */
public final class FeedDataSourceFactory extends t4.g_2.a_2<Integer, FeedWithLikes> {
    public final FeedDao database;
    public final e5.y_2 statement;

    public FeedDataSourceFactory(FeedDao feedByTeamDao, e5.y_2 sqLiteQuery) {
        super();
        this.database = feedByTeamDao;
        this.statement = sqLiteQuery;
    }

    @Override
    public final t4.g_2 a() {
        // Both tables the items are built from are listed: feed rows and their likes.
        return new FeedDataSource(this, this.database.database, this.statement, "likes_table", "feed_table");
    }
}
