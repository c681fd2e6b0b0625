/*
 * Binds a ConfirmPurchaseRequest into an insert on purchases. When the new row conflicts with an
 * existing key, the insert aborts with a constraint error instead of replacing the row.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public final class PurchaseInsertAbortAdapter extends EntityInsertionAdapter {
    public PurchaseInsertAbortAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The four columns are packageName, productId, token and restore, in that order; bind()
        // fills placeholders 1 to 4 in the same order.
        return "INSERT OR ABORT INTO `purchases` (`packageName`,`productId`,`token`,`restore`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statementqueryCompiled, Object object) {
        ConfirmPurchaseRequest confirmPurchaseRequest = (ConfirmPurchaseRequest) object;
        // A null string is bound as SQL NULL, never as text.
        if (confirmPurchaseRequest.getPackageName() == null) {
            statementqueryCompiled.bindNull(1);
        } else {
            statementqueryCompiled.bindString(1, confirmPurchaseRequest.getPackageName());
        }
        // productId and token follow the same null rule as packageName.
        if (confirmPurchaseRequest.getProductId() == null) {
            statementqueryCompiled.bindNull(2);
        } else {
            statementqueryCompiled.bindString(2, confirmPurchaseRequest.getProductId());
        }
        if (confirmPurchaseRequest.getToken() == null) {
            statementqueryCompiled.bindNull(3);
        } else {
            statementqueryCompiled.bindString(3, confirmPurchaseRequest.getToken());
        }
        // restore is stored as an integer flag: true binds 1, false binds 0.
        statementqueryCompiled.bindLong(4, (long) (confirmPurchaseRequest.getRestore() ? 1 : 0));
    }
}
