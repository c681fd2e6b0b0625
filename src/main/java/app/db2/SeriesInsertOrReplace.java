package app.db2;

import app.feed.model.LocalSeries;

/**
 * Binds a LocalSeries into an insert that overwrites on conflict.
 */
public final class SeriesInsertOrReplace extends e5.d_2 {
    public SeriesInsertOrReplace(e5.w_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // A conflict on a unique key replaces the existing row instead of failing, so re-saving a
        // series overwrites it.
        return "INSERT OR REPLACE INTO `series_table` (`id`,`title`,`episodes`,`thumbnailUrl`,`uploadedAt`,`isNew`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void e(k5.f_2 statement, Object value) {
        LocalSeries localSeries = (LocalSeries) value;
        statement.Q0(1, localSeries.id);
        String title = localSeries.title;
        if (title == null) {
            statement.f1(2);
        } else {
            statement.A0(2, title);
        }
        statement.Q0(3, localSeries.episodes);
        String thumbnailUrl = localSeries.thumbnailUrl;
        if (thumbnailUrl == null) {
            statement.f1(4);
        } else {
            statement.A0(4, thumbnailUrl);
        }
        // A null upload time goes through f1. This leaves the row last in the DESC listing.
        Long uploadedAt = localSeries.uploadedAt;
        if (uploadedAt == null) {
            statement.f1(5);
        } else {
            statement.Q0(5, uploadedAt);
        }
        // The boolean is written as 1 or 0. Readers treat any nonzero value as true.
        statement.Q0(6, (long) (localSeries.isNew ? 1 : 0));
    }
}
