/*
 * Feeds paged LocalSeries lists to Room's LimitOffsetDataSource. The base class runs the query one
 * LIMIT/OFFSET window at a time and passes each cursor to convertRows, which builds one
 * LocalSeries per row. The false argument keeps the base class from wrapping those queries in a
 * transaction. The table names decide which changes invalidate the source.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;

import app.feed.model.LocalSeries;

public final class EpisodeCursorMapper extends LimitOffsetDataSource<LocalSeries> {
    public EpisodeCursorMapper(RoomDatabase database, RoomSQLiteQuery query, String... tables) {
        super(database, query, false, tables);
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Indices are looked up once per page; a missing column throws IllegalArgumentException
        // before any row is read.
        int i1 = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int i3 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int i4 = CursorUtil.getColumnIndexOrThrow(cursor, "episodes");
        int i5 = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
        int i6 = CursorUtil.getColumnIndexOrThrow(cursor, "uploadedAt");
        int i7 = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
        // Sized to the page's row count. An empty window returns an empty list.
        ArrayList<LocalSeries> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            long value = cursor.getLong(i1);
            String value3 = cursor.isNull(i3) ? null : cursor.getString(i3);
            int value4 = cursor.getInt(i4);
            String value5 = cursor.isNull(i5) ? null : cursor.getString(i5);
            // uploadedAt keeps a NULL column as a null Long, while the id and episode count are
            // read with no NULL check.
            Long value6 = cursor.isNull(i6) ? null : Long.valueOf(cursor.getLong(i6));
            // Any nonzero stored integer counts as new; only 0 gives false.
            boolean value7 = cursor.getInt(i7) != 0;

            LocalSeries item3 = new LocalSeries(value, value3, value4, value5, value6, value7);
            list.add(item3);
        }
        return list;
    }
}
