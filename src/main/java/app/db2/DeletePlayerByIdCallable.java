package app.db2;

import java.util.concurrent.Callable;

public final class DeletePlayerByIdCallable implements Callable {
    public final FeedDao owner;
    public final long playerId;

    public DeletePlayerByIdCallable(FeedDao feedDao, long id) {
        owner = feedDao;
        playerId = id;
    }

    /**
     * database.o() is reached only when acquire.I() returns normally. database.k() and then
     * sharedSqliteStatement.d(acquire) run on every path, including a throw.
     */
    @Override
    public final Object call() throws Exception {
        FeedDao feedDao = owner;
        e5.g0_2 sharedSqliteStatement = feedDao.deleteByIdStatement;
        k5.f_2 acquire = sharedSqliteStatement.a();
        // playerId is bound at position 1 before the statement runs.
        acquire.Q0(1, playerId);
        e5.w_2 database = feedDao.database;
        database.c();
        try {
            acquire.I();
            database.o();
            return null;
        } finally {
            database.k();
            sharedSqliteStatement.d(acquire);
        }
    }
}
