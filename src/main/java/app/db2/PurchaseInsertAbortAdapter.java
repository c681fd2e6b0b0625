package app.db2;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

/**
 * Same bindings as PurchaseInsertReplaceAdapter, but a constraint clash makes the statement fail
 * with an error and leaves the existing row in place.
 */
public final class PurchaseInsertAbortAdapter extends e5.d_2 {
    public PurchaseInsertAbortAdapter(e5.w_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR ABORT INTO `purchases` (`packageName`,`productId`,`token`,`restore`) VALUES (?,?,?,?)";
    }

    @Override
    public final void e(k5.f_2 statementqueryCompiled, Object object) {
        // Keep these positions in step with the column list and with the replace adapter.
        ConfirmPurchaseRequest confirmPurchaseRequest = (ConfirmPurchaseRequest) object;
        if (confirmPurchaseRequest.getPackageName() == null) {
            statementqueryCompiled.f1(1);
        } else {
            statementqueryCompiled.A0(1, confirmPurchaseRequest.getPackageName());
        }
        if (confirmPurchaseRequest.getProductId() == null) {
            statementqueryCompiled.f1(2);
        } else {
            statementqueryCompiled.A0(2, confirmPurchaseRequest.getProductId());
        }
        if (confirmPurchaseRequest.getToken() == null) {
            statementqueryCompiled.f1(3);
        } else {
            statementqueryCompiled.A0(3, confirmPurchaseRequest.getToken());
        }
        statementqueryCompiled.Q0(4, (long) (confirmPurchaseRequest.getRestore() ? 1 : 0));
    }
}
