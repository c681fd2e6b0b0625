package app.db2;

public final class SeriesDeleteById extends e5.g0_2 {
    public SeriesDeleteById(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // The single placeholder takes the series id.
        return "DELETE FROM series_table where id = ?";
    }
}
