package app.db2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * examination holds the match list passed to insertAll, and converters holds the owning
 * WomenMatchDaoImpl.
 */
public final class WomenMatchInsertTask implements Callable {
    public final List examination;
    public final WomenMatchDaoImpl converters;

    public WomenMatchInsertTask(WomenMatchDaoImpl dao  , ArrayList matches) {
        this.converters = dao;
        this.examination = matches;
    }

    @Override
    public Object call() throws Exception {
        // o() runs only after every row has gone through insertOrReplaceAdapter. k() in the
        // finally block runs even if a row fails.
        converters.database.c();
        try {
            converters.insertOrReplaceAdapter.g(examination);
            converters.database.o();

        } finally {
            converters.database.k();
        }
        return null;
    }
}
