package app.db2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Writes the whole list in one batch. o() is reached only if g() returns normally, while k() runs
 * whatever happens.
 */
public final class WomenPlayerInsertAllTask implements Callable {
    public final WomenPlayerDao dao;
    public final List list;

    public WomenPlayerInsertAllTask(WomenPlayerDao dao, ArrayList arrayList) {
        this.dao = dao;
        this.list = arrayList;
    }

    @Override
    public final Object call() throws Exception {
        e5.w_2 database = this.dao.database;
        database.c();
        try {
            this.dao.insertOrReplace.g(this.list);
            database.o();
            return null;
        } finally {
            database.k();
        }
    }
}
