package app.db2;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public final class PurchaseDaoImpl implements PurchaseRepository {
    public final e5.w_2 database;
    public final PurchaseDeleteAdapter deleteAdapter;
    public final PurchaseInsertReplaceAdapter insertAdapter;

    public PurchaseDaoImpl(e5.w_2 database) {
        this.database = database;
        this.insertAdapter = new PurchaseInsertReplaceAdapter(database);
        new PurchaseInsertAbortAdapter(database);
        this.deleteAdapter = new PurchaseDeleteAdapter(database);
    }

    @Override
    public final kw.i_2 insert(Object object) {
        ConfirmPurchaseRequest confirmPurchaseRequest = (ConfirmPurchaseRequest) object;
        return new kw.i_2(new PurchaseRequestSingleInsertTask(this, confirmPurchaseRequest));
    }

    @Override
    public final pw.b_2 getAll() {
        // There is no ORDER BY, so SQL leaves the order of the returned purchases unspecified.
        return e5.e0_2.b(new PurchaseRequestQueryTask(this, e5.y_2.d(0, "select * from purchases")));
    }

    @Override
    public final kw.i_2 delete(ConfirmPurchaseRequest confirmPurchaseRequest) {
        // Rows are matched on productId and token only. packageName and restore play no part in
        // the match.
        return new kw.i_2(new PurchaseRequestDeleteTask(this, confirmPurchaseRequest));
    }
}
