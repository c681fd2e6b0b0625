package app.db2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class InsertPlayersCallable implements Callable<Object> {
    public final AppDatabase appDatabase;
    public final List players;

    public InsertPlayersCallable(AppDatabase appDatabase, ArrayList list) {
        this.appDatabase = appDatabase;
        this.players = list;
    }

    @Override
    public final Object call() throws Exception {
        e5.w_2 database = this.appDatabase.database;
        database.c();
        try {
            this.appDatabase.insertionAdapter.g(this.players);
            database.o();
        } finally {
            database.k();
        }
        return null;
    }
}
