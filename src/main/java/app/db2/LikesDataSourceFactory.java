package app.db2;

import app.feed.model.TopicWithLikes;
import e5.y_2;
import t4.g_2;

public final class LikesDataSourceFactory extends g_2.a_2<Integer, TopicWithLikes> {
  public final AppDatabase database;

  public final y_2 query;

  public LikesDataSourceFactory(AppDatabase database, y_2 query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public g_2 a() {
    // Each call builds a new AlwaysTrueCheck over the same query, naming likes_table and
    // forum_table.
    return new AlwaysTrueCheck(this, database.database, query, new String[]{"likes_table","forum_table"});
  }
}
