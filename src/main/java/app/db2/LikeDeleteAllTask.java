package app.db2;

import java.util.concurrent.Callable;

public final class LikeDeleteAllTask implements Callable {
    public final LikeDaoImpl dao;

    public LikeDeleteAllTask(LikeDaoImpl daoImpl) {
        this.dao = daoImpl;
    }

    @Override
    public final Object call() throws Exception {
        // The statement from a() goes to d() in finally, after k(), so the pairing holds even when
        // I() throws.
        e5.g0_2 sharedStatement = this.dao.deleteAllStatement;
        k5.f_2 statement = sharedStatement.a();
        e5.w_2 database = this.dao.database;
        database.c();
        try {
            statement.I();
            database.o();
            return null;
        } finally {
            database.k();
            sharedStatement.d(statement);
        }
    }
}
