package app.db2;

import java.util.ArrayList;

import app.feed.model.LocalStoryItem;
import se.velrivik.pitch.model.entities.story.StoryOrientation;
import se.velrivik.pitch.model.entities.story.StoryStatus;
import se.velrivik.pitch.model.entities.story.StoryType;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Writes to story_items_table. insertAll and removeAll each wrap a Callable task in kw.i_2, and
 * the SQL runs inside a transaction when that task is called.
 */
public final class StoryItemDao implements ApiComponent {
    public final DeleteAllStatement deleteAllStatement;
    public final e5.w_2 database;
    public final e5.d_2 insertStatement;
    /**
     * This shared instance is used only for the latest_comments column. The date helpers it offers
     * are static.
     */
    public final JsonConverter converters = new JsonConverter();

    public StoryItemDao(e5.w_2 database) {
        this.database = database;
        // With INSERT OR REPLACE, a row that collides with an existing key or unique column
        // replaces the old row instead of failing. Re-inserting the same story items therefore
        // overwrites them.
        this.insertStatement = new e5.d_2(database, 1) {
            @Override
            public final String c() {
                // There are 28 columns and 28 placeholders, and both must match the bind indexes 1
                // to 28 below. Adding a column means changing the column list, the placeholders
                // and the bind calls together.
                return "INSERT OR REPLACE INTO `story_items_table` (`story_item_id`,`story_collection_id`,`inserted_at`,`created_at`,`liked`,`likes`,`orientation`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`type`,`latest_comments`,`comments_count`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`premium`,`status`,`live`,`topic`,`ordering`,`promo_link`,`promo_title`,`promo_subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the item's columns in the order of the statement above
            @Override
            public final void e(k5.f_2 statement, Object item) {
                // The cast is unchecked, so any item that is not a LocalStoryItem throws
                // ClassCastException here.
                LocalStoryItem entity = (LocalStoryItem) item;
                String orientationValue;
                String typeValue;
                String statusValue;
                // Parameter indexes start at 1, and index n belongs to the n-th name in the column
                // list. For example, 2 is story_collection_id and 24 is topic.
                statement.Q0(1, entity.storyItemId);
                statement.Q0(2, entity.storyCollectionId);
                // Dates are stored as the text from JsonConverter.dateToString. A null result
                // takes the f1 branch instead of A0.
                String insertedAt = JsonConverter.dateToString(entity.insertedAt);
                if (insertedAt == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, insertedAt);
                }
                String createdAt = JsonConverter.dateToString(entity.createdAt);
                if (createdAt == null) {
                    statement.f1(4);
                } else {
                    statement.A0(4, createdAt);
                }
                // SQLite has no boolean type, so booleans are stored as 1 or 0. Readers must treat
                // any nonzero value as true.
                statement.Q0(5, entity.liked ? 1 : 0);
                statement.Q0(6, entity.likes);
                // Enums are stored as their toString() text, so reading them back relies on that
                // text staying the same. A null enum takes the f1 branch.
                StoryOrientation orientation = entity.orientation;
                if (orientation == null) {
                    orientationValue = null;
                } else {
                    orientationValue = orientation.toString();
                }
                if (orientationValue == null) {
                    statement.f1(7);
                } else {
                    statement.A0(7, orientationValue);
                }
                String playlistUrl = entity.playlistUrl;
                if (playlistUrl == null) {
                    statement.f1(8);
                } else {
                    statement.A0(8, playlistUrl);
                }
                String smallThumbnailUrl = entity.smallThumbnailUrl;
                if (smallThumbnailUrl == null) {
                    statement.f1(9);
                } else {
                    statement.A0(9, smallThumbnailUrl);
                }
                String largeThumbnailUrl = entity.largeThumbnailUrl;
                if (largeThumbnailUrl == null) {
                    statement.f1(10);
                } else {
                    statement.A0(10, largeThumbnailUrl);
                }
                StoryType type = entity.type;
                if (type == null) {
                    typeValue = null;
                } else {
                    typeValue = type.toString();
                }
                if (typeValue == null) {
                    statement.f1(11);
                } else {
                    statement.A0(11, typeValue);
                }
                // The whole comment list is stored as one JSON string in a single column.
                String commentsToJson = converters.commentsToJson(entity.latestComments);
                if (commentsToJson == null) {
                    statement.f1(12);
                } else {
                    statement.A0(12, commentsToJson);
                }
                statement.Q0(13, entity.commentsCount);
                String title = entity.title;
                if (title == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, title);
                }
                statement.Q0(15, entity.duration);
                statement.Q0(16, entity.views);
                statement.Q0(17, entity.viewed ? 1 : 0);
                statement.Q0(18, entity.teamId);
                statement.Q0(19, entity.commented ? 1 : 0);
                String storageId = entity.storageId;
                if (storageId == null) {
                    statement.f1(20);
                } else {
                    statement.A0(20, storageId);
                }
                statement.Q0(21, entity.premium ? 1 : 0);
                // The matchStatus field is written to the `status` column at index 22. The field
                // and column names differ.
                StoryStatus matchStatus = entity.matchStatus;
                if (matchStatus == null) {
                    statusValue = null;
                } else {
                    statusValue = matchStatus.toString();
                }
                if (statusValue == null) {
                    statement.f1(22);
                } else {
                    statement.A0(22, statusValue);
                }
                statement.Q0(23, entity.live ? 1 : 0);
                // The socketChannel field is written to the `topic` column at index 24. The field
                // and column names differ.
                String socketChannel = entity.socketChannel;
                if (socketChannel == null) {
                    statement.f1(24);
                } else {
                    statement.A0(24, socketChannel);
                }
                statement.Q0(25, entity.ordering);
                String promoLink = entity.promoLink;
                if (promoLink == null) {
                    statement.f1(26);
                } else {
                    statement.A0(26, promoLink);
                }
                String promoTitle = entity.promoTitle;
                if (promoTitle == null) {
                    statement.f1(27);
                } else {
                    statement.A0(27, promoTitle);
                }
                String promoSubtitle = entity.promoSubtitle;
                if (promoSubtitle == null) {
                    statement.f1(28);
                } else {
                    statement.A0(28, promoSubtitle);
                }
            }
        };
        // This uses the same column list as the statement above, but with INSERT OR ABORT. A key
        // conflict makes the statement fail instead of replacing the row.
        new e5.d_2(database, 1) {
            @Override
            public final String c() {
                return "INSERT OR ABORT INTO `story_items_table` (`story_item_id`,`story_collection_id`,`inserted_at`,`created_at`,`liked`,`likes`,`orientation`,`playlist_url`,`small_thumbnail_url`,`large_thumbnail_url`,`type`,`latest_comments`,`comments_count`,`title`,`duration`,`views`,`viewed`,`team_id`,`is_commented`,`storage_id`,`premium`,`status`,`live`,`topic`,`ordering`,`promo_link`,`promo_title`,`promo_subtitle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Binds the item's columns in the order of the statement above
            @Override
            public final void e(k5.f_2 statement, Object item) {
                // This binding is identical to the REPLACE variant above. Any change to one must
                // be copied into the other, or the two statements will bind different columns.
                LocalStoryItem entity = (LocalStoryItem) item;
                String orientationValue;
                String typeValue;
                String statusValue;
                statement.Q0(1, entity.storyItemId);
                statement.Q0(2, entity.storyCollectionId);
                String insertedAt = JsonConverter.dateToString(entity.insertedAt);
                if (insertedAt == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, insertedAt);
                }
                String createdAt = JsonConverter.dateToString(entity.createdAt);
                if (createdAt == null) {
                    statement.f1(4);
                } else {
                    statement.A0(4, createdAt);
                }
                statement.Q0(5, entity.liked ? 1 : 0);
                statement.Q0(6, entity.likes);
                StoryOrientation orientation = entity.orientation;
                if (orientation == null) {
                    orientationValue = null;
                } else {
                    orientationValue = orientation.toString();
                }
                if (orientationValue == null) {
                    statement.f1(7);
                } else {
                    statement.A0(7, orientationValue);
                }
                String playlistUrl = entity.playlistUrl;
                if (playlistUrl == null) {
                    statement.f1(8);
                } else {
                    statement.A0(8, playlistUrl);
                }
                String smallThumbnailUrl = entity.smallThumbnailUrl;
                if (smallThumbnailUrl == null) {
                    statement.f1(9);
                } else {
                    statement.A0(9, smallThumbnailUrl);
                }
                String largeThumbnailUrl = entity.largeThumbnailUrl;
                if (largeThumbnailUrl == null) {
                    statement.f1(10);
                } else {
                    statement.A0(10, largeThumbnailUrl);
                }
                StoryType type = entity.type;
                if (type == null) {
                    typeValue = null;
                } else {
                    typeValue = type.toString();
                }
                if (typeValue == null) {
                    statement.f1(11);
                } else {
                    statement.A0(11, typeValue);
                }
                String commentsToJson = converters.commentsToJson(entity.latestComments);
                if (commentsToJson == null) {
                    statement.f1(12);
                } else {
                    statement.A0(12, commentsToJson);
                }
                statement.Q0(13, entity.commentsCount);
                String title = entity.title;
                if (title == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, title);
                }
                statement.Q0(15, entity.duration);
                statement.Q0(16, entity.views);
                statement.Q0(17, entity.viewed ? 1 : 0);
                statement.Q0(18, entity.teamId);
                statement.Q0(19, entity.commented ? 1 : 0);
                String storageId = entity.storageId;
                if (storageId == null) {
                    statement.f1(20);
                } else {
                    statement.A0(20, storageId);
                }
                statement.Q0(21, entity.premium ? 1 : 0);
                StoryStatus matchStatus = entity.matchStatus;
                if (matchStatus == null) {
                    statusValue = null;
                } else {
                    statusValue = matchStatus.toString();
                }
                if (statusValue == null) {
                    statement.f1(22);
                } else {
                    statement.A0(22, statusValue);
                }
                statement.Q0(23, entity.live ? 1 : 0);
                String socketChannel = entity.socketChannel;
                if (socketChannel == null) {
                    statement.f1(24);
                } else {
                    statement.A0(24, socketChannel);
                }
                statement.Q0(25, entity.ordering);
                String promoLink = entity.promoLink;
                if (promoLink == null) {
                    statement.f1(26);
                } else {
                    statement.A0(26, promoLink);
                }
                String promoTitle = entity.promoTitle;
                if (promoTitle == null) {
                    statement.f1(27);
                } else {
                    statement.A0(27, promoTitle);
                }
                String promoSubtitle = entity.promoSubtitle;
                if (promoSubtitle == null) {
                    statement.f1(28);
                } else {
                    statement.A0(28, promoSubtitle);
                }
            }
        };
        this.deleteAllStatement = new DeleteAllStatement(database);
    }

    @Override
    public final kw.i_2 insertAll(ArrayList list) {
        // The whole list goes into one transaction. If any item throws, the transaction is never
        // marked successful.
        return new kw.i_2(new StoryItemListInsertTask(this, list));
    }

    @Override
    public final kw.i_2 removeAll() {
        // This deletes every row in story_items_table, not only the rows of one collection.
        return new kw.i_2(new DeleteAllStoryItemsTask(this));
    }
}
