/*
 * Prepares the Room statements for story_items_table from one RoomDatabase and hands them to the
 * Callable tasks behind insertAll and removeAll. The REPLACE adapter maps each LocalStoryItem onto
 * the 28 positional parameters of its INSERT: dates and latest comments become text through
 * JsonConverter, enums become their toString() text, booleans become 1 or 0, and absent strings
 * become SQL NULL. The tasks read database, insertStatement and deleteAllStatement from this
 * object only when they are called, so every call works on the statements built once here.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;

import java.util.ArrayList;

import app.feed.model.LocalStoryItem;
import se.velrivik.pitch.model.entities.story.StoryOrientation;
import se.velrivik.pitch.model.entities.story.StoryStatus;
import se.velrivik.pitch.model.entities.story.StoryType;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Writes to story_items_table. insertAll and removeAll each wrap a Callable task in Completable, and
 * the SQL runs inside a transaction when that task is called.
 */
public final class StoryItemDao implements ShirtRepository {
    /**
     * Acquired and released by DeleteAllStoryItemsTask on each call; it reuses one compiled DELETE
     * across calls.
     */
    public final DeleteAllStatement deleteAllStatement;
    public final RoomDatabase database;
    /**
     * Used by StoryItemListInsertTask, whose insert runs bind once for each list element.
     */
    public final EntityInsertionAdapter insertStatement;
    /**
     * Instance converter used in bind only for the latest-comments JSON; dates go through the
     * static JsonConverter.Companion instead.
     */
    public final JsonConverter converters = new JsonConverter();

