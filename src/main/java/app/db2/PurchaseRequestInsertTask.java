package app.db2;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

/**
 * Inserts one purchase request inside a transaction. It returns null because Callable<Void>
 * requires a return value.
 */
public final class PurchaseRequestInsertTask implements Callable<Void> {
    public final PurchaseDaoImpl dao;
    public final ConfirmPurchaseRequest request;

    public PurchaseRequestInsertTask(PurchaseDaoImpl purchaseDaoImpl, ConfirmPurchaseRequest confirmPurchaseRequest) {
        this.dao = purchaseDaoImpl;
        this.request = confirmPurchaseRequest;
    }

    @Override
    public final Void call() throws Exception {
        RoomDatabase database = this.dao.database;
        // begin transaction
        database.beginTransaction();
        try {
            // If this throws, database.setTransactionSuccessful() is skipped, so the transaction is never marked
            // successful. The finally block still ends the transaction.
            this.dao.insertAdapter.insert(this.request);
            // mark transaction successful
            database.setTransactionSuccessful();
            return null;
        } finally {
            // end transaction
            database.endTransaction();
        }
    }
}
