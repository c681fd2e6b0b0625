package app.db2;

import java.util.concurrent.Callable;

/**
 * Removes every collection row.
 */
public final class StoryCollectionDeleteAllTask implements Callable {
    public final StoryCollectionDaoImpl dao;

    public StoryCollectionDeleteAllTask(StoryCollectionDaoImpl daoImpl) {
        this.dao = daoImpl;
    }

    @Override
    public final Object call() throws Exception {
        e5.g0_2 sharedStatement = this.dao.deleteAllStatement;
        k5.f_2 statement = sharedStatement.a();
        e5.w_2 database = this.dao.database;
        database.c();
        try {
            statement.I();
            database.o();
            return null;
        } finally {
            // k() and then d(statement) run even if I() throws, so the statement from a() always
            // reaches d().
            database.k();
            sharedStatement.d(statement);
        }
    }
}
