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
        // setTransactionSuccessful() runs only after every row has gone through insertOrReplaceAdapter. endTransaction() in the
        // finally block runs even if a row fails.
        converters.database.beginTransaction();
        try {
            converters.insertOrReplaceAdapter.insert(examination);
            converters.database.setTransactionSuccessful();

        } finally {
            converters.database.endTransaction();
        }
        return null;
    }
}
