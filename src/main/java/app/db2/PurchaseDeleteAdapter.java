package app.db2;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

/**
 * Deletes every purchase row with this productId and token, so duplicates all go.
 */
public final class PurchaseDeleteAdapter extends e5.d_2 {
    public PurchaseDeleteAdapter(e5.w_2 database) {
        super(database, 0);
    }

    @Override
    public final String c() {
        return "DELETE FROM `purchases` WHERE `productId` = ? AND `token` = ?";
    }

    @Override
    public final void e(k5.f_2 statementqueryCompiled, Object object) {
        ConfirmPurchaseRequest confirmPurchaseRequest = (ConfirmPurchaseRequest) object;
        // If either value is bound as NULL, the = test is never true in SQL, so nothing is
        // deleted.
        if (confirmPurchaseRequest.getProductId() == null) {
            statementqueryCompiled.f1(1);
        } else {
            statementqueryCompiled.A0(1, confirmPurchaseRequest.getProductId());
        }
        if (confirmPurchaseRequest.getToken() == null) {
            statementqueryCompiled.f1(2);
        } else {
            statementqueryCompiled.A0(2, confirmPurchaseRequest.getToken());
        }
    }
}
