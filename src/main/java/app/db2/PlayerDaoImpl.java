/*
 * Room data access for player_table, exposing it as an RxJava stream of rows plus deferred bulk
 * insert and delete operations. The constructor builds the SQL statement objects up front on the
 * given RoomDatabase. These are an INSERT OR REPLACE adapter that binds all 41 columns of a
 * LocalPlayer and a shared DELETE-all statement. observeScorers, insertAll and removeAll each wrap
 * a callable that receives this DAO, so none of them touches the database until the returned
 * Flowable or Completable is subscribed.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;

import app.feed.model.LocalPlayer;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Foot;
import se.velrivik.pitch.model.entities.response.Lineup;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.Region;
import se.velrivik.pitch.model.entities.response.TeamType;
import se.velrivik.pitch.utils.JsonConverter;

public final class PlayerDaoImpl implements ScorerRepository {
    /**
     * Handed to every statement and adapter built in the constructor and to RxRoom, so all of them
     * work on the same database.
     */
    public final RoomDatabase database;
    /**
     * Compiled form of DELETE FROM player_table; as a SharedSQLiteStatement, Room reuses one
     * compiled statement while no other caller holds it.
     */
    public final DeleteAllPlayersStatement deleteAllAdapter;
    /**
     * Writes LocalPlayer rows with INSERT OR REPLACE, so an entity that clashes with an existing
     * row on a uniqueness constraint replaces that row instead of failing.
     */
    public final EntityInsertionAdapter insertAdapter;
    /**
     * One converter instance per DAO; the bind code below converts dates through the static
     * helpers on JsonConverter.Companion instead.
     */
    public final JsonConverter converters = new JsonConverter();

    /**
     * Builds every statement object at construction; SharedSQLiteStatement compiles its SQL lazily
     * on first acquire, so no SQL is compiled here.
     */
    public PlayerDaoImpl(RoomDatabase database) {
        this.database = database;
        // Anonymous adapter: createQuery supplies the SQL when Room compiles it, and bind fills
        // the parameters for each entity before that entity's insert runs.
        this.insertAdapter = new EntityInsertionAdapter(this.database) {
            @Override
            public final String createQuery() {
                // Column order here fixes the 1-based parameter positions used in bind: id is 1,
                // birthday 3, position 25 and the four region columns 38 to 41, so adding a column
                // means adding a ? and renumbering every later bind.
                return "INSERT OR REPLACE INTO `player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`external_url`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                // Room passes entities as Object; anything other than a LocalPlayer fails here
                // with ClassCastException.
                LocalPlayer playerEntity = (LocalPlayer) obj;
                statement.bindLong(1, playerEntity.getId());
                // Nullable strings take an explicit bindNull path because Android's bindString
                // rejects a null value with IllegalArgumentException.
                if (playerEntity.getMName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, playerEntity.getMName());
                }
                PlayerDaoImpl.this.converters.getClass();
                // Birthday is stored as the text produced by dateToString; when that yields null,
                // column 3 is bound NULL.
                String dateToString = JsonConverter.Companion.dateToString(playerEntity.getBirthday());
                if (dateToString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateToString);
                }
                PlayerDaoImpl.this.converters.getClass();
                TeamType teamType = playerEntity.getTeamType();
                // Enum-like values (team type, gender, lineup, position, preferred foot) are
                // stored as their toString() text, and an absent value becomes NULL.
                String teamTypeString = teamType != null ? teamType.toString() : null;
                if (teamTypeString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, teamTypeString);
                }
                // Counts are bound as longs from the entity's getters with no null path, so these
                // columns always receive a number.
                statement.bindLong(5, playerEntity.getAssists());
                statement.bindLong(6, playerEntity.getDoubleYellowCards());
                statement.bindLong(7, playerEntity.getYellowCards());
                statement.bindLong(8, playerEntity.getExternalId());
                if (playerEntity.getMFirstName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, playerEntity.getMFirstName());
                }
                Gender gender = playerEntity.getGender();
                String genderString = gender != null ? gender.toString() : null;
                if (genderString == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, genderString);
                }
                statement.bindLong(11, playerEntity.getGoals());
                // Height goes in as REAL via bindDouble, like weight and the two percentages at 33
                // to 35.
                statement.bindDouble(12, playerEntity.getHeight());
                String dateToString2 = JsonConverter.Companion.dateToString(playerEntity.getInsertedAt());
                if (dateToString2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, dateToString2);
                }
                if (playerEntity.getMLastName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, playerEntity.getMLastName());
                }
                Lineup lineup = playerEntity.getLineup();
                String lineupString = lineup != null ? lineup.toString() : null;
                if (lineupString == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, lineupString);
                }
                statement.bindLong(16, playerEntity.getLineupOrder());
                statement.bindLong(17, playerEntity.getLineupShirtNumber());
                statement.bindLong(18, playerEntity.getMatches());
                statement.bindLong(19, playerEntity.getMatchesStarting());
                statement.bindLong(20, playerEntity.getMinutesPlayed());
                if (playerEntity.getNickname() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, playerEntity.getNickname());
                }
                if (playerEntity.getPhotoFullUrl() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, playerEntity.getPhotoFullUrl());
                }
                if (playerEntity.getPhotoFullUrlCorrected() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, playerEntity.getPhotoFullUrlCorrected());
                }
                if (playerEntity.getPhotoThumbnailUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, playerEntity.getPhotoThumbnailUrl());
                }
                PlayerPosition position = playerEntity.getPosition();
                String positionString = position != null ? position.toString() : null;
                if (positionString == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, positionString);
                }
                Foot preferredFoot = playerEntity.getPreferredFoot();
                String footString = preferredFoot != null ? preferredFoot.toString() : null;
                if (footString == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, footString);
                }
                statement.bindLong(27, playerEntity.getRedCards());
                statement.bindLong(28, playerEntity.getSubstsInt());
                statement.bindLong(29, playerEntity.getSubstsOut());
                statement.bindLong(30, playerEntity.getTeamId());
                // updated_at uses the same date-to-text conversion as inserted_at at position 13.
                String dateToString3 = JsonConverter.Companion.dateToString(playerEntity.getUpdatedAt());
                if (dateToString3 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, dateToString3);
                }
                if (playerEntity.getUserId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, playerEntity.getUserId());
                }
                statement.bindDouble(33, playerEntity.getWeight());
                statement.bindDouble(34, playerEntity.getMinutesPlayedPercent());
                statement.bindDouble(35, playerEntity.getStartingElevenPercentage());
                statement.bindLong(36, playerEntity.getMvp());
                if (playerEntity.getExternalPlayerUrl() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, playerEntity.getExternalPlayerUrl());
                }
                // The embedded Region is flattened into four prefixed columns. With no region, all
                // four are bound NULL, including the numeric regionid. For example, a player whose
                // region has a name but no flag URL gets column 39 NULL, column 40 the region id
                // and column 41 the name.
                Region region = playerEntity.getRegion();
                if (region != null) {
                    if (region.getBackgroundFullUrl() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, region.getBackgroundFullUrl());
                    }
                    if (region.getFlagThumbnailUrl() == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, region.getFlagThumbnailUrl());
                    }
                    // No null path for the id, so a present region always writes a number to
                    // column 40.
                    statement.bindLong(40, region.getId());
                    if (region.getName() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, region.getName());
                    }
                } else {
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                }
            }
        };
        // The INSERT OR ABORT adapter is created but never kept.
        new EntityInsertionAdapter(this.database) {
            @Override
            public final String createQuery() {
                // Same column list as the adapter above, differing only in conflict handling:
                // ABORT makes a clashing insert fail instead of replacing the existing row.
                return "INSERT OR ABORT INTO `player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`external_url`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object obj) {
                // Binds positions 1 to 41 in the same order and with the same null handling as the
                // REPLACE adapter's bind above.
                LocalPlayer playerEntity = (LocalPlayer) obj;
                statement.bindLong(1, playerEntity.getId());
                if (playerEntity.getMName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, playerEntity.getMName());
                }
                PlayerDaoImpl.this.converters.getClass();
                String dateToString = JsonConverter.Companion.dateToString(playerEntity.getBirthday());
                if (dateToString == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, dateToString);
                }
                PlayerDaoImpl.this.converters.getClass();
                TeamType teamType = playerEntity.getTeamType();
                String teamTypeString = teamType != null ? teamType.toString() : null;
                if (teamTypeString == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, teamTypeString);
                }
                statement.bindLong(5, playerEntity.getAssists());
                statement.bindLong(6, playerEntity.getDoubleYellowCards());
                statement.bindLong(7, playerEntity.getYellowCards());
                statement.bindLong(8, playerEntity.getExternalId());
                if (playerEntity.getMFirstName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, playerEntity.getMFirstName());
                }
                Gender gender = playerEntity.getGender();
                String genderString = gender != null ? gender.toString() : null;
                if (genderString == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, genderString);
                }
                statement.bindLong(11, playerEntity.getGoals());
                statement.bindDouble(12, playerEntity.getHeight());
                String dateToString2 = JsonConverter.Companion.dateToString(playerEntity.getInsertedAt());
                if (dateToString2 == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, dateToString2);
                }
                if (playerEntity.getMLastName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, playerEntity.getMLastName());
                }
                Lineup lineup = playerEntity.getLineup();
                String lineupString = lineup != null ? lineup.toString() : null;
                if (lineupString == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, lineupString);
                }
                statement.bindLong(16, playerEntity.getLineupOrder());
                statement.bindLong(17, playerEntity.getLineupShirtNumber());
                statement.bindLong(18, playerEntity.getMatches());
                statement.bindLong(19, playerEntity.getMatchesStarting());
                statement.bindLong(20, playerEntity.getMinutesPlayed());
                if (playerEntity.getNickname() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, playerEntity.getNickname());
                }
                if (playerEntity.getPhotoFullUrl() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, playerEntity.getPhotoFullUrl());
                }
                if (playerEntity.getPhotoFullUrlCorrected() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, playerEntity.getPhotoFullUrlCorrected());
                }
                if (playerEntity.getPhotoThumbnailUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, playerEntity.getPhotoThumbnailUrl());
                }
                PlayerPosition position = playerEntity.getPosition();
                String positionString = position != null ? position.toString() : null;
                if (positionString == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindString(25, positionString);
                }
                Foot preferredFoot = playerEntity.getPreferredFoot();
                String footString = preferredFoot != null ? preferredFoot.toString() : null;
                if (footString == null) {
                    statement.bindNull(26);
                } else {
                    statement.bindString(26, footString);
                }
                statement.bindLong(27, playerEntity.getRedCards());
                statement.bindLong(28, playerEntity.getSubstsInt());
                statement.bindLong(29, playerEntity.getSubstsOut());
                statement.bindLong(30, playerEntity.getTeamId());
                String dateToString3 = JsonConverter.Companion.dateToString(playerEntity.getUpdatedAt());
                if (dateToString3 == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, dateToString3);
                }
                if (playerEntity.getUserId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, playerEntity.getUserId());
                }
                statement.bindDouble(33, playerEntity.getWeight());
                statement.bindDouble(34, playerEntity.getMinutesPlayedPercent());
                statement.bindDouble(35, playerEntity.getStartingElevenPercentage());
                statement.bindLong(36, playerEntity.getMvp());
                if (playerEntity.getExternalPlayerUrl() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, playerEntity.getExternalPlayerUrl());
                }
                Region region = playerEntity.getRegion();
                if (region != null) {
                    if (region.getBackgroundFullUrl() == null) {
                        statement.bindNull(38);
                    } else {
                        statement.bindString(38, region.getBackgroundFullUrl());
                    }
                    if (region.getFlagThumbnailUrl() == null) {
                        statement.bindNull(39);
                    } else {
                        statement.bindString(39, region.getFlagThumbnailUrl());
                    }
                    statement.bindLong(40, region.getId());
                    if (region.getName() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, region.getName());
                    }
                } else {
                    statement.bindNull(38);
                    statement.bindNull(39);
                    statement.bindNull(40);
                    statement.bindNull(41);
                }
            }
        };
        new DeletePlayerByIdStatement(this.database);
        // Stored in the public deleteAllAdapter field so the DELETE-all statement can be acquired
        // and executed after construction.
        this.deleteAllAdapter = new DeleteAllPlayersStatement(this.database);
    }

    /**
     * Builds a fresh query and Flowable on each call; no rows are read until subscription.
     */
    @Override
    public final Flowable observeScorers() {
        // acquire takes the SQL and its bound-argument count, 0 here, and the resulting
        // RoomSQLiteQuery is handed to PlayerListQuery together with this DAO.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from player_table", 0);
        // RxRoom.createFlowable runs the callable when subscribed and again each time Room reports
        // a change to player_table, so inserts and deletes made through this database lead to a
        // fresh emission.
        return RxRoom.createFlowable(this.database, new String[]{"player_table"}, new PlayerListQuery(this, acquire));
    }

    @Override
    public final Completable insertAll(ArrayList players) {
        // fromCallable defers the work: InsertListCallable receives this DAO and the list, nothing
        // is written until the Completable is subscribed, and each subscription runs the callable
        // again.
        return Completable.fromCallable(new InsertListCallable(this, players));
    }

    @Override
    public final Completable removeAll() {
        // Deferred in the same way: each subscription runs a DeleteAllCallable built with this
        // DAO.
        return Completable.fromCallable(new DeleteAllCallable(this));
    }
}
