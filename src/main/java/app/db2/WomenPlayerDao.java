package app.db2;

import java.util.ArrayList;

import app.feed.model.LocalWomenPlayer;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Foot;
import se.velrivik.pitch.model.entities.response.Lineup;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.Region;
import se.velrivik.pitch.model.entities.response.TeamType;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Writes LocalWomenPlayer objects to women_player_table. Reads go through PlayerQueryCallable,
 * which must use the same column names and value formats.
 */
public final class WomenPlayerDao implements PlayerRepository {
    public final JsonConverter converter;
    public final e5.w_2 database;
    public final e5.d_2 insertOrReplace;

    public final DeleteAllStatement deleteAll;

    public WomenPlayerDao(e5.w_2 database) {
        // One converter serves both writing and reading, so dates are stored and parsed in the
        // same string form.
        this.converter = new JsonConverter();
        this.database = database;
        this.insertOrReplace = new e5.d_2(database, 1) {
            @Override
            public final String c() {
                // 41 columns and 41 placeholders, made up of 37 player columns and 4 region
                // columns. With OR REPLACE, a row that conflicts on a unique key is deleted and
                // this one inserted, so every column is rewritten from the new object rather than
                // merged.
                return "INSERT OR REPLACE INTO `women_player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`external_url`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 statement, Object item) {
                LocalWomenPlayer localWomenPlayer = (LocalWomenPlayer) item;
                statement.Q0(1, localWomenPlayer.playerId);
                if (localWomenPlayer.name == null) {
                    // A null string becomes SQL NULL, not empty text.
                    statement.f1(2);
                } else {
                    statement.A0(2, localWomenPlayer.name);
                }
                JsonConverter jsonConverter = WomenPlayerDao.this.converter;
                // A null date comes back as null here and is stored as NULL.
                String birthday = jsonConverter.dateToString(localWomenPlayer.birthday);
                if (birthday == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, birthday);
                }
                TeamType teamType = localWomenPlayer.teamType;
                // Enums are stored as their toString() text. PlayerQueryCallable parses it back
                // with valueOf, so the round trip holds only while toString() returns the constant
                // name.
                if ((teamType != null ? teamType.toString() : null) == null) {
                    statement.f1(4);
                } else {
                    teamType = localWomenPlayer.teamType;
                    statement.A0(4, teamType != null ? teamType.toString() : null);
                }
                // int counts are widened to long and float measures to double before binding, so
                // no value loses precision on the way in.
                statement.Q0(5, (long) localWomenPlayer.assists);
                statement.Q0(6, (long) localWomenPlayer.doubleYellowCards);
                statement.Q0(7, (long) localWomenPlayer.yellowCards);
                statement.Q0(8, localWomenPlayer.externalId);
                if (localWomenPlayer.firstName == null) {
                    statement.f1(9);
                } else {
                    statement.A0(9, localWomenPlayer.firstName);
                }
                Gender gender = localWomenPlayer.gender;
                // Gender is read back through Gender.Companion.fromString, so its stored text must
                // be something that method accepts.
                if ((gender != null ? gender.toString() : null) == null) {
                    statement.f1(10);
                } else {
                    gender = localWomenPlayer.gender;
                    statement.A0(10, gender != null ? gender.toString() : null);
                }
                statement.Q0(11, (long) localWomenPlayer.goals);
                statement.n(12, (double) localWomenPlayer.height);
                String insertedAt = jsonConverter.dateToString(localWomenPlayer.insertedAt);
                if (insertedAt == null) {
                    statement.f1(13);
                } else {
                    statement.A0(13, insertedAt);
                }
                if (localWomenPlayer.lastName == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, localWomenPlayer.lastName);
                }
                Lineup lineup = localWomenPlayer.lineup;
                if ((lineup != null ? lineup.toString() : null) == null) {
                    statement.f1(15);
                } else {
                    lineup = localWomenPlayer.lineup;
                    statement.A0(15, lineup != null ? lineup.toString() : null);
                }
                statement.Q0(16, (long) localWomenPlayer.lineupOrder);
                statement.Q0(17, (long) localWomenPlayer.lineupShirtNumber);
                statement.Q0(18, (long) localWomenPlayer.matches);
                statement.Q0(19, (long) localWomenPlayer.matchesStarting);
                statement.Q0(20, (long) localWomenPlayer.minutesPlayed);
                if (localWomenPlayer.nickname == null) {
                    statement.f1(21);
                } else {
                    statement.A0(21, localWomenPlayer.nickname);
                }
                if (localWomenPlayer.photoFullUrl == null) {
                    statement.f1(22);
                } else {
                    statement.A0(22, localWomenPlayer.photoFullUrl);
                }
                if (localWomenPlayer.photoFullUrlCorrected == null) {
                    statement.f1(23);
                } else {
                    statement.A0(23, localWomenPlayer.photoFullUrlCorrected);
                }
                if (localWomenPlayer.photoThumbnailUrl == null) {
                    statement.f1(24);
                } else {
                    statement.A0(24, localWomenPlayer.photoThumbnailUrl);
                }
                PlayerPosition playerPosition = localWomenPlayer.position;
                if ((playerPosition != null ? playerPosition.toString() : null) == null) {
                    statement.f1(25);
                } else {
                    playerPosition = localWomenPlayer.position;
                    statement.A0(25, playerPosition != null ? playerPosition.toString() : null);
                }
                Foot foot = localWomenPlayer.foot;
                if ((foot != null ? foot.toString() : null) == null) {
                    statement.f1(26);
                } else {
                    foot = localWomenPlayer.foot;
                    statement.A0(26, foot != null ? foot.toString() : null);
                }
                statement.Q0(27, (long) localWomenPlayer.redCards);
                statement.Q0(28, (long) localWomenPlayer.substsIn);
                statement.Q0(29, (long) localWomenPlayer.substsOut);
                statement.Q0(30, localWomenPlayer.teamId);
                String updatedAt = jsonConverter.dateToString(localWomenPlayer.updatedAt);
                if (updatedAt == null) {
                    statement.f1(31);
                } else {
                    statement.A0(31, updatedAt);
                }
                if (localWomenPlayer.userId == null) {
                    statement.f1(32);
                } else {
                    statement.A0(32, localWomenPlayer.userId);
                }
                statement.n(33, (double) localWomenPlayer.weight);
                statement.n(34, (double) localWomenPlayer.minutesPlayedPercentage);
                statement.n(35, (double) localWomenPlayer.startingElevenPercentage);
                statement.Q0(36, (long) localWomenPlayer.mvp);
                if (localWomenPlayer.externalPlayerUrl == null) {
                    statement.f1(37);
                } else {
                    statement.A0(37, localWomenPlayer.externalPlayerUrl);
                }
                Region region = localWomenPlayer.region;
                // When a region exists, its id is bound from getId() and f1 is not called for
                // position 40.
                if (region != null) {
                    if (region.getBackgroundFullUrl() == null) {
                        statement.f1(38);
                    } else {
                        statement.A0(38, region.getBackgroundFullUrl());
                    }
                    if (region.getFlagThumbnailUrl() == null) {
                        statement.f1(39);
                    } else {
                        statement.A0(39, region.getFlagThumbnailUrl());
                    }
                    statement.Q0(40, region.getId());
                    if (region.getName() == null) {
                        statement.f1(41);
                    } else {
                        statement.A0(41, region.getName());
                    }
                    // Returning here means the four NULL bindings below apply only when there is
                    // no region.
                    return;
                }
                // All four region columns NULL is exactly the pattern PlayerQueryCallable reads
                // back as a null region.
                statement.f1(38);
                statement.f1(39);
                statement.f1(40);
                statement.f1(41);
            }
        };
        // The insert-or-abort adapter and the delete-by-id statement are built but never kept
        new e5.d_2(database, 1) {
            @Override
            public final String c() {
                // Same column list as insertOrReplace, but with OR ABORT: a conflicting insert
                // fails and leaves the existing row untouched.
                return "INSERT OR ABORT INTO `women_player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`external_url`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 statement, Object item) {
                LocalWomenPlayer localWomenPlayer = (LocalWomenPlayer) item;
                statement.Q0(1, localWomenPlayer.playerId);
                if (localWomenPlayer.name == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, localWomenPlayer.name);
                }
                JsonConverter jsonConverter = WomenPlayerDao.this.converter;
                String birthday = jsonConverter.dateToString(localWomenPlayer.birthday);
                if (birthday == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, birthday);
                }
                TeamType teamType = localWomenPlayer.teamType;
                if ((teamType != null ? teamType.toString() : null) == null) {
                    statement.f1(4);
                } else {
                    teamType = localWomenPlayer.teamType;
                    statement.A0(4, teamType != null ? teamType.toString() : null);
                }
                statement.Q0(5, (long) localWomenPlayer.assists);
                statement.Q0(6, (long) localWomenPlayer.doubleYellowCards);
                statement.Q0(7, (long) localWomenPlayer.yellowCards);
                statement.Q0(8, localWomenPlayer.externalId);
                if (localWomenPlayer.firstName == null) {
                    statement.f1(9);
                } else {
                    statement.A0(9, localWomenPlayer.firstName);
                }
                Gender gender = localWomenPlayer.gender;
                if ((gender != null ? gender.toString() : null) == null) {
                    statement.f1(10);
                } else {
                    gender = localWomenPlayer.gender;
                    statement.A0(10, gender != null ? gender.toString() : null);
                }
                statement.Q0(11, (long) localWomenPlayer.goals);
                statement.n(12, (double) localWomenPlayer.height);
                String insertedAt = jsonConverter.dateToString(localWomenPlayer.insertedAt);
                if (insertedAt == null) {
                    statement.f1(13);
                } else {
                    statement.A0(13, insertedAt);
                }
                if (localWomenPlayer.lastName == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, localWomenPlayer.lastName);
                }
                Lineup lineup = localWomenPlayer.lineup;
                if ((lineup != null ? lineup.toString() : null) == null) {
                    statement.f1(15);
                } else {
                    lineup = localWomenPlayer.lineup;
                    statement.A0(15, lineup != null ? lineup.toString() : null);
                }
                statement.Q0(16, (long) localWomenPlayer.lineupOrder);
                statement.Q0(17, (long) localWomenPlayer.lineupShirtNumber);
                statement.Q0(18, (long) localWomenPlayer.matches);
                statement.Q0(19, (long) localWomenPlayer.matchesStarting);
                statement.Q0(20, (long) localWomenPlayer.minutesPlayed);
                if (localWomenPlayer.nickname == null) {
                    statement.f1(21);
                } else {
                    statement.A0(21, localWomenPlayer.nickname);
                }
                if (localWomenPlayer.photoFullUrl == null) {
                    statement.f1(22);
                } else {
                    statement.A0(22, localWomenPlayer.photoFullUrl);
                }
                if (localWomenPlayer.photoFullUrlCorrected == null) {
                    statement.f1(23);
                } else {
                    statement.A0(23, localWomenPlayer.photoFullUrlCorrected);
                }
                if (localWomenPlayer.photoThumbnailUrl == null) {
                    statement.f1(24);
                } else {
                    statement.A0(24, localWomenPlayer.photoThumbnailUrl);
                }
                PlayerPosition playerPosition = localWomenPlayer.position;
                if ((playerPosition != null ? playerPosition.toString() : null) == null) {
                    statement.f1(25);
                } else {
                    playerPosition = localWomenPlayer.position;
                    statement.A0(25, playerPosition != null ? playerPosition.toString() : null);
                }
                Foot foot = localWomenPlayer.foot;
                if ((foot != null ? foot.toString() : null) == null) {
                    statement.f1(26);
                } else {
                    foot = localWomenPlayer.foot;
                    statement.A0(26, foot != null ? foot.toString() : null);
                }
                statement.Q0(27, (long) localWomenPlayer.redCards);
                statement.Q0(28, (long) localWomenPlayer.substsIn);
                statement.Q0(29, (long) localWomenPlayer.substsOut);
                statement.Q0(30, localWomenPlayer.teamId);
                String updatedAt = jsonConverter.dateToString(localWomenPlayer.updatedAt);
                if (updatedAt == null) {
                    statement.f1(31);
                } else {
                    statement.A0(31, updatedAt);
                }
                if (localWomenPlayer.userId == null) {
                    statement.f1(32);
                } else {
                    statement.A0(32, localWomenPlayer.userId);
                }
                statement.n(33, (double) localWomenPlayer.weight);
                statement.n(34, (double) localWomenPlayer.minutesPlayedPercentage);
                statement.n(35, (double) localWomenPlayer.startingElevenPercentage);
                statement.Q0(36, (long) localWomenPlayer.mvp);
                if (localWomenPlayer.externalPlayerUrl == null) {
                    statement.f1(37);
                } else {
                    statement.A0(37, localWomenPlayer.externalPlayerUrl);
                }
                Region region = localWomenPlayer.region;
                if (region != null) {
                    if (region.getBackgroundFullUrl() == null) {
                        statement.f1(38);
                    } else {
                        statement.A0(38, region.getBackgroundFullUrl());
                    }
                    if (region.getFlagThumbnailUrl() == null) {
                        statement.f1(39);
                    } else {
                        statement.A0(39, region.getFlagThumbnailUrl());
                    }
                    statement.Q0(40, region.getId());
                    if (region.getName() == null) {
                        statement.f1(41);
                    } else {
                        statement.A0(41, region.getName());
                    }
                    return;
                }
                statement.f1(38);
                statement.f1(39);
                statement.f1(40);
                statement.f1(41);
            }
        };
        new DeleteByIdStatement(database);
        this.deleteAll = new DeleteAllStatement(database);
    }

    @Override
    public final lw.v_2 observePlayers() {
        // The query has no placeholders, so nothing needs to be bound before PlayerQueryCallable
        // runs it.
        final e5.y_2 query = e5.y_2.d(0, "SELECT * from women_player_table");
        // Names the one table the query reads, which is also the table the insert and delete
        // statements write.
        final String[] tables = new String[]{"women_player_table"};
        return e5.e0_2.a(database, tables, new PlayerQueryCallable(this, query));
    }

    @Override
    public final kw.i_2 insertAll(ArrayList players) {
        return new kw.i_2(new StoryCollectionInsertAllTask(this, players));
    }

    @Override
    public final kw.i_2 removeAll() {
        return new kw.i_2(new PurchaseDeleteAllTask(this));
    }
}
