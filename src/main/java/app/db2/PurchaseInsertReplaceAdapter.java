/*
 * Binds a ConfirmPurchaseRequest into an insert on purchases. When the new row conflicts with an
 * existing key, the old row is deleted and this one is written in its place, so a repeated request
 * overwrites the stored one.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public final class PurchaseInsertReplaceAdapter extends EntityInsertionAdapter {
    public PurchaseInsertReplaceAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The column order packageName, productId, token, restore must match the placeholder
        // indexes 1 to 4 used in bind().
        return "INSERT OR REPLACE INTO `purchases` (`packageName`,`productId`,`token`,`restore`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statementqueryCompiled, Object object) {
        ConfirmPurchaseRequest confirmPurchaseRequest = (ConfirmPurchaseRequest) object;
        // A missing package name is stored as NULL rather than failing the bind.
        if (confirmPurchaseRequest.getPackageName() == null) {
            statementqueryCompiled.bindNull(1);
        } else {
            statementqueryCompiled.bindString(1, confirmPurchaseRequest.getPackageName());
        }
        // productId and token use the same null-to-NULL rule, and they are the columns
        // PurchaseDeleteAdapter matches on.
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
        // The boolean restore flag becomes 1 or 0 because SQLite has no boolean type.
        statementqueryCompiled.bindLong(4, (long) (confirmPurchaseRequest.getRestore() ? 1 : 0));
    }
}
