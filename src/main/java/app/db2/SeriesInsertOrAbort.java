package app.db2;

import app.feed.model.LocalSeries;

/**
 * Same column binding as the replace variant, but the conflict handling differs.
 */
public final class SeriesInsertOrAbort extends e5.d_2 {
    public SeriesInsertOrAbort(e5.w_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        // A key conflict aborts this statement and keeps the existing row, unlike INSERT OR
        // REPLACE.
        return "INSERT OR ABORT INTO `series_table` (`id`,`title`,`episodes`,`thumbnailUrl`,`uploadedAt`,`isNew`) VALUES (?,?,?,?,?,?)";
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
        Long uploadedAt = localSeries.uploadedAt;
        if (uploadedAt == null) {
            statement.f1(5);
        } else {
            statement.Q0(5, uploadedAt);
        }
        statement.Q0(6, (long) (localSeries.isNew ? 1 : 0));
    }
}
