/*
 * Room data access for women_player_table: LocalWomenPlayer rows are written through an INSERT OR
 * REPLACE adapter binding 41 columns and read back as a Flowable list by PlayerQueryCallable. The
 * bind code and the cursor reader agree on shared conventions: nullable text becomes NULL, enums
 * are stored by toString(), dates pass through JsonConverter, and floats are stored as doubles.
 * The embedded Region fills the last four columns, all NULL when the region is null. insertAll and
 * removeAll wrap task callables in Completables, so they do no work until subscribed.
 */
package app.db2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;

import app.feed.model.LocalWomenPlayer;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Foot;
import se.velrivik.pitch.model.entities.response.Lineup;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.Region;
import se.velrivik.pitch.model.entities.response.TeamType;
import se.velrivik.pitch.utils.JsonConverter;

public final class WomenPlayerDao implements PlayerRepository {
    /**
     * Exposed to PlayerQueryCallable through this field; the date conversions in bind and in the
     * reader go through the static JsonConverter.Companion methods.
     */
    public final JsonConverter converter;
    /**
     * Database that every adapter, statement and Flowable in this DAO is built on.
     */
    public final RoomDatabase database;
    /**
     * Adapter whose INSERT OR REPLACE means a row conflicting on a unique or primary key replaces
     * the stored one instead of failing.
     */
    public final EntityInsertionAdapter insertOrReplace;

    /**
     * The only statement this DAO stores; it deletes every row of the table and takes no
     * parameters.
     */
    public final DeleteAllStatement deleteAll;

