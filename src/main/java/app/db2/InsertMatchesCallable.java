package app.db2;

import androidx.room.RoomDatabase;

import app.feed.model.LocalMatch;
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
        RoomDatabase database = this.dao.__db;
        database.beginTransaction();
        try {
            // All matches are written in one insert call. setTransactionSuccessful() is reached only if it returns, while endTransaction()
            // always runs and any exception reaches the caller.
            this.dao.__upsertionAdapterOfLocalMatch.insert(matches);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }
}
