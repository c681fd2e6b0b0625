/*
 * Provides Room-backed access to story_collection_table and loads the story items that belong to
 * collections. insertAll writes a whole list in one transaction through the INSERT OR REPLACE
 * adapter. removeAll clears the table through the shared delete-all statement. getGoalSummary
 * hands an ordered query to StoryDataSourceFactory. loadStoryItems fills a map, supplied by the
 * caller, from collection id to item list. It splits key sets larger than 999 into chunks and runs
 * one IN query per chunk on the calling thread.
 */
package app.db2;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.feed.model.LocalStoryCollection;
import app.feed.model.LocalStoryItem;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.story.StoryOrientation;
import se.velrivik.pitch.model.entities.story.StoryStatus;
import se.velrivik.pitch.model.entities.story.StoryType;
import se.velrivik.pitch.utils.JsonConverter;

public final class StoryCollectionDaoImpl implements GoalRepository {
    /**
     * The callables open their transactions on this database, and loadStoryItems queries it
     * directly.
     */
    public final RoomDatabase database;
    /**
     * StoryCollectionInsertAllCallable passes a whole list to this adapter inside one transaction.
     */
    public final EntityInsertionAdapter insertStatement;
    /**
     * loadStoryItems uses this instance to parse the latest_comments JSON column; the date
     * conversions go through JsonConverter.Companion instead.
     */
    public final JsonConverter converters = new JsonConverter();
    /**
     * StoryCollectionDeleteAllTask acquires this shared statement and releases it after use.
     */
    public final StoryCollectionDeleteAllStatement deleteAllStatement;

