package app.db2;

import java.util.concurrent.Callable;

public final class DeleteAllPlayersCallable implements Callable {
    public final FeedDao owner;

    public DeleteAllPlayersCallable(FeedDao feedDao) {
        owner = feedDao;
    }

    /**
     * No argument is bound. o() follows I() only on success, while k() and then d(acquire) always
     * run.
     */
    @Override
    public final Object call() throws Exception {
        FeedDao feedDao = owner;
        e5.g0_2 sharedSqliteStatement = feedDao.deleteAllStatement;
        k5.f_2 acquire = sharedSqliteStatement.a();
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
