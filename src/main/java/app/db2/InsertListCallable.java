package app.db2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertListCallable implements Callable {
    public final ListEntryDaoImpl dao;
    public final List query;

    public InsertListCallable(ListEntryDaoImpl dao, ArrayList query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        ListEntryDaoImpl dao = this.dao;
        e5.w_2 db = dao.database;
        // Insert the whole list inside one transaction.
        db.c();
        try {
            // An exception here skips o(), still reaches k() in finally, then propagates out of
            // call().
            dao.insertAdapter.g((List) this.query);
            db.o();
        } finally {
            db.k();
        }
        return null;
    }
}
