/*
 * Reads the first row of a ticket query into a TicketDetailDBModel and fails with
 * EmptyResultSetException when no row is found. The task is given a TicketDao, on whose database
 * field the cursor is opened, and a pooled RoomSQLiteQuery that it keeps until finalize returns it
 * to Room's pool. Every column is resolved by name, nullable text columns become null strings,
 * type is mapped to TicketType by name, and kick_off_date is parsed as a date.
 */
package app.db2;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;

import java.util.Date;
import java.util.concurrent.Callable;

import app.feed.model.TicketDetailDBModel;
import se.velrivik.pitch.model.entities.ticket.TicketType;
import se.velrivik.pitch.utils.JsonConverter;

public final class TicketByIdQueryTask implements Callable {
    /**
     * Supplies the database the query runs against; only its database field is used here.
     */
    public final TicketDao database;
    /**
     * Pooled query owned by this task; any arguments it needs must be bound before call runs.
     */
    public final RoomSQLiteQuery query;

    public TicketByIdQueryTask(TicketDao ticketDao, RoomSQLiteQuery sqlQuery) {
        this.database = ticketDao;
        this.query = sqlQuery;
    }

    @Override
    public final Object call() throws Exception {
        TicketDetailDBModel ticketDetailDBModel;
        Cursor cursor = DBUtil.query(this.database.database, this.query, false, null);
        try {
            // Columns are resolved by name, so the query must return all eighteen of them; a
            // missing one throws IllegalArgumentException before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int homeTeamLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_logo_url");
            int awayTeamLogoUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_logo_url");
            int codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            int entranceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "entrance");
            int rowIndex = CursorUtil.getColumnIndexOrThrow(cursor, "row");
            int seatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seat");
            int sectionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "section");
            int stadiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium");
            int tribuneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tribune");
            int ticketNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_name");
            int cardNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "card_number");
            int kickOffDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kick_off_date");
            int priceTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "price_type");
            int ownerFullNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner_full_name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int ticketDisplayUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticket_display_url");
            // Only the first row is read; further rows are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                TicketType ticketType = null;
                // A NULL type leaves ticketType null; a stored name with no TicketType constant
                // makes valueOf throw IllegalArgumentException.
                String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                if (typeName != null) {
                    ticketType = TicketType.valueOf(typeName);
                }
                String homeTeamLogoUrl = cursor.isNull(homeTeamLogoUrlIndex) ? null : cursor.getString(homeTeamLogoUrlIndex);
                String awayTeamLogoUrl = cursor.isNull(awayTeamLogoUrlIndex) ? null : cursor.getString(awayTeamLogoUrlIndex);
                String code = cursor.isNull(codeIndex) ? null : cursor.getString(codeIndex);
                String entrance = cursor.isNull(entranceIndex) ? null : cursor.getString(entranceIndex);
                String row = cursor.isNull(rowIndex) ? null : cursor.getString(rowIndex);
                String seat = cursor.isNull(seatIndex) ? null : cursor.getString(seatIndex);
                String section = cursor.isNull(sectionIndex) ? null : cursor.getString(sectionIndex);
                String stadium = cursor.isNull(stadiumIndex) ? null : cursor.getString(stadiumIndex);
                String tribune = cursor.isNull(tribuneIndex) ? null : cursor.getString(tribuneIndex);
                String ticketName = cursor.isNull(ticketNameIndex) ? null : cursor.getString(ticketNameIndex);
                String cardNumber = cursor.isNull(cardNumberIndex) ? null : cursor.getString(cardNumberIndex);
                // kick_off_date is stored as text and parsed with parseDate, with SQL NULL passed
                // in as null.
                Date kickOffDate = JsonConverter.Companion.parseDate(cursor.isNull(kickOffDateIndex) ? null : cursor.getString(kickOffDateIndex));
                String priceType = cursor.isNull(priceTypeIndex) ? null : cursor.getString(priceTypeIndex);
                String ownerFullName = cursor.isNull(ownerFullNameIndex) ? null : cursor.getString(ownerFullNameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                // Both branches build the same model and differ only in the last argument: null
                // for a NULL ticket_display_url, the column text otherwise.
                if (cursor.isNull(ticketDisplayUrlIndex)) {
                    ticketDetailDBModel = new TicketDetailDBModel(id, ticketType, homeTeamLogoUrl, awayTeamLogoUrl, code, entrance, row, seat, section, stadium, tribune, ticketName, cardNumber, kickOffDate, priceType, ownerFullName, description, null);
                } else {
                    ticketDetailDBModel = new TicketDetailDBModel(id, ticketType, homeTeamLogoUrl, awayTeamLogoUrl, code, entrance, row, seat, section, stadium, tribune, ticketName, cardNumber, kickOffDate, priceType, ownerFullName, description, cursor.getString(ticketDisplayUrlIndex));
                }
            } else {
                ticketDetailDBModel = null;
            }
            if (ticketDetailDBModel != null) {
                return ticketDetailDBModel;
            }
            // No row means an exception carrying the SQL text, so a Single built on this task
            // errors rather than emitting null.
            throw new EmptyResultSetException("Query returned empty result set: ".concat(this.query.getSql()));
        } finally {
            // Closing in finally releases the cursor on the success, empty and error paths alike.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Returns the query to Room's pool when the task is garbage-collected.
        this.query.release();
    }
}
