/*
 * Inserts LocalSeries rows into series_table with INSERT OR ABORT. A row whose id already exists
 * fails with a constraint error instead of overwriting it.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.feed.model.LocalSeries;

public final class SeriesInsertOrAbort extends EntityInsertionAdapter {
    public SeriesInsertOrAbort(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR ABORT INTO `series_table` (`id`,`title`,`episodes`,`thumbnailUrl`,`uploadedAt`,`isNew`) VALUES (?,?,?,?,?,?)";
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
        // uploadedAt is a nullable Long, so a missing upload time is stored as SQL NULL rather
        // than 0.
        Long uploadedAt = localSeries.getUploadedAt();
        if (uploadedAt == null) {
            statement.bindNull(5);
        } else {
            statement.bindLong(5, uploadedAt);
        }
        statement.bindLong(6, (long) (localSeries.isNew() ? 1 : 0));
    }
}