    public StoryItemDao(RoomDatabase database) {
        this.database = database;
        // INSERT OR REPLACE means a row that collides on a uniqueness constraint is deleted and
        // replaced by the new one, so writing the same stories again updates them instead of
        // failing.
        this.insertStatement = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // 28 columns and 28 placeholders; a bind index shifted by one would write a value
                // into its neighbour's column.
                return "INSERT OR REPLACE INTO `story_items_table` (`story_item_id`,`story_collection_id`,`inserted_at`,`created_at`,`liked`,`likes`,`orientation`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`type`,`latest_comments`,`comments_count`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`premium`,`status`,`live`,`topic`,`ordering`,`promo_link`,`promo_title`,`promo_subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the item's columns in the order of the statement above
            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                // insertAll accepts a raw ArrayList, so this cast is the first type check on each
                // element; an element of another type fails here with ClassCastException, partway
                // through the insert.
                LocalStoryItem entity = (LocalStoryItem) item;
                String orientationValue;
                String typeValue;
                String statusValue;
                statement.bindLong(1, entity.getStoryItemId());
                statement.bindLong(2, entity.getStoryCollectionId());
                // A date that dateToString turns into null is stored as NULL rather than as text.
                String insertedAt = JsonConverter.Companion.dateToString(entity.getInsertedAt());
                if (insertedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, insertedAt);
                }
                String createdAt = JsonConverter.Companion.dateToString(entity.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, createdAt);
                }
                // Booleans are written as 1 or 0.
                statement.bindLong(5, entity.getMLiked() ? 1 : 0);
                statement.bindLong(6, entity.getMLikes());
                // Enums are stored by toString(); a null enum skips the call and binds NULL, so a
                // missing orientation never throws here.
                StoryOrientation orientation = entity.getOrientation();
                if (orientation == null) {
                    orientationValue = null;
                } else {
                    orientationValue = orientation.toString();
                }
                if (orientationValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, orientationValue);
                }
                String playlistUrl = entity.getPlaylistUrl();
                if (playlistUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, playlistUrl);
                }
                String smallThumbnailUrl = entity.getSmallThumbnailUrl();
                if (smallThumbnailUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, smallThumbnailUrl);
                }
                String largeThumbnailUrl = entity.getLargeThumbnailUrl();
                if (largeThumbnailUrl == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, largeThumbnailUrl);
                }
                StoryType type = entity.getType();
                if (type == null) {
                    typeValue = null;
                } else {
                    typeValue = type.toString();
                }
                if (typeValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, typeValue);
                }
                // Latest comments are serialized into one JSON string by the converters instance;
                // a null result binds NULL.
                String commentsToJson = converters.commentsToJson(entity.getMLatestComments());
                if (commentsToJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, commentsToJson);
                }
                statement.bindLong(13, entity.getMCommentsCount());
                String title = entity.getMTitle();
                if (title == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, title);
                }
                // Duration, views, team id and the other numeric fields have no null path and are
                // bound directly as longs.
                statement.bindLong(15, entity.getDuration());
                statement.bindLong(16, entity.getMViews());
                statement.bindLong(17, entity.getMViewed() ? 1 : 0);
                statement.bindLong(18, entity.getTeamId());
                statement.bindLong(19, entity.getCommented() ? 1 : 0);
                String storageId = entity.getStorageId();
                if (storageId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, storageId);
                }
                statement.bindLong(21, entity.isPremium() ? 1 : 0);
                // The value from getMatchStatus fills the status column at position 22.
                StoryStatus matchStatus = entity.getMatchStatus();
                if (matchStatus == null) {
                    statusValue = null;
                } else {
                    statusValue = matchStatus.toString();
                }
                if (statusValue == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, statusValue);
                }
                statement.bindLong(23, entity.getMLive() ? 1 : 0);
                // The socket channel value is written to the topic column at position 24.
                String socketChannel = entity.getSocketChannel();
                if (socketChannel == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, socketChannel);
                }
                statement.bindLong(25, entity.getOrdering());
                // The three promo strings fill positions 26 to 28, each bound as NULL when absent.
                String promoLink = entity.getPromoLink();
                if (promoLink == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, promoLink);
                }
                String promoTitle = entity.getPromoTitle();
                if (promoTitle == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, promoTitle);
                }
                String promoSubtitle = entity.getPromoSubtitle();
                if (promoSubtitle == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, promoSubtitle);
                }
            }
        };
        // Same column list and binding as the adapter above, but with INSERT OR ABORT: a row
        // colliding on a uniqueness constraint makes the statement fail with a constraint error
        // and undoes that statement's changes, instead of replacing the stored row.
        new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                return "INSERT OR ABORT INTO `story_items_table` (`story_item_id`,`story_collection_id`,`inserted_at`,`created_at`,`liked`,`likes`,`orientation`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`type`,`latest_comments`,`comments_count`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`premium`,`status`,`live`,`topic`,`ordering`,`promo_link`,`promo_title`,`promo_subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the item's columns in the order of the statement above
            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                // Binds positions 1 to 28 exactly as the REPLACE adapter's bind does.
                LocalStoryItem entity = (LocalStoryItem) item;
                String orientationValue;
                String typeValue;
                String statusValue;
                statement.bindLong(1, entity.getStoryItemId());
                statement.bindLong(2, entity.getStoryCollectionId());
                String insertedAt = JsonConverter.Companion.dateToString(entity.getInsertedAt());
                if (insertedAt == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, insertedAt);
                }
                String createdAt = JsonConverter.Companion.dateToString(entity.getCreatedAt());
                if (createdAt == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, createdAt);
                }
                statement.bindLong(5, entity.getMLiked() ? 1 : 0);
                statement.bindLong(6, entity.getMLikes());
                StoryOrientation orientation = entity.getOrientation();
                if (orientation == null) {
                    orientationValue = null;
                } else {
                    orientationValue = orientation.toString();
                }
                if (orientationValue == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, orientationValue);
                }
                String playlistUrl = entity.getPlaylistUrl();
                if (playlistUrl == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, playlistUrl);
                }
                String smallThumbnailUrl = entity.getSmallThumbnailUrl();
                if (smallThumbnailUrl == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, smallThumbnailUrl);
                }
                String largeThumbnailUrl = entity.getLargeThumbnailUrl();
                if (largeThumbnailUrl == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, largeThumbnailUrl);
                }
                StoryType type = entity.getType();
                if (type == null) {
                    typeValue = null;
                } else {
                    typeValue = type.toString();
                }
                if (typeValue == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, typeValue);
                }
                String commentsToJson = converters.commentsToJson(entity.getMLatestComments());
                if (commentsToJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, commentsToJson);
                }
                statement.bindLong(13, entity.getMCommentsCount());
                String title = entity.getMTitle();
                if (title == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, title);
                }
                statement.bindLong(15, entity.getDuration());
                statement.bindLong(16, entity.getMViews());
                statement.bindLong(17, entity.getMViewed() ? 1 : 0);
                statement.bindLong(18, entity.getTeamId());
                statement.bindLong(19, entity.getCommented() ? 1 : 0);
                String storageId = entity.getStorageId();
                if (storageId == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, storageId);
                }
                statement.bindLong(21, entity.isPremium() ? 1 : 0);
                StoryStatus matchStatus = entity.getMatchStatus();
                if (matchStatus == null) {
                    statusValue = null;
                } else {
                    statusValue = matchStatus.toString();
                }
                if (statusValue == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, statusValue);
                }
                statement.bindLong(23, entity.getMLive() ? 1 : 0);
                String socketChannel = entity.getSocketChannel();
                if (socketChannel == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, socketChannel);
                }
                statement.bindLong(25, entity.getOrdering());
                String promoLink = entity.getPromoLink();
                if (promoLink == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, promoLink);
                }
                String promoTitle = entity.getPromoTitle();
                if (promoTitle == null) {
                    statement.bindNull(27);
                } else {
                    statement.bindString(27, promoTitle);
                }
                String promoSubtitle = entity.getPromoSubtitle();
                if (promoSubtitle == null) {
                    statement.bindNull(28);
                } else {
                    statement.bindString(28, promoSubtitle);
                }
            }
        };
        // Has no parameters to bind, so the same compiled DELETE serves every call.
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final Completable insertAll(ArrayList list) {
        // Nothing runs until the Completable is subscribed; each subscription calls the same task
        // again and writes the same list once more.
        return Completable.fromCallable(new StoryItemListInsertTask(this, list));
    }

    @Override
    public final Completable removeAll() {
        // Each subscription empties the whole table; there is no filter by collection or team.
        return Completable.fromCallable(new DeleteAllStoryItemsTask(this));
    }

    /**
     * SharedSQLiteStatement compiles the text of createQuery and lends it through acquire and
     * release, reusing the compiled statement when it is not already in use.
     */
    public static final class DeleteAllStatement extends SharedSQLiteStatement {
        public DeleteAllStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // With no WHERE clause this clears every row, whatever was stored.
            return "DELETE FROM story_items_table";
        }
    }
}
