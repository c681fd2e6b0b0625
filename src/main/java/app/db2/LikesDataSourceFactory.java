/*
 * Builds paging data sources of TopicWithLikes: each create() returns a new PostListMapper built
 * from the stored query, database.database and the likes_table and forum_table names.
 */
package app.db2;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import app.feed.model.TopicWithLikes;

public final class LikesDataSourceFactory extends DataSource.Factory<Integer, TopicWithLikes> {
  public final AppDatabase database;

  public final RoomSQLiteQuery query;

  public LikesDataSourceFactory(AppDatabase database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public DataSource create() {
    return new PostListMapper(this, database.database, query, new String[]{"likes_table","forum_table"});
  }
}
