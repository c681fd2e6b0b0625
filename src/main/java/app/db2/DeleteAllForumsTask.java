package app.db2;

import java.util.concurrent.Callable;

/**
 * Callable that runs the DAO's shared delete-all statement once and returns null; any exception
 * from the statement reaches the caller after the finally block.
 */
public final class DeleteAllForumsTask implements Callable {
    public final MatchDaoImpl database;

    public DeleteAllForumsTask(MatchDaoImpl database) {
        this.database = database;
    }

    @Override
    public final Object call() throws Exception {
        MatchDaoImpl this_ = this.database;
        e5.g0_2 deleteAllAdapter = this_.deleteAllAdapter;
        k5.f_2 acquiredStatement = deleteAllAdapter.a();
        e5.w_2 db = this_.database;
        // Run the shared delete statement inside a transaction, then hand the statement back.
        db.c();
        try {
            acquiredStatement.I();
            db.o();

            return null;
        } finally {
            db.k();
            deleteAllAdapter.d(acquiredStatement);
        }
    }
}
