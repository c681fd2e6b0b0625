package app.db2;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

/**
 * Writes a purchase with INSERT OR REPLACE. A row clashing on a unique key of purchases is removed
 * and this one stored in its place.
 */
public final class PurchaseInsertReplaceAdapter extends e5.d_2 {
    public PurchaseInsertReplaceAdapter(e5.w_2 database) {
        super(database, 1);
    }

    @Override
    public final String c() {
        return "INSERT OR REPLACE INTO `purchases` (`packageName`,`productId`,`token`,`restore`) VALUES (?,?,?,?)";
    }

    @Override
    public final void e(k5.f_2 statementqueryCompiled, Object object) {
        ConfirmPurchaseRequest confirmPurchaseRequest = (ConfirmPurchaseRequest) object;
        // Positions 1 to 4 follow packageName, productId, token and restore in the column list.
        // restore is kept as 1 or 0.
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
