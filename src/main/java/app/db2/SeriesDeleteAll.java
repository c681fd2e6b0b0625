package app.db2;

public final class SeriesDeleteAll extends e5.g0_2 {
    public SeriesDeleteAll(e5.w_2 database) {
        super(database);
    }

    @Override
    public final String c() {
        // No WHERE clause, so every series row is removed.
        return "DELETE FROM series_table";
    }
}
