/*
 * Runs a prepared Room query on the holder's database and maps each result row to a LocalPlayer,
 * keeping cursor order. Column positions are resolved once by name before the loop. Each row then
 * reads nullable text behind an isNull guard and counts and measurements as primitives. Dates go
 * through JsonConverter, enum columns through valueOf or Gender's fromString, and four region
 * columns into an optional embedded Region. The cursor is closed after every call, while the query
 * stays usable for further calls until this object is finalized.
 */
package app.db2;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.feed.model.LocalPlayer;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Foot;
import se.velrivik.pitch.model.entities.response.Lineup;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.Region;
import se.velrivik.pitch.model.entities.response.TeamType;
import se.velrivik.pitch.utils.JsonConverter;

public final class PlayerListQuery implements Callable<List<LocalPlayer>> {
  public final RoomSQLiteQuery query;

  /**
   * Supplies the database the query runs against.
   */
  public final PlayerDaoImpl holder;

  public PlayerListQuery(PlayerDaoImpl holder, RoomSQLiteQuery query) {
    this.holder = holder;
    this.query = query;
  }

  // Frees the query when this callable is garbage-collected.
  @Override
  public final void finalize() {
    // release() returns the query to Room's shared pool. Doing it here instead of in call() keeps
    // the query valid across repeated calls.
    query.release();
  }

