/*
 * Runs a prepared Room query on the holder's database and maps each row to a TicketDetailDBModel,
 * keeping cursor order. Apart from the long id, every column is read as nullable text. Most are
 * copied straight through after an isNull check, type becomes a TicketType constant, and
 * kick_off_date becomes a Date via JsonConverter. The cursor lives only for one call(); the query
 * lives until this object is finalized.
 */
package app.db2;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.feed.model.TicketDetailDBModel;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import se.velrivik.pitch.model.entities.ticket.TicketType;
import se.velrivik.pitch.utils.JsonConverter;

public final class TicketListQuery implements Callable<List<TicketDetailDBModel>> {
  public final RoomSQLiteQuery query;

  /**
   * Only its database field is used here, as the target of the query.
   */
  public final TicketDao holder;

  public TicketListQuery(TicketDao holder, RoomSQLiteQuery query) {
    this.holder = holder;
    this.query = query;
  }

  // Frees the query when this callable is garbage-collected.
  @Override
  public final void finalize() {
    // Returns the query to Room's shared pool. Because call() never releases it, the same callable
    // can be run again until this happens.
    query.release();
  }

  @Override
  public List<TicketDetailDBModel> call() throws Exception {
    List<TicketDetailDBModel> list;
    // maybeCopy is false and there is no cancellation signal, so the cursor is read directly.
    Cursor receiver = DBUtil.query(holder.database, query, false, null);
    try {
      // The "id" column is held in a local named internal_id. Every lookup happens once before the
      // loop, and getColumnIndex gives -1 rather than throwing for a missing name.
      int internal_id = CursorUtil.getColumnIndex(receiver, "id");
      int type = CursorUtil.getColumnIndex(receiver, "type");
      int home_team_logo_url = CursorUtil.getColumnIndex(receiver, "home_team_logo_url");
      int away_team_logo_url = CursorUtil.getColumnIndex(receiver, "away_team_logo_url");
      int code = CursorUtil.getColumnIndex(receiver, "code");
      int entrance = CursorUtil.getColumnIndex(receiver, "entrance");
      int row = CursorUtil.getColumnIndex(receiver, "row");
      int seat = CursorUtil.getColumnIndex(receiver, "seat");
      int section = CursorUtil.getColumnIndex(receiver, "section");
      int stadium = CursorUtil.getColumnIndex(receiver, "stadium");
      int tribune = CursorUtil.getColumnIndex(receiver, "tribune");
      int ticket_name = CursorUtil.getColumnIndex(receiver, "ticket_name");
      int card_number = CursorUtil.getColumnIndex(receiver, "card_number");
      int kick_off_date = CursorUtil.getColumnIndex(receiver, "kick_off_date");
      int price_type = CursorUtil.getColumnIndex(receiver, "price_type");
      int owner_full_name = CursorUtil.getColumnIndex(receiver, "owner_full_name");
      int description = CursorUtil.getColumnIndex(receiver, "description");
      int ticket_display_url = CursorUtil.getColumnIndex(receiver, "ticket_display_url");
      // Sized to the row count; no rows give an empty list.
      list = new ArrayList<TicketDetailDBModel>(receiver.getCount());
      while(receiver.moveToNext()) {
        final long _item_internal_id;
        // The id is the only column read as a primitive, with no null check.
        _item_internal_id = receiver.getLong(internal_id);
        final TicketType _item_type;
        final String _tmp;
        if(receiver.isNull(type)) {
          _tmp = null;
        }
        else {
          _tmp = receiver.getString(type);
        }
        // The stored text must equal a TicketType constant name exactly, or valueOf throws
        // IllegalArgumentException out of call(). The null check avoids the NullPointerException
        // that valueOf(null) would raise.
        _item_type = _tmp != null ? TicketType.valueOf(_tmp) : null;
        final String _item_home_team_logo_url;
        if(receiver.isNull(home_team_logo_url)) {
          _item_home_team_logo_url = null;
        }
        else {
          _item_home_team_logo_url = receiver.getString(home_team_logo_url);
        }
        final String _item_away_team_logo_url;
        if(receiver.isNull(away_team_logo_url)) {
          _item_away_team_logo_url = null;
        }
        else {
          _item_away_team_logo_url = receiver.getString(away_team_logo_url);
        }
        final String _item_code;
        if(receiver.isNull(code)) {
          _item_code = null;
        }
        else {
          _item_code = receiver.getString(code);
        }
        final String _item_entrance;
        if(receiver.isNull(entrance)) {
          _item_entrance = null;
        }
        else {
          _item_entrance = receiver.getString(entrance);
        }
        final String _item_row;
        if(receiver.isNull(row)) {
          _item_row = null;
        }
        else {
          _item_row = receiver.getString(row);
        }
        final String _item_seat;
        if(receiver.isNull(seat)) {
          _item_seat = null;
        }
        else {
          _item_seat = receiver.getString(seat);
        }
        final String _item_section;
        if(receiver.isNull(section)) {
          _item_section = null;
        }
        else {
          _item_section = receiver.getString(section);
        }
        final String _item_stadium;
        if(receiver.isNull(stadium)) {
          _item_stadium = null;
        }
        else {
          _item_stadium = receiver.getString(stadium);
        }
        final String _item_tribune;
        if(receiver.isNull(tribune)) {
          _item_tribune = null;
        }
        else {
          _item_tribune = receiver.getString(tribune);
        }
        final String _item_ticketName;
        if(receiver.isNull(ticket_name)) {
          _item_ticketName = null;
        }
        else {
          _item_ticketName = receiver.getString(ticket_name);
        }
        final String _item_cardNumber;
        if(receiver.isNull(card_number)) {
          _item_cardNumber = null;
        }
        else {
          _item_cardNumber = receiver.getString(card_number);
        }
        final Date _item_kickOffDate;
        final String _tmp_1;
        if(receiver.isNull(kick_off_date)) {
          _tmp_1 = null;
        }
        else {
          _tmp_1 = receiver.getString(kick_off_date);
        }
        // Kick-off text is parsed by JsonConverter; a NULL column is passed in as null and what it
        // maps to is up to the parser.
        _item_kickOffDate = JsonConverter.Companion.parseDate(_tmp_1);
        // price_type stays a raw string, unlike type, which is converted to an enum.
        final String _item_price_type;
        if(receiver.isNull(price_type)) {
          _item_price_type = null;
        }
        else {
          _item_price_type = receiver.getString(price_type);
        }
        final String _item_ownerFullName;
        if(receiver.isNull(owner_full_name)) {
          _item_ownerFullName = null;
        }
        else {
          _item_ownerFullName = receiver.getString(owner_full_name);
        }
        final String _item_description;
        if(receiver.isNull(description)) {
          _item_description = null;
        }
        else {
          _item_description = receiver.getString(description);
        }
        final String _item_ticketDisplayUrl;
        if(receiver.isNull(ticket_display_url)) {
          _item_ticketDisplayUrl = null;
        }
        else {
          _item_ticketDisplayUrl = receiver.getString(ticket_display_url);
        }
        // The 18 arguments must follow the TicketDetailDBModel constructor order. Most are
        // Strings, so a swap would compile but misplace values, such as row and seat.
        final TicketDetailDBModel _item = new TicketDetailDBModel(_item_internal_id,_item_type,_item_home_team_logo_url,_item_away_team_logo_url,_item_code,_item_entrance,_item_row,_item_seat,_item_section,_item_stadium,_item_tribune,_item_ticketName,_item_cardNumber,_item_kickOffDate,_item_price_type,_item_ownerFullName,_item_description,_item_ticketDisplayUrl);
        list.add(_item);
      }
    } finally {
      // Closes the cursor whether the loop finishes or throws.
      receiver.close();
    }
    // A new list is returned on every call.
    return list;
  }
}
