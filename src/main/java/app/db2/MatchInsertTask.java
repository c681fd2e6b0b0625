package app.db2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * dao holds the list of matches and converters holds the SeriesDao; the names are swapped relative
 * to what each field holds.
 */
public final class MatchInsertTask implements Callable {
    public final List dao;
    public final SeriesDao converters;

    public MatchInsertTask(SeriesDao dao , ArrayList matches) {
        this.converters = dao;
        this.dao = matches;
    }

    @Override
    public Object call() throws Exception {
        // setTransactionSuccessful() is reached only if insert(dao) returns normally. endTransaction() in the finally block runs either
        // way.
        converters.database.beginTransaction();
        try {
            converters.insertOrReplace.insert(dao);
            converters.database.setTransactionSuccessful();

        } finally {
            converters.database.endTransaction();
        }
        // The result carries nothing; callers can only observe whether call() completed or threw.
        return null;
    }
}