  @Override
  public List<LocalPlayer> call() throws Exception {
    List<LocalPlayer> list;
    // maybeCopy is false and there is no cancellation signal, so the cursor is iterated directly
    // and cannot be cancelled from here.
    Cursor receiver = DBUtil.query(holder.database, query, false, null);
    try {
      // Positions are looked up once rather than per row. CursorUtil.getColumnIndex gives -1
      // instead of throwing when a name is missing from the result.
      int id = CursorUtil.getColumnIndex(receiver, "id");
      int name = CursorUtil.getColumnIndex(receiver, "name");
      // Some column names differ from the local names, e.g. birthday fills birthdayDate and gender
      // fills gender_value.
      int birthdayDate = CursorUtil.getColumnIndex(receiver, "birthday");
      int team_type = CursorUtil.getColumnIndex(receiver, "team_type");
      int assists = CursorUtil.getColumnIndex(receiver, "assists");
      int doubleYellows = CursorUtil.getColumnIndex(receiver, "double_yellows");
      int yellows = CursorUtil.getColumnIndex(receiver, "yellows");
      int external_id = CursorUtil.getColumnIndex(receiver, "external_id");
      int first_name = CursorUtil.getColumnIndex(receiver, "first_name");
      int gender_value = CursorUtil.getColumnIndex(receiver, "gender");
      int goals = CursorUtil.getColumnIndex(receiver, "goals");
      int height = CursorUtil.getColumnIndex(receiver, "height");
      int insertedAt = CursorUtil.getColumnIndex(receiver, "inserted_at");
      int last_name = CursorUtil.getColumnIndex(receiver, "last_name");
      int lineup_value = CursorUtil.getColumnIndex(receiver, "lineup");
      int lineup_order = CursorUtil.getColumnIndex(receiver, "lineup_order");
      int lineup_shirt_number = CursorUtil.getColumnIndex(receiver, "lineup_shirt_number");
      int matches = CursorUtil.getColumnIndex(receiver, "matches");
      int matches_starting = CursorUtil.getColumnIndex(receiver, "matches_starting");
      int minutes_played = CursorUtil.getColumnIndex(receiver, "minutes_played");
      int nickname = CursorUtil.getColumnIndex(receiver, "nickname");
      int photo_full_url = CursorUtil.getColumnIndex(receiver, "photo_full_url");
      int photo_full_url_corrected = CursorUtil.getColumnIndex(receiver, "photo_full_url_corrected");
      int photo_thumbnail_url = CursorUtil.getColumnIndex(receiver, "photo_thumbnail_url");
      int position = CursorUtil.getColumnIndex(receiver, "position");
      int preferred_foot = CursorUtil.getColumnIndex(receiver, "preferred_foot");
      int reds = CursorUtil.getColumnIndex(receiver, "reds");
      int substs_in = CursorUtil.getColumnIndex(receiver, "substs_in");
      int substs_out = CursorUtil.getColumnIndex(receiver, "substs_out");
      int team_id = CursorUtil.getColumnIndex(receiver, "team_id");
      int updated_at = CursorUtil.getColumnIndex(receiver, "updated_at");
      int user_id = CursorUtil.getColumnIndex(receiver, "user_id");
      int weight = CursorUtil.getColumnIndex(receiver, "weight");
      int minutes_played_percentage = CursorUtil.getColumnIndex(receiver, "minutes_played_percentage");
      int starting_eleven_percentage = CursorUtil.getColumnIndex(receiver, "starting_eleven_percentage");
      int mvp = CursorUtil.getColumnIndex(receiver, "mvp");
      int external_url = CursorUtil.getColumnIndex(receiver, "external_url");
      // The four embedded Region columns carry a plain "region" prefix with no separator, e.g.
      // regionid and regionname.
      int regionbackgroundFullUrl = CursorUtil.getColumnIndex(receiver, "regionbackgroundFullUrl");
      int regionflagThumbnailUrl = CursorUtil.getColumnIndex(receiver, "regionflagThumbnailUrl");
      int regionid = CursorUtil.getColumnIndex(receiver, "regionid");
      int regionname = CursorUtil.getColumnIndex(receiver, "regionname");
      // Presized to the row count; a query with no rows returns an empty list.
      list = new ArrayList<LocalPlayer>(receiver.getCount());
      while(receiver.moveToNext()) {
        final long _item_id;
        _item_id = receiver.getLong(id);
        final String _item_name;
        if(receiver.isNull(name)) {
          _item_name = null;
        }
        else {
          _item_name = receiver.getString(name);
        }
        final Date _item_birthdayDate;
        final String _tmp;
        if(receiver.isNull(birthdayDate)) {
          _tmp = null;
        }
        else {
          _tmp = receiver.getString(birthdayDate);
        }
        // Birthday is stored as text and parsed by JsonConverter, with a NULL column passed in as
        // null.
        _item_birthdayDate = JsonConverter.Companion.parseDate(_tmp);
        final TeamType _item_team_type;
        final String _tmp_1;
        if(receiver.isNull(team_type)) {
          _tmp_1 = null;
        }
        else {
          _tmp_1 = receiver.getString(team_type);
        }
        // valueOf needs the stored text to equal a TeamType constant name exactly. Any other text
        // makes it throw IllegalArgumentException, which leaves call() after the finally closes
        // the cursor. The null check matters because valueOf(null) throws NullPointerException.
        _item_team_type = _tmp_1 != null ? TeamType.valueOf(_tmp_1) : null;
        final int _item_assists;
        _item_assists = receiver.getInt(assists);
        final int _item_double_yellows;
        _item_double_yellows = receiver.getInt(doubleYellows);
        final int _item_yellows;
        _item_yellows = receiver.getInt(yellows);
        final long _item_external_id;
        _item_external_id = receiver.getLong(external_id);
        final String _item_first_name;
        if(receiver.isNull(first_name)) {
          _item_first_name = null;
        }
        else {
          _item_first_name = receiver.getString(first_name);
        }
        final Gender _item_gender;
        final String _tmp_2;
        if(receiver.isNull(gender_value)) {
          _tmp_2 = null;
        }
        else {
          _tmp_2 = receiver.getString(gender_value);
        }
        // Gender goes through Companion.fromString instead of valueOf, but only for non-null text;
        // a NULL column stays a null Gender.
        _item_gender = _tmp_2 != null ? Gender.Companion.fromString(_tmp_2) : null;
        final int _item_goals;
        _item_goals = receiver.getInt(goals);
        final float _item_height;
        // Height, weight and the two percentages are read as floats with no null check, since
        // their constructor parameters are primitive.
        _item_height = receiver.getFloat(height);
        final Date _item_insertedAt;
        final String _tmp_3;
        if(receiver.isNull(insertedAt)) {
          _tmp_3 = null;
        }
        else {
          _tmp_3 = receiver.getString(insertedAt);
        }
        // inserted_at becomes a Date through the same parser as birthday.
        _item_insertedAt = JsonConverter.Companion.parseDate(_tmp_3);
        final String _item_last_name;
        if(receiver.isNull(last_name)) {
          _item_last_name = null;
        }
        else {
          _item_last_name = receiver.getString(last_name);
        }
        final Lineup _item_lineup;
        final String _tmp_4;
        if(receiver.isNull(lineup_value)) {
          _tmp_4 = null;
        }
        else {
          _tmp_4 = receiver.getString(lineup_value);
        }
        // Same exact-name rule as team_type: text that is not a Lineup constant name makes valueOf
        // throw.
        _item_lineup = _tmp_4 != null ? Lineup.valueOf(_tmp_4) : null;
        final int _item_lineup_order;
        // Lineup order and shirt number are primitive ints read without a null check, even though
        // the lineup itself may be null.
        _item_lineup_order = receiver.getInt(lineup_order);
        final int _item_lineup_shirt_number;
        _item_lineup_shirt_number = receiver.getInt(lineup_shirt_number);
        final int _item_matches;
        _item_matches = receiver.getInt(matches);
        final int _item_matches_starting;
        _item_matches_starting = receiver.getInt(matches_starting);
        final int _item_minutes_played;
        _item_minutes_played = receiver.getInt(minutes_played);
        final String _item_nickname;
        if(receiver.isNull(nickname)) {
          _item_nickname = null;
        }
        else {
          _item_nickname = receiver.getString(nickname);
        }
        final String _item_photo_full_url;
        if(receiver.isNull(photo_full_url)) {
          _item_photo_full_url = null;
        }
        else {
          _item_photo_full_url = receiver.getString(photo_full_url);
        }
        final String _item_photo_full_url_corrected;
        if(receiver.isNull(photo_full_url_corrected)) {
          _item_photo_full_url_corrected = null;
        }
        else {
          _item_photo_full_url_corrected = receiver.getString(photo_full_url_corrected);
        }
        final String _item_photo_thumbnail_url;
        if(receiver.isNull(photo_thumbnail_url)) {
          _item_photo_thumbnail_url = null;
        }
        else {
          _item_photo_thumbnail_url = receiver.getString(photo_thumbnail_url);
        }
        final PlayerPosition _item_position;
        final String _tmp_5;
        if(receiver.isNull(position)) {
          _tmp_5 = null;
        }
        else {
          _tmp_5 = receiver.getString(position);
        }
        // position and preferred_foot follow the same guarded valueOf pattern, into PlayerPosition
        // and Foot.
        _item_position = _tmp_5 != null ? PlayerPosition.valueOf(_tmp_5) : null;
        final Foot _item_preferred_foot;
        final String _tmp_6;
        if(receiver.isNull(preferred_foot)) {
          _tmp_6 = null;
        }
        else {
          _tmp_6 = receiver.getString(preferred_foot);
        }
        _item_preferred_foot = _tmp_6 != null ? Foot.valueOf(_tmp_6) : null;
        final int _item_reds;
        _item_reds = receiver.getInt(reds);
        final int _item_substs_in;
        _item_substs_in = receiver.getInt(substs_in);
        final int _item_substs_out;
        _item_substs_out = receiver.getInt(substs_out);
        final long _item_team_id;
        _item_team_id = receiver.getLong(team_id);
        final Date _item_updated_at;
        final String _tmp_7;
        if(receiver.isNull(updated_at)) {
          _tmp_7 = null;
        }
        else {
          _tmp_7 = receiver.getString(updated_at);
        }
        // updated_at is parsed to a Date like the other date columns.
        _item_updated_at = JsonConverter.Companion.parseDate(_tmp_7);
        final String _item_user_id;
        if(receiver.isNull(user_id)) {
          _item_user_id = null;
        }
        else {
          _item_user_id = receiver.getString(user_id);
        }
        final float _item_weight;
        _item_weight = receiver.getFloat(weight);
        final float _item_minutes_played_percentage;
        _item_minutes_played_percentage = receiver.getFloat(minutes_played_percentage);
        final float _item_starting_eleven_percentage;
        _item_starting_eleven_percentage = receiver.getFloat(starting_eleven_percentage);
        final int _item_mvp;
        // mvp is read as an int count, not as a boolean flag.
        _item_mvp = receiver.getInt(mvp);
        final String _item_external_url;
        if(receiver.isNull(external_url)) {
          _item_external_url = null;
        }
        else {
          _item_external_url = receiver.getString(external_url);
        }
        // The embedded region is absent only when all of its columns are null.
        final Region _item_region;
        // Once any one of the four columns is non-null, a Region is built. For example, if only
        // regionname holds text, the object still exists, with both URLs null and the id read as a
        // primitive long.
        if(((((receiver.isNull(regionbackgroundFullUrl)) && (receiver.isNull(regionflagThumbnailUrl))) && (receiver.isNull(regionid))) && (receiver.isNull(regionname)))) {
          _item_region = null;
        }
        else {
          final String _tmp_8;
          if(receiver.isNull(regionbackgroundFullUrl)) {
            _tmp_8 = null;
          }
          else {
            _tmp_8 = receiver.getString(regionbackgroundFullUrl);
          }
          final String _tmp_9;
          if(receiver.isNull(regionflagThumbnailUrl)) {
            _tmp_9 = null;
          }
          else {
            _tmp_9 = receiver.getString(regionflagThumbnailUrl);
          }
          final long _tmp_10;
          // The id has no isNull guard because Region takes it as a primitive long.
          _tmp_10 = receiver.getLong(regionid);
          final String _tmp_11;
          if(receiver.isNull(regionname)) {
            _tmp_11 = null;
          }
          else {
            _tmp_11 = receiver.getString(regionname);
          }
          // Arguments follow the Region constructor: background URL, flag thumbnail URL, id, name.
          _item_region = new Region(_tmp_8,_tmp_9,_tmp_10,_tmp_11);
        }
        // The argument order follows the LocalPlayer constructor, not the column order: the region
        // comes after reds.
        final LocalPlayer _item = new LocalPlayer(_item_id,_item_name,_item_birthdayDate,_item_team_type,_item_assists,_item_double_yellows,_item_yellows,_item_external_id,_item_first_name,_item_gender,_item_goals,_item_height,_item_insertedAt,_item_last_name,_item_lineup,_item_lineup_order,_item_lineup_shirt_number,_item_matches,_item_matches_starting,_item_minutes_played,_item_nickname,_item_photo_full_url,_item_photo_full_url_corrected,_item_photo_thumbnail_url,_item_position,_item_preferred_foot,_item_reds,_item_region,_item_substs_in,_item_substs_out,_item_team_id,_item_updated_at,_item_user_id,_item_weight,_item_minutes_played_percentage,_item_starting_eleven_percentage,_item_mvp,_item_external_url);
        list.add(_item);
      }
    } finally {
      // Closes the cursor even when valueOf or a date parse throws midway.
      receiver.close();
    }
    // Returns a new list per call, holding one player per row.
    return list;
  }
}
