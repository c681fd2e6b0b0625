package app.db2;

import java.util.concurrent.Callable;

public final class DeleteByIdCallable implements Callable {
    public final IdEntryDaoImpl dao;
    public final long id;

    public DeleteByIdCallable(IdEntryDaoImpl dao, long id) {
        this.dao = dao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        IdEntryDaoImpl dao = this.dao;
        e5.g0_2 deleteStatement = dao.deleteByIdAdapter;
        k5.f_2 stmt = deleteStatement.a();
        // The id is bound at position 1 before the transaction starts.
        stmt.Q0(1, this.id);
        e5.w_2 db = dao.database;
        db.c();
        try {
            stmt.I();
            db.o();
        } finally {
            db.k();
            // Runs after k() whether or not I() threw, so d() always gets stmt.
            deleteStatement.d(stmt);
        }
        return null;
    }
}
