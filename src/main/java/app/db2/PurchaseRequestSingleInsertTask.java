package app.db2;

import java.util.concurrent.Callable;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

/**
 * Runs the dao's deleteAdapter statement for the single request, inside a transaction.
 */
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
        e5.w_2 database = purchaseDao.database;
        // begin transaction
        database.c();
        try {
            PurchaseRequestDeleteAdapter deleteAdapter = purchaseDao.deleteAdapter;
            ConfirmPurchaseRequest confirmPurchaseRequest = this.request;
            // acquire, bind and run the statement, then release it
            k5.f_2 statement = deleteAdapter.a();
            try {
                deleteAdapter.e(statement, confirmPurchaseRequest);
                statement.I();
            } finally {
                deleteAdapter.d(statement);
            }
            // mark transaction successful
            database.o();
            return null;
        } finally {
            // end transaction
            database.k();
        }
    }
}
