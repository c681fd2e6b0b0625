/*
 * Provides Room-backed access to the purchases table for ConfirmPurchaseRequest records. It
 * returns RxJava Completable and Single values whose callables do the work when subscribed. The
 * insert-or-replace and delete adapters are built once against the given database and kept in
 * fields.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import io.reactivex.Completable;
import io.reactivex.Single;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public final class PurchaseDaoImpl implements PurchaseRepository {
    public final RoomDatabase database;
    public final PurchaseDeleteAdapter deleteAdapter;
    public final PurchaseInsertReplaceAdapter insertAdapter;

    public PurchaseDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PurchaseInsertReplaceAdapter(database);
        new PurchaseInsertAbortAdapter(database);
        this.deleteAdapter = new PurchaseDeleteAdapter(database);
    }

    @Override
    public final Completable insert(ConfirmPurchaseRequest confirmPurchaseRequest) {
        // Deferred until subscription; the request is handed to PurchaseRequestInsertTask together
        // with this DAO.
        return Completable.fromCallable(new PurchaseRequestInsertTask(this, confirmPurchaseRequest));
    }

    @Override
    public final Single getAll() {
        // The query has no placeholders, so it is acquired with an argument count of 0 and handed
        // to PurchaseRequestQueryTask.
        return Single.fromCallable(new PurchaseRequestQueryTask(this, RoomSQLiteQuery.acquire("select * from purchases", 0)));
    }

    @Override
    public final Completable confirmPurchase(ConfirmPurchaseRequest confirmPurchaseRequest) {
        // Deferred like insert, but goes through PurchaseRequestSingleInsertTask.
        return Completable.fromCallable(new PurchaseRequestSingleInsertTask(this, confirmPurchaseRequest));
    }
}
