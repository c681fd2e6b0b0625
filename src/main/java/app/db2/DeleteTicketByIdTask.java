package app.db2;

import java.util.concurrent.Callable;

/**
 * Callable that deletes one ticket through the DAO's shared statement. The id goes in as argument
 * 1 before the statement runs, and the result is always null.
 */
public final class DeleteTicketByIdTask implements Callable {
    public final TicketDao database;
    public final long id;

    public DeleteTicketByIdTask(TicketDao ticketDao, long id) {
        this.database = ticketDao;
        this.id = id;
    }

    @Override
    public final Object call() throws Exception {
        TicketDao this_ = this.database;
        e5.g0_2 deleteStatement = this_.deleteStatement;
        k5.f_2 acquiredStatement = deleteStatement.a();
        acquiredStatement.Q0(1, this.id);
        e5.w_2 db = this_.database;
        // Run the shared delete statement inside a transaction, then hand the statement back.
        db.c();
        try {
            acquiredStatement.I();
            db.o();

            return null;
        } finally {
            db.k();
            deleteStatement.d(acquiredStatement);
        }
    }
}
