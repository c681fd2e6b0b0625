/*
 * Maps every row of a player query cursor into LocalWomenPlayer objects and returns them as a
 * list, serving as the Callable that WomenPlayerDao.observePlayers hands to RxRoom. Each call()
 * runs the stored query against the DAO's database and resolves all column indexes once. It then
 * reads each row field by field, turning text columns into dates and enums and rebuilding the
 * embedded Region. The same RoomSQLiteQuery is reused across calls and released only in
 * finalize(), so call() can run repeatedly, once per emission.
 */
package app.db2;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.feed.model.LocalWomenPlayer;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Foot;
import se.velrivik.pitch.model.entities.response.Lineup;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.Region;
import se.velrivik.pitch.model.entities.response.TeamType;
import se.velrivik.pitch.utils.JsonConverter;

public final class PlayerQueryCallable implements Callable {
    /**
     * Source of the database the query runs against and of the converter.
     */
    public final WomenPlayerDao dao;
    /**
     * Query executed on every call(); owned by this callable until finalize() releases it.
     */
    public final RoomSQLiteQuery query;

    public PlayerQueryCallable(WomenPlayerDao dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    /**
     * RxRoom calls this again for each change to the observed table; each run opens its own cursor
     * and returns a new list.
     */
    @Override
    public final Object call() throws Exception {
        WomenPlayerDao dao = this.dao;
        RoomDatabase database = dao.database;
        JsonConverter jsonConverter = dao.converter;
        // DBUtil.query opens a cursor for the query on database; everything after it sits in try
        // so the cursor is closed even when reading a row throws.
        Cursor cursor = DBUtil.query(database, this.query, false, null);
        try {
            // Each lookup throws if the result set has no column of that name, so a schema that
            // lacks, say, minutes_played_percentage fails here before any row is read rather than
            // mid-row.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int birthdayIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birthday");
            int teamTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_type");
            int assistsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "assists");
            int doubleYellowsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "double_yellows");
            int yellowsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "yellows");
            int externalIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_id");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int goalsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "goals");
            int heightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int insertedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
            int lastNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
            int lineupIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lineup");
            int lineupOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lineup_order");
            int lineupShirtNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lineup_shirt_number");
            int matchesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "matches");
            int matchesStartingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "matches_starting");
            int minutesPlayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minutes_played");
            int nicknameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int photoFullUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_full_url");
            int photoFullUrlCorrectedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_full_url_corrected");
            int photoThumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "photo_thumbnail_url");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int preferredFootIndex = CursorUtil.getColumnIndexOrThrow(cursor, "preferred_foot");
            int redsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reds");
            int substsInIndex = CursorUtil.getColumnIndexOrThrow(cursor, "substs_in");
            int substsOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "substs_out");
            int teamIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "team_id");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_id");
            int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
            int minutesPlayedPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minutes_played_percentage");
            int startingElevenPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "starting_eleven_percentage");
            int mvpIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mvp");
            int externalUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "external_url");
            // The four region columns carry the embedded object's fields with a region prefix and
            // no separator, matching the names the insert statement in WomenPlayerDao uses.
            int regionBackgroundFullUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionbackgroundFullUrl");
            int regionFlagThumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionflagThumbnailUrl");
            int regionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionid");
            int regionNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "regionname");
            // Capacity comes from getCount() so the list need not grow; on an empty result it
            // starts at 0, the loop never runs, and an empty list is returned.
            ArrayList players = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                // Declared per row and assigned only inside the non-null region branch when
                // regionname is not NULL, so otherwise the Region gets a null name.
                String regionName = null;
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                // A NULL birthday column reaches parseDate as null rather than being skipped, so
                // parseDate's own null handling decides the resulting Date.
                Date birthday = JsonConverter.Companion.parseDate(cursor.isNull(birthdayIndex) ? null : cursor.getString(birthdayIndex));
                String teamTypeValue = cursor.isNull(teamTypeIndex) ? null : cursor.getString(teamTypeIndex);
                // valueOf needs the exact constant name; the writer stores toString(), so a stored
                // value that is not a constant name makes valueOf throw IllegalArgumentException,
                // which aborts the whole call() after the finally closes the cursor.
                TeamType teamType = teamTypeValue != null ? TeamType.valueOf(teamTypeValue) : null;
                // Numeric columns are read as primitives with no isNull check, unlike the text
                // columns.
                int assists = cursor.getInt(assistsIndex);
                int doubleYellows = cursor.getInt(doubleYellowsIndex);
                int yellows = cursor.getInt(yellowsIndex);
                long externalId = cursor.getLong(externalIdIndex);
                String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                String genderValue = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                // Gender alone among the enum columns is decoded through its companion's
                // fromString instead of valueOf.
                Gender gender = genderValue != null ? Gender.Companion.fromString(genderValue) : null;
                int goals = cursor.getInt(goalsIndex);
                // Height, weight and the two percentages are written with bindDouble and narrowed
                // back to float here by getFloat.
                float height = cursor.getFloat(heightIndex);
                Date insertedAt = JsonConverter.Companion.parseDate(cursor.isNull(insertedAtIndex) ? null : cursor.getString(insertedAtIndex));
                String lastName = cursor.isNull(lastNameIndex) ? null : cursor.getString(lastNameIndex);
                String lineupValue = cursor.isNull(lineupIndex) ? null : cursor.getString(lineupIndex);
                Lineup lineup = lineupValue != null ? Lineup.valueOf(lineupValue) : null;
                int lineupOrder = cursor.getInt(lineupOrderIndex);
                int lineupShirtNumber = cursor.getInt(lineupShirtNumberIndex);
                int matches = cursor.getInt(matchesIndex);
                int matchesStarting = cursor.getInt(matchesStartingIndex);
                int minutesPlayed = cursor.getInt(minutesPlayedIndex);
                String nickname = cursor.isNull(nicknameIndex) ? null : cursor.getString(nicknameIndex);
                String photoFullUrl = cursor.isNull(photoFullUrlIndex) ? null : cursor.getString(photoFullUrlIndex);
                String photoFullUrlCorrected = cursor.isNull(photoFullUrlCorrectedIndex) ? null : cursor.getString(photoFullUrlCorrectedIndex);
                String photoThumbnailUrl = cursor.isNull(photoThumbnailUrlIndex) ? null : cursor.getString(photoThumbnailUrlIndex);
                String positionValue = cursor.isNull(positionIndex) ? null : cursor.getString(positionIndex);
                PlayerPosition position = positionValue != null ? PlayerPosition.valueOf(positionValue) : null;
                String footValue = cursor.isNull(preferredFootIndex) ? null : cursor.getString(preferredFootIndex);
                Foot foot = footValue != null ? Foot.valueOf(footValue) : null;
                int reds = cursor.getInt(redsIndex);
                int substsIn = cursor.getInt(substsInIndex);
                int substsOut = cursor.getInt(substsOutIndex);
                long teamId = cursor.getLong(teamIdIndex);
                Date updatedAt = JsonConverter.Companion.parseDate(cursor.isNull(updatedAtIndex) ? null : cursor.getString(updatedAtIndex));
                String userId = cursor.isNull(userIdIndex) ? null : cursor.getString(userIdIndex);
                float weight = cursor.getFloat(weightIndex);
                float minutesPlayedPercentage = cursor.getFloat(minutesPlayedPercentageIndex);
                float startingElevenPercentage = cursor.getFloat(startingElevenPercentageIndex);
                int mvp = cursor.getInt(mvpIndex);
                String externalUrl;
                if (cursor.isNull(externalUrlIndex)) {
                    externalUrl = null;
                } else {
                    externalUrl = cursor.getString(externalUrlIndex);
                }
                // The embedded region is null only when all of its columns are null
                Region region;
                if (cursor.isNull(regionBackgroundFullUrlIndex) && cursor.isNull(regionFlagThumbnailUrlIndex) && cursor.isNull(regionIdIndex) && cursor.isNull(regionNameIndex)) {
                    region = null;
                } else {
                    // Once any one region column is non-null, a Region is built: a row with only
                    // regionname set yields a Region with both URLs null.
                    String backgroundFullUrl;
                    if (cursor.isNull(regionBackgroundFullUrlIndex)) {
                        backgroundFullUrl = null;
                    } else {
                        backgroundFullUrl = cursor.getString(regionBackgroundFullUrlIndex);
                    }
                    String flagThumbnailUrl = cursor.isNull(regionFlagThumbnailUrlIndex) ? null : cursor.getString(regionFlagThumbnailUrlIndex);
                    // regionid is read without an isNull check, unlike the three text fields
                    // around it.
                    long regionId = cursor.getLong(regionIdIndex);
                    if (!cursor.isNull(regionNameIndex)) {
                        regionName = cursor.getString(regionNameIndex);
                    }
                    // Constructor arguments follow the order background URL, flag thumbnail URL,
                    // id, name.
                    region = new Region(backgroundFullUrl, flagThumbnailUrl, regionId, regionName);
                }
                // Argument order differs from column order: region comes between reds and
                // substsIn.
                players.add(new LocalWomenPlayer(id, name, birthday, teamType, assists, doubleYellows, yellows, externalId, firstName, gender, goals, height, insertedAt, lastName, lineup, lineupOrder, lineupShirtNumber, matches, matchesStarting, minutesPlayed, nickname, photoFullUrl, photoFullUrlCorrected, photoThumbnailUrl, position, foot, reds, region, substsIn, substsOut, teamId, updatedAt, userId, weight, minutesPlayedPercentage, startingElevenPercentage, mvp, externalUrl));
            }
            // One LocalWomenPlayer per row, in the cursor's order.
            return players;
        } finally {
            // Runs on both the normal return and any exception from the mapping above.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // Releasing here rather than at the end of call() keeps the query valid for every re-run
        // of call() while this callable is reachable.
        this.query.release();
    }
}
