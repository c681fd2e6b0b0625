/*
 * Writes LocalSeries rows into series_table with INSERT OR REPLACE, so a row with an existing id
 * replaces the old one; it is used by SeriesDao.insertAll.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.LocalSeries;

public final class SeriesInsertOrReplace extends EntityInsertionAdapter {
    public SeriesInsertOrReplace(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `series_table` (`id`,`title`,`episodes`,`thumbnailUrl`,`uploadedAt`,`isNew`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        LocalSeries localSeries = (LocalSeries) value;
        statement.bindLong(1, localSeries.getId());
        String title = localSeries.getTitle();
        if (title == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, title);
        }
        statement.bindLong(3, localSeries.getEpisodes());
        String thumbnailUrl = localSeries.getThumbnailUrl();
        if (thumbnailUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, thumbnailUrl);
        }
        Long uploadedAt = localSeries.getUploadedAt();
        if (uploadedAt == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, uploadedAt);
        }
        // isNew is stored as an integer, with true as 1 and false as 0, matching how boolean
        // columns are read back as non-zero.
        statement.bindLong(6, (long) (localSeries.isNew() ? 1 : 0));
    }
}
