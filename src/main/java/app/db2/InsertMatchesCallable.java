package app.db2;

import app.feed.model.LocalMatch;
import e5.w_2;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertMatchesCallable implements Callable {
    public final List<LocalMatch> matches;
    
    public final MatchDaoImpl dao;

    public InsertMatchesCallable(MatchDaoImpl dao, ArrayList<LocalMatch> matches) {
        this.dao = dao;
        this.matches = matches;
    }

    @Override
    public Object call() throws Exception {
        w_2 database = this.dao.__db;
        database.c();
        try {
            // All matches are written in one g call. o() is reached only if it returns, while k()
            // always runs and any exception reaches the caller.
            this.dao.__upsertionAdapterOfLocalMatch.g(matches);
            database.o();
        } finally {
            database.k();
        }
        return null;
    }
}
