/*
 * Turns one page of story-collection rows from a Room LimitOffsetDataSource into collections
 * paired with their story items. convertRows reads the cursor twice. The first pass gives each
 * distinct collection id an empty list in a LongSparseArray, and that map is passed to
 * relations.database.loadStoryItems. The second pass builds each LocalStoryCollection and attaches
 * the list stored for its id, so whatever loadStoryItems puts into those lists is what the results
 * carry.
 */
package app.db2;

import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.feed.model.LocalStoryCollection;
import app.feed.model.LocalStoryCollectionWithItems;
import app.feed.model.LocalStoryItem;

import java.util.ArrayList;
import java.util.Date;

import se.velrivik.pitch.utils.JsonConverter;

public final class StoryItemsDataSource extends LimitOffsetDataSource<LocalStoryCollectionWithItems> {

    public final StoryDataSourceFactory relations;

    /**
     * Passing false for inTransaction means page queries are not wrapped in a transaction. The
     * strArr table names are the tables whose changes invalidate this data source.
     */
    public StoryItemsDataSource(StoryDataSourceFactory relations, RoomDatabase db, RoomSQLiteQuery sqLiteQuery, String... strArr) {
        super(db, sqLiteQuery, false, strArr);
        this.relations = relations;
    }

    @Override
    public final ArrayList<LocalStoryCollectionWithItems> convertRows(Cursor cursor) {
        // Columns are found by name and the lookup throws if one is missing, so the page query
        // must return all fourteen columns named here.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfInsertedAt =CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
        // The value read from updated_at fills the third constructor argument of
        // LocalStoryCollection.
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
        final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
        final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
        final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(cursor, "viewed");
        final int _cursorIndexOfTeamId = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
        final int _cursorIndexOfIsCommented = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
        final int _cursorIndexOfStorageId = CursorUtil.getColumnIndexOrThrow(cursor, "storage_id");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfOrdering = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
        // Keyed by collection id. A repeated id on the same page reuses one list instead of
        // creating a second.
        final LongSparseArray<ArrayList<LocalStoryItem>> _collectionItemsMap = new LongSparseArray<>();
        while (cursor.moveToNext()) {
            final long _key = cursor.getLong(_cursorIndexOfId);
            ArrayList<LocalStoryItem> _tmpStoryItemsCollection = _collectionItemsMap.get(_key, null);
            if (_tmpStoryItemsCollection == null) {
                _tmpStoryItemsCollection = new ArrayList<>();
                _collectionItemsMap.put(_key, _tmpStoryItemsCollection);
            }
        }
        // Rewinds to before the first row so that the second loop starts at row 0. Without this,
        // that loop would find the cursor already exhausted and return no results.
        cursor.moveToPosition(-1);
        // Called once per page, with every id on the page, between the two passes. The lists it
        // receives are the same objects attached to the results below.
        relations.database.loadStoryItems(_collectionItemsMap);

        final ArrayList<LocalStoryCollectionWithItems> _result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            final LocalStoryCollectionWithItems _item;
            final LocalStoryCollection _tmpCollection;
            final long _tmpId = cursor.getLong(_cursorIndexOfId);
            final String _tmpInsertedAt;
            if (cursor.isNull(_cursorIndexOfInsertedAt)) {
                _tmpInsertedAt = null;
            } else {
                _tmpInsertedAt = cursor.getString(_cursorIndexOfInsertedAt);
            }
            // A NULL column passes null to parseDate instead of being skipped; updated_at is
            // handled the same way.
            final Date _tmpInsertedAt_5 = JsonConverter.Companion.parseDate(_tmpInsertedAt);
            final String _tmpCreatedAt;
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
            } else {
                _tmpCreatedAt = cursor.getString(_cursorIndexOfCreatedAt);
            }
            final Date _tmpCreatedAt_5 = JsonConverter.Companion.parseDate(_tmpCreatedAt);
            final boolean _tmpLiked;
            final int _tmp_1;
            _tmp_1 = cursor.getInt(_cursorIndexOfLiked);
            // Integer flags read as true for any nonzero value. The same rule applies to viewed
            // and is_commented.
            _tmpLiked = _tmp_1 != 0;
            final long _tmpLikes;
            _tmpLikes = cursor.getLong(_cursorIndexOfLikes);
            final String _tmpTitle;
            if (cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
            } else {
                _tmpTitle = cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpDuration;
            _tmpDuration = cursor.getLong(_cursorIndexOfDuration);
            final long _tmpViews;
            _tmpViews = cursor.getLong(_cursorIndexOfViews);
            final boolean _tmpViewed;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfViewed);
            _tmpViewed = _tmp_2 != 0;
            final long _tmpTeamId;
            _tmpTeamId = cursor.getLong(_cursorIndexOfTeamId);
            final boolean _tmpIsCommented;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfIsCommented);
            _tmpIsCommented = _tmp_3 != 0;
            final long _tmpStorageId;
            _tmpStorageId = cursor.getLong(_cursorIndexOfStorageId);
            final String _tmpStatus;
            if (cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
            } else {
                _tmpStatus = cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpOrdering;
            _tmpOrdering = cursor.getInt(_cursorIndexOfOrdering);
            _tmpCollection = new LocalStoryCollection(_tmpId, _tmpInsertedAt_5, _tmpCreatedAt_5, _tmpLiked, _tmpLikes, _tmpTitle, _tmpDuration, _tmpViews, _tmpViewed, _tmpTeamId, _tmpIsCommented, _tmpStorageId, _tmpStatus, _tmpOrdering);
            ArrayList<LocalStoryItem> _tmpItemsCollection = null;
            // The fallback below guarantees a non-null list even when the map has no entry for
            // this id.
            _tmpItemsCollection = _collectionItemsMap.get(cursor.getLong(_cursorIndexOfId), null);
            if (_tmpItemsCollection == null) {
                _tmpItemsCollection = new ArrayList<>();
            }
            _item = new LocalStoryCollectionWithItems(_tmpCollection, _tmpItemsCollection);
            _result.add(_item);
        }
        return _result;
    }

}
