/*
 * Deletes the purchases row identified by a productId and token pair, taking both values from a
 * ConfirmPurchaseRequest.
 */
package app.db2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public final class PurchaseDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public PurchaseDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Both columns must match. A row with the same productId but a different token is kept.
        return "DELETE FROM `purchases` WHERE `productId` = ? AND `token` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statementqueryCompiled, Object object) {
        ConfirmPurchaseRequest confirmPurchaseRequest = (ConfirmPurchaseRequest) object;
        // A null productId or token binds NULL. Since `= NULL` is never true in SQL, such a
        // request deletes nothing.
        if (confirmPurchaseRequest.getProductId() == null) {
            statementqueryCompiled.bindNull(1);
        } else {
            statementqueryCompiled.bindString(1, confirmPurchaseRequest.getProductId());
        }
        if (confirmPurchaseRequest.getToken() == null) {
            statementqueryCompiled.bindNull(2);
        } else {
            statementqueryCompiled.bindString(2, confirmPurchaseRequest.getToken());
        }
    }
}