    /**
     * Builds the adapters and statements once per DAO against the given database; the converter is
     * created here too, so each DAO has its own JsonConverter.
     */
    public WomenPlayerDao(RoomDatabase database) {
        this.converter = new JsonConverter();
        this.database = database;
        // The anonymous adapter captures WomenPlayerDao.this, which bind() uses to read converter.
        this.insertOrReplace = new EntityInsertionAdapter(database) {
            @Override
            public final String createQuery() {
                // A column's position in this list is its bind index in bind(), e.g. team_id is
                // 30th and bound at 30, regionname is 41st and bound at 41; adding or moving a
                // column means renumbering every later bind call.
                return "INSERT OR REPLACE INTO `women_player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`external_url`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Called by the adapter once per inserted item; item must be a LocalWomenPlayer or the
            // cast throws ClassCastException, and every index 1 to 41 is bound on each call, so
            // nothing carries over from a previous row.
            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                LocalWomenPlayer localWomenPlayer = (LocalWomenPlayer) item;
                statement.bindLong(1, localWomenPlayer.getId());
                // Nullable text fields follow one rule: null binds NULL, anything else binds the
                // string, so the reader's isNull check turns NULL back into null.
                if (localWomenPlayer.getMName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, localWomenPlayer.getMName());
                }
                JsonConverter jsonConverter = WomenPlayerDao.this.converter;
                // A null result from dateToString binds NULL at index 3; otherwise the string is
                // stored, and PlayerQueryCallable turns it back into a Date with parseDate.
                String birthday = JsonConverter.Companion.dateToString(localWomenPlayer.getBirthday());
                if (birthday == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, birthday);
                }
                // Enums are stored as toString(), and a null enum binds NULL. The reader decodes
                // this column with valueOf, so the round trip holds only while toString() returns
                // the constant name.
                TeamType teamType = localWomenPlayer.getTeamType();
                if ((teamType != null ? teamType.toString() : null) == null) {
                    statement.bindNull(4);
                } else {
                    teamType = localWomenPlayer.getTeamType();
                    statement.bindString(4, teamType != null ? teamType.toString() : null);
                }
                // int counters such as assists are widened to long for bindLong, e.g. 7 binds as
                // 7L, and read back with getInt.
                statement.bindLong(5, (long) localWomenPlayer.getAssists());
                statement.bindLong(6, (long) localWomenPlayer.getDoubleYellowCards());
                statement.bindLong(7, (long) localWomenPlayer.getYellowCards());
                // external_id here and team_id at index 30 are bound as the longs they are, with
                // no widening.
                statement.bindLong(8, localWomenPlayer.getExternalId());
                if (localWomenPlayer.getMFirstName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, localWomenPlayer.getMFirstName());
                }
                Gender gender = localWomenPlayer.getGender();
                if ((gender != null ? gender.toString() : null) == null) {
                    statement.bindNull(10);
                } else {
                    gender = localWomenPlayer.getGender();
                    statement.bindString(10, gender != null ? gender.toString() : null);
                }
                statement.bindLong(11, (long) localWomenPlayer.getGoals());
                // Float measures are widened to double for bindDouble; the reader narrows them
                // back with getFloat.
                statement.bindDouble(12, (double) localWomenPlayer.getHeight());
                String insertedAt = JsonConverter.Companion.dateToString(localWomenPlayer.getInsertedAt());
                if (insertedAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, insertedAt);
                }
                if (localWomenPlayer.getMLastName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, localWomenPlayer.getMLastName());
                }
                Lineup lineup = localWomenPlayer.getLineup();
                if ((lineup != null ? lineup.toString() : null) == null) {
                    statement.bindNull(15);
                } else {
                    lineup = localWomenPlayer.getLineup();
                    statement.bindString(15, lineup != null ? lineup.toString() : null);
                }
                // Lineup order and shirt number at 16 and 17 are plain ints, so a player with no
                // lineup still stores numbers there while lineup itself at 15 can be NULL.
                statement.bindLong(16, (long) localWomenPlayer.getLineupOrder());
                statement.bindLong(17, (long) localWomenPlayer.getLineupShirtNumber());
                statement.bindLong(18, (long) localWomenPlayer.getMatches());
                statement.bindLong(19, (long) localWomenPlayer.getMatchesStarting());
                statement.bindLong(20, (long) localWomenPlayer.getMinutesPlayed());
                // Nickname and the three photo URLs at 21 to 24 use the same null-to-NULL rule as
                // the name fields.
                if (localWomenPlayer.getNickname() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, localWomenPlayer.getNickname());
                }
                if (localWomenPlayer.getPhotoFullUrl() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, localWomenPlayer.getPhotoFullUrl());
                }
                if (localWomenPlayer.getPhotoFullUrlCorrected() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, localWomenPlayer.getPhotoFullUrlCorrected());
                }
                if (localWomenPlayer.getPhotoThumbnailUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, localWomenPlayer.getPhotoThumbnailUrl());
                }
                PlayerPosition playerPosition = localWomenPlayer.getPosition();
                if ((playerPosition != null ? playerPosition.toString() : null) == null) {
                    statement.bindNull(25);
                } else {
                    playerPosition = localWomenPlayer.getPosition();
                    statement.bindString(25, playerPosition != null ? playerPosition.toString() : null);
                }
                Foot foot = localWomenPlayer.getPreferredFoot();
                if ((foot != null ? foot.toString() : null) == null) {
                    statement.bindNull(26);
                } else {
                    foot = localWomenPlayer.getPreferredFoot();
                    statement.bindString(26, foot != null ? foot.toString() : null);
                }
                statement.bindLong(27, (long) localWomenPlayer.getRedCards());
                // Index 28 is the substs_in column.
                statement.bindLong(28, (long) localWomenPlayer.getSubstsInt());
                statement.bindLong(29, (long) localWomenPlayer.getSubstsOut());
                statement.bindLong(30, localWomenPlayer.getTeamId());
                String updatedAt = JsonConverter.Companion.dateToString(localWomenPlayer.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, updatedAt);
                }
                // user_id is stored as text, and the reader returns it as a String.
                if (localWomenPlayer.getUserId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, localWomenPlayer.getUserId());
                }
                // Weight, minutes-played percentage and starting-eleven percentage take indices 33
                // to 35 as doubles.
                statement.bindDouble(33, (double) localWomenPlayer.getWeight());
                statement.bindDouble(34, (double) localWomenPlayer.getMinutesPlayedPercent());
                statement.bindDouble(35, (double) localWomenPlayer.getStartingElevenPercentage());
                // mvp is stored as an integer, as the reader's getInt expects.
                statement.bindLong(36, (long) localWomenPlayer.getMvp());
                // The external player URL fills index 37, the last non-region column, so the
                // region block starts at 38.
                if (localWomenPlayer.getExternalPlayerUrl() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, localWomenPlayer.getExternalPlayerUrl());
                }
                // A null region binds NULL to all four region columns 38 to 41, which is exactly
                // the case PlayerQueryCallable reads back as a null Region.
                Region region = localWomenPlayer.getRegion();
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
                    // The region id is always bound as a number for a non-null region, so such a
                    // region is never stored with all four columns NULL and comes back non-null
                    // even when its strings are null.
                    statement.bindLong(40, region.getId());
                    if (region.getName() == null) {
                        statement.bindNull(41);
                    } else {
                        statement.bindString(41, region.getName());
                    }
                    // Returning here keeps the four NULL binds below for the null-region case
                    // only.
                    return;
                }
                // Reached only for a null region.
                statement.bindNull(38);
                statement.bindNull(39);
                statement.bindNull(40);
                statement.bindNull(41);
            }
        };
        // The insert-or-abort adapter and the delete-by-id statement are built but never kept
        new EntityInsertionAdapter(database) {
            // Same column list and same binding as insertOrReplace; only the conflict clause
            // differs.
            @Override
            public final String createQuery() {
                // INSERT OR ABORT makes a row that conflicts on a unique or primary key fail the
                // statement with a constraint error instead of replacing the stored row.
                return "INSERT OR ABORT INTO `women_player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`external_url`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement statement, Object item) {
                LocalWomenPlayer localWomenPlayer = (LocalWomenPlayer) item;
                statement.bindLong(1, localWomenPlayer.getId());
                if (localWomenPlayer.getMName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, localWomenPlayer.getMName());
                }
                JsonConverter jsonConverter = WomenPlayerDao.this.converter;
                String birthday = JsonConverter.Companion.dateToString(localWomenPlayer.getBirthday());
                if (birthday == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, birthday);
                }
                TeamType teamType = localWomenPlayer.getTeamType();
                if ((teamType != null ? teamType.toString() : null) == null) {
                    statement.bindNull(4);
                } else {
                    teamType = localWomenPlayer.getTeamType();
                    statement.bindString(4, teamType != null ? teamType.toString() : null);
                }
                statement.bindLong(5, (long) localWomenPlayer.getAssists());
                statement.bindLong(6, (long) localWomenPlayer.getDoubleYellowCards());
                statement.bindLong(7, (long) localWomenPlayer.getYellowCards());
                statement.bindLong(8, localWomenPlayer.getExternalId());
                if (localWomenPlayer.getMFirstName() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, localWomenPlayer.getMFirstName());
                }
                Gender gender = localWomenPlayer.getGender();
                if ((gender != null ? gender.toString() : null) == null) {
                    statement.bindNull(10);
                } else {
                    gender = localWomenPlayer.getGender();
                    statement.bindString(10, gender != null ? gender.toString() : null);
                }
                statement.bindLong(11, (long) localWomenPlayer.getGoals());
                statement.bindDouble(12, (double) localWomenPlayer.getHeight());
                String insertedAt = JsonConverter.Companion.dateToString(localWomenPlayer.getInsertedAt());
                if (insertedAt == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, insertedAt);
                }
                if (localWomenPlayer.getMLastName() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, localWomenPlayer.getMLastName());
                }
                Lineup lineup = localWomenPlayer.getLineup();
                if ((lineup != null ? lineup.toString() : null) == null) {
                    statement.bindNull(15);
                } else {
                    lineup = localWomenPlayer.getLineup();
                    statement.bindString(15, lineup != null ? lineup.toString() : null);
                }
                statement.bindLong(16, (long) localWomenPlayer.getLineupOrder());
                statement.bindLong(17, (long) localWomenPlayer.getLineupShirtNumber());
                statement.bindLong(18, (long) localWomenPlayer.getMatches());
                statement.bindLong(19, (long) localWomenPlayer.getMatchesStarting());
                statement.bindLong(20, (long) localWomenPlayer.getMinutesPlayed());
                if (localWomenPlayer.getNickname() == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, localWomenPlayer.getNickname());
                }
                if (localWomenPlayer.getPhotoFullUrl() == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, localWomenPlayer.getPhotoFullUrl());
                }
                if (localWomenPlayer.getPhotoFullUrlCorrected() == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, localWomenPlayer.getPhotoFullUrlCorrected());
                }
                if (localWomenPlayer.getPhotoThumbnailUrl() == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, localWomenPlayer.getPhotoThumbnailUrl());
                }
                PlayerPosition playerPosition = localWomenPlayer.getPosition();
                if ((playerPosition != null ? playerPosition.toString() : null) == null) {
                    statement.bindNull(25);
                } else {
                    playerPosition = localWomenPlayer.getPosition();
                    statement.bindString(25, playerPosition != null ? playerPosition.toString() : null);
                }
                Foot foot = localWomenPlayer.getPreferredFoot();
                if ((foot != null ? foot.toString() : null) == null) {
                    statement.bindNull(26);
                } else {
                    foot = localWomenPlayer.getPreferredFoot();
                    statement.bindString(26, foot != null ? foot.toString() : null);
                }
                statement.bindLong(27, (long) localWomenPlayer.getRedCards());
                statement.bindLong(28, (long) localWomenPlayer.getSubstsInt());
                statement.bindLong(29, (long) localWomenPlayer.getSubstsOut());
                statement.bindLong(30, localWomenPlayer.getTeamId());
                String updatedAt = JsonConverter.Companion.dateToString(localWomenPlayer.getUpdatedAt());
                if (updatedAt == null) {
                    statement.bindNull(31);
                } else {
                    statement.bindString(31, updatedAt);
                }
                if (localWomenPlayer.getUserId() == null) {
                    statement.bindNull(32);
                } else {
                    statement.bindString(32, localWomenPlayer.getUserId());
                }
                statement.bindDouble(33, (double) localWomenPlayer.getWeight());
                statement.bindDouble(34, (double) localWomenPlayer.getMinutesPlayedPercent());
                statement.bindDouble(35, (double) localWomenPlayer.getStartingElevenPercentage());
                statement.bindLong(36, (long) localWomenPlayer.getMvp());
                if (localWomenPlayer.getExternalPlayerUrl() == null) {
                    statement.bindNull(37);
                } else {
                    statement.bindString(37, localWomenPlayer.getExternalPlayerUrl());
                }
                // Region columns 38 to 41 follow the same all-NULL rule as the replace adapter.
                Region region = localWomenPlayer.getRegion();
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
                    return;
                }
                statement.bindNull(38);
                statement.bindNull(39);
                statement.bindNull(40);
                statement.bindNull(41);
            }
        };
        new DeleteByIdStatement(database);
        this.deleteAll = new DeleteAllStatement(database);
    }

    /**
     * Result is a list of every row in women_player_table, emitted again whenever the table
     * changes.
     */
    @Override
    public final Flowable observePlayers() {
        // The query takes no arguments, hence 0; the acquired RoomSQLiteQuery is owned by
        // PlayerQueryCallable and released in its finalize().
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from women_player_table", 0);
        // Names of the tables whose invalidation makes the Flowable re-query; only
        // women_player_table, since the query reads nothing else.
        final String[] tables = new String[]{"women_player_table"};
        // RxRoom.createFlowable runs the callable on subscription and after each invalidation,
        // delivering the returned list downstream.
        return RxRoom.createFlowable(database, tables, new PlayerQueryCallable(this, query));
    }

    /**
     * Completable.fromCallable defers the work to subscription and completes when the task
     * returns, or errors with whatever it throws; nothing is inserted if the Completable is never
     * subscribed.
     */
    @Override
    public final Completable insertAll(ArrayList players) {
        // The players list is passed to the task constructor along with this DAO.
        return Completable.fromCallable(new WomenPlayerInsertAllTask(this, players));
    }

    /**
     * As with insertAll, nothing runs until subscription, and each subscription calls the task
     * again.
     */
    @Override
    public final Completable removeAll() {
        return Completable.fromCallable(new WomenPlayerDeleteAllTask(this));
    }

    /**
     * Shared statement holding the parameterless delete that empties the whole table.
     */
    public static final class DeleteAllStatement extends SharedSQLiteStatement {
        public DeleteAllStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // No WHERE clause, so every row is removed.
            return "DELETE FROM women_player_table";
        }
    }

    /**
     * Shared statement whose single placeholder, bind index 1, takes the id of the row to delete.
     */
    public static final class DeleteByIdStatement extends SharedSQLiteStatement {
        public DeleteByIdStatement(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            return "DELETE FROM women_player_table where id = ?";
        }
    }
}
