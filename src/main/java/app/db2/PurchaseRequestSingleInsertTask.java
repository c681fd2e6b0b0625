/*
 * Deletes the row matching one ConfirmPurchaseRequest inside a transaction. The DAO's delete
 * adapter lends a statement, binds the request's values into it and takes it back.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public final class PurchaseRequestSingleInsertTask implements Callable<Void> {
    public final PurchaseDaoImpl dao;
    public final ConfirmPurchaseRequest request;

    public PurchaseRequestSingleInsertTask(PurchaseDaoImpl purchaseDaoImpl, ConfirmPurchaseRequest confirmPurchaseRequest) {
        this.dao = purchaseDaoImpl;
        this.request = confirmPurchaseRequest;
    }

    @Override
    public final Void call() throws Exception {
        PurchaseDaoImpl purchaseDao = this.dao;
        RoomDatabase database = purchaseDao.database;
        // begin transaction
        database.beginTransaction();
        try {
            PurchaseDeleteAdapter deleteAdapter = purchaseDao.deleteAdapter;
            ConfirmPurchaseRequest confirmPurchaseRequest = this.request;
            // acquire, bind and run the statement, then release it
            SupportSQLiteStatement statement = deleteAdapter.acquire();
            try {
                deleteAdapter.bind(statement, confirmPurchaseRequest);
                statement.executeUpdateDelete();
            } finally {
                // The inner finally returns the statement before the outer one ends the
                // transaction; if bind or the delete throws, the transaction is never marked
                // successful, so endTransaction rolls it back.
                deleteAdapter.release(statement);
            }
            // mark transaction successful
            database.setTransactionSuccessful();
            return null;
        } finally {
            // end transaction
            database.endTransaction();
        }
    }
}
