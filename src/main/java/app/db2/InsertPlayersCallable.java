/*
 * Writes a list of players through the insertion adapter held by an AppDatabase, inside one
 * transaction, so the batch is stored whole or rolled back whole.
 */
package app.db2;

import androidx.room.RoomDatabase;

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
        RoomDatabase database = this.appDatabase.database;
        database.beginTransaction();
        try {
            this.appDatabase.insertionAdapter.insert(this.players);
            // Skipped when insert throws, so endTransaction below rolls back every row of the
            // batch and the exception leaves call().
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return null;
    }
}
