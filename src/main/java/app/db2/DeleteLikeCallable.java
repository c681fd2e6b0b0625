package app.db2;

import app.feed.model.TicketDetailDBModel;
import e5.w_2;
import java.util.concurrent.Callable;

public final class DeleteLikeCallable implements Callable {
    public final TicketDetailDBModel entity;
    public final TicketDao dao;

    public DeleteLikeCallable(TicketDao dao, TicketDetailDBModel entity) {
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() throws Exception {
        w_2 database = dao.__db;
        database.c();
        try {
            // o() runs only if the write returns. k() runs on every path, and an exception still
            // reaches the caller.
            dao.upsertAdapter.f(entity);
            database.o();
        } finally {
            database.k();
        }
        return null;
    }
}
