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
        // o() is reached only if g(dao) returns normally. k() in the finally block runs either
        // way.
        converters.database.c();
        try {
            converters.insertOrReplace.g(dao);
            converters.database.o();

        } finally {
            converters.database.k();
        }
        // The result carries nothing; callers can only observe whether call() completed or threw.
        return null;
    }
}
