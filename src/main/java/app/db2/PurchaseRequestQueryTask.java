/*
 * Reads the rows of a Room query on the purchase DAO's database into one ConfirmPurchaseRequest
 * per row. packageName, productId and token stay null where their column is NULL. The cursor is
 * closed in finally, while the query is released in finalize rather than in call().
 */
package app.db2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import se.velrivik.pitch.model.entities.request.ConfirmPurchaseRequest;

public final class PurchaseRequestQueryTask implements Callable<List<ConfirmPurchaseRequest>> {
    public final PurchaseDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PurchaseRequestQueryTask(PurchaseDaoImpl purchaseDaoImpl, RoomSQLiteQuery sqlQuery) {
        this.dao = purchaseDaoImpl;
        this.query = sqlQuery;
    }

    @Override
    public final List<ConfirmPurchaseRequest> call() throws Exception {
        // Declared once and reassigned on every row; each branch below assigns a value, so nothing
        // carries over from the previous row.
        String packageName;
        String productId;
        String token;
        boolean restore;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "packageName");
            int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
            int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "token");
            int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "restore");
            ArrayList<ConfirmPurchaseRequest> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                if (cursor.isNull(columnIndex)) {
                    packageName = null;
                } else {
                    packageName = cursor.getString(columnIndex);
                }
                if (cursor.isNull(columnIndex2)) {
                    productId = null;
                } else {
                    productId = cursor.getString(columnIndex2);
                }
                if (cursor.isNull(columnIndex3)) {
                    token = null;
                } else {
                    token = cursor.getString(columnIndex3);
                }
                // Any non-zero integer means true: 1 gives true, 0 gives false; a NULL column has
                // no separate path here.
                restore = cursor.getInt(columnIndex4) != 0;
                arrayList.add(new ConfirmPurchaseRequest(packageName, productId, token, restore));
            }
            // An empty result returns an empty list, not null.
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    // releases the query
    @Override
    public final void finalize() {
        this.query.release();
    }
}