    public StoryCollectionDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertStatement = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // The id is bound as given, with no nullif, so the caller's id is what is stored.
                // OR REPLACE deletes a row that conflicts on a key and writes this one in its
                // place.
                return "INSERT OR REPLACE INTO `story_collection_table` (`id`,`inserted_at`,`updated_at`,`liked`,`likes`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`status`,`ordering`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object object) {
                LocalStoryCollection value = (LocalStoryCollection) object;
                // The 14 bind indexes follow the column list in createQuery; adding a column means
                // renumbering both together.
                statement.bindLong(1, value.getId());
                // Both timestamps become text through JsonConverter; a null result is stored as
                // SQL NULL.
                String insertedAt = JsonConverter.Companion.dateToString(value.getInsertedAt());
                if (insertedAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, insertedAt);
                }
                String updatedAt = JsonConverter.Companion.dateToString(value.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                // The liked, viewed and is_commented flags are all stored as 1 or 0.
                statement.bindLong(4, (long) (value.getMLiked() ? 1 : 0));
                statement.bindLong(5, value.getMLikes());
                // A null title is stored as SQL NULL.
                if (value.getMTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMTitle());
                }
                statement.bindLong(7, value.getDuration());
                statement.bindLong(8, value.getMViews());
                statement.bindLong(9, (long) (value.getMViewed() ? 1 : 0));
                statement.bindLong(10, value.getTeamId());
                statement.bindLong(11, (long) (value.getCommented() ? 1 : 0));
                statement.bindLong(12, value.getStorageId());
                // status is stored as text, and a null status is stored as SQL NULL.
                if (value.getStatus() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getStatus());
                }
                // getGoalSummary sorts the table by this ordering column, ascending.
                statement.bindLong(14, value.getOrdering());
            }
        };
        new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `story_collection_table` (`id`,`inserted_at`,`updated_at`,`liked`,`likes`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`status`,`ordering`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object object) {
                LocalStoryCollection value = (LocalStoryCollection) object;
                statement.bindLong(1, value.getId());
                String insertedAt = JsonConverter.Companion.dateToString(value.getInsertedAt());
                if (insertedAt == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, insertedAt);
                }
                String updatedAt = JsonConverter.Companion.dateToString(value.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, updatedAt);
                }
                statement.bindLong(4, (long) (value.getMLiked() ? 1 : 0));
                statement.bindLong(5, value.getMLikes());
                if (value.getMTitle() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getMTitle());
                }
                statement.bindLong(7, value.getDuration());
                statement.bindLong(8, value.getMViews());
                statement.bindLong(9, (long) (value.getMViewed() ? 1 : 0));
                statement.bindLong(10, value.getTeamId());
                statement.bindLong(11, (long) (value.getCommented() ? 1 : 0));
                statement.bindLong(12, value.getStorageId());
                if (value.getStatus() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, value.getStatus());
                }
                statement.bindLong(14, value.getOrdering());
            }
        };
        new StoryCollectionDeleteStatement(database);
        this.deleteAllStatement = new StoryCollectionDeleteAllStatement(database);
    }


    @Override
    public final StoryDataSourceFactory getGoalSummary() {
        // The query takes no arguments. Rows are ordered by ordering ascending, so a collection
        // with ordering 1 comes before one with ordering 5.
        return new StoryDataSourceFactory(this, RoomSQLiteQuery.acquire("SELECT * from story_collection_table ORDER BY ordering ASC", 0));
    }

    @Override
    public final Completable insertAll(ArrayList<LocalStoryCollection> collections) {
        // Runs on subscription. If any element fails, the transaction is not marked successful and
        // the rows already written from this list are rolled back.
        return Completable.fromCallable(new StoryCollectionInsertAllCallable(this, collections));
    }

    @Override
    public final Completable removeAll() {
        // Clears every collection row in one transaction when subscribed.
        return Completable.fromCallable(new StoryCollectionDeleteAllTask(this));
    }

    /**
     * Appends rows from story_items_table to the lists already stored in map, keyed by
     * story_collection_id. The caller must put a list under each key beforehand; a key whose value
     * is null gets nothing. No transaction is opened here, and the method returns once all rows
     * are mapped.
     */
    public final void loadStoryItems(LongSparseArray<ArrayList<LocalStoryItem>> map) {
        // An empty map returns before any SQL is built, which avoids an `IN ()` query with no
        // placeholders.
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are loaded in chunks of 999.
        if (map.size() > 999) {
            // The chunk holds the same list objects as map, so rows added by the recursive call
            // land in the caller's lists.
            LongSparseArray<ArrayList<LocalStoryItem>> chunk = new LongSparseArray<>(999);
            int size = map.size();
            int index = 0;
            int chunkSize = 0;
            // For example, 2,100 keys make recursive calls with 999, 999 and then 102 keys; each
            // call has at most 999 keys and so takes the single-query branch.
            while (index < size) {
                chunk.put(map.keyAt(index), map.valueAt(index));
                index++;
                chunkSize++;
                if (chunkSize == 999) {
                    loadStoryItems(chunk);
                    chunk = new LongSparseArray<>(999);
                    chunkSize = 0;
                }
            }
            // The leftover chunk runs only when it is non-empty. With exactly 1,998 keys,
            // chunkSize is 0 here and no extra query runs.
            if (chunkSize > 0) {
                loadStoryItems(chunk);
                return;
            }
            return;
        }
        // The column order is fixed. The cursor reads below use positions 0 to 27 in this order,
        // so reordering or adding a column requires renumbering those reads.
        StringBuilder builder = new StringBuilder("SELECT `story_item_id`,`story_collection_id`,`inserted_at`,`created_at`,`liked`,`likes`,`orientation`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`type`,`latest_comments`,`comments_count`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`premium`,`status`,`live`,`topic`,`ordering`,`promo_link`,`promo_title`,`promo_subtitle` FROM `story_items_table` WHERE `story_collection_id` IN (");
        int keyCount = map.size();
        // Writes keyCount comma-separated placeholders; three keys give "?,?,?".
        StringUtil.appendPlaceholders(builder, keyCount);
        builder.append(")");
        // The argument count must equal the number of placeholders written above.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.toString(), keyCount + 0);
        int argIndex = 1;
        // Keys are bound in the map's index order, starting at argument 1.
        for (int i = 0; i < map.size(); i++) {
            query.bindLong(argIndex, map.keyAt(i));
            argIndex++;
        }
        // The query runs on the calling thread with no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Unlike getColumnIndexOrThrow, this returns -1 for a missing column. In that case the
            // loop is skipped and no items are added.
            int collectionIdIndex = CursorUtil.getColumnIndex(cursor, "story_collection_id");
            if (collectionIdIndex != -1) {
                while (cursor.moveToNext()) {
                    // A row whose collection id has no list in map is dropped, not added as a new
                    // key.
                    ArrayList<LocalStoryItem> items = map.get(cursor.getLong(collectionIdIndex), null);
                    if (items != null) {
                        // From here every column is read by position, which relies on the SELECT
                        // order above.
                        long storyItemId = cursor.getLong(0);
                        long storyCollectionId = cursor.getLong(1);
                        String insertedAtValue = cursor.isNull(2) ? null : cursor.getString(2);
                        Date insertedAt = JsonConverter.Companion.parseDate(insertedAtValue);
                        Date createdAt = JsonConverter.Companion.parseDate(cursor.isNull(3) ? null : cursor.getString(3));
                        boolean liked = cursor.getInt(4) != 0;
                        long likes = cursor.getLong(5);
                        String orientationName = cursor.isNull(6) ? null : cursor.getString(6);
                        // valueOf throws IllegalArgumentException when the stored name is not a
                        // constant of the enum; a NULL column stays null.
                        StoryOrientation orientation = orientationName != null ? StoryOrientation.valueOf(orientationName) : null;
                        String playlistUrl = cursor.isNull(7) ? null : cursor.getString(7);
                        String smallThumbnailUrl = cursor.isNull(8) ? null : cursor.getString(8);
                        String largeThumbnailUrl = cursor.isNull(9) ? null : cursor.getString(9);
                        String typeName = cursor.isNull(10) ? null : cursor.getString(10);
                        StoryType type = typeName != null ? StoryType.valueOf(typeName) : null;
                        // latest_comments holds JSON text, which converters turns back into a list
                        // of Comment.
                        List<Comment> latestComments = converters.commentsFromJson(cursor.isNull(11) ? null : cursor.getString(11));
                        long commentsCount = cursor.getLong(12);
                        String title = cursor.isNull(13) ? null : cursor.getString(13);
                        long duration = cursor.getLong(14);
                        long views = cursor.getLong(15);
                        boolean viewed = cursor.getInt(16) != 0;
                        long teamId = cursor.getLong(17);
                        boolean isCommented = cursor.getInt(18) != 0;
                        String storageId = cursor.isNull(19) ? null : cursor.getString(19);
                        boolean premium = cursor.getInt(20) != 0;
                        String statusName = cursor.isNull(21) ? null : cursor.getString(21);
                        StoryStatus status = statusName != null ? StoryStatus.valueOf(statusName) : null;
                        boolean live = cursor.getInt(22) != 0;
                        String topic = cursor.isNull(23) ? null : cursor.getString(23);
                        int ordering = cursor.getInt(24);
                        String promoLink = cursor.isNull(25) ? null : cursor.getString(25);
                        String promoTitle = cursor.isNull(26) ? null : cursor.getString(26);
                        String promoSubtitle = cursor.isNull(27) ? null : cursor.getString(27);
                        // The query has no ORDER BY, so items appear in each list in whatever
                        // order SQLite returns them.
                        items.add(new LocalStoryItem(storyItemId, storyCollectionId, insertedAt, createdAt, liked, likes, orientation, playlistUrl, smallThumbnailUrl, largeThumbnailUrl, type, latestComments, commentsCount, title, duration, views, viewed, teamId, isCommented, storageId, premium, status, live, topic, ordering, promoLink, promoTitle, promoSubtitle));
                    }
                }
            }
        } finally {
            // The cursor is closed even when an enum lookup or JSON parse throws partway through.
            cursor.close();
        }
    }
}
