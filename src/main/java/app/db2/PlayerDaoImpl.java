package app.db2;

import java.util.ArrayList;

import app.feed.model.LocalPlayer;
import se.velrivik.pitch.model.entities.Gender;
import se.velrivik.pitch.model.entities.response.Foot;
import se.velrivik.pitch.model.entities.response.Lineup;
import se.velrivik.pitch.model.entities.response.PlayerPosition;
import se.velrivik.pitch.model.entities.response.Region;
import se.velrivik.pitch.model.entities.response.TeamType;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Player table access: an insert-or-replace adapter, a delete-all statement and an observed SELECT
 * of all rows. Entity fields are written to statement slots by position.
 */
public final class PlayerDaoImpl implements ScorerRepository {
    public final e5.w_2 database;
    public final DeleteAllPlayersStatement deleteAllAdapter;
    public final e5.d_2 insertAdapter;
    public final JsonConverter converters = new JsonConverter();

    /**
     * All statements are built once per dao and share the given database.
     */
    public PlayerDaoImpl(e5.w_2 database) {
        this.database = database;
        // INSERT OR REPLACE: a row whose unique or primary key matches an existing row replaces it
        // instead of failing.
        this.insertAdapter = new e5.d_2(this.database, 1) {
            @Override
            public final String c() {
                return "INSERT OR REPLACE INTO `player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`external_url`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 statement, Object obj) {
                LocalPlayer playerEntity = (LocalPlayer) obj;
                // id and the count columns have no null branch, so they are always written as
                // values.
                statement.Q0(1, playerEntity.id);
                if (playerEntity.name == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, playerEntity.name);
                }
                PlayerDaoImpl.this.converters.getClass();
                String dateToString = JsonConverter.dateToString(playerEntity.birthday);
                if (dateToString == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, dateToString);
                }
                PlayerDaoImpl.this.converters.getClass();
                TeamType teamType = playerEntity.teamType;
                // Enum-like fields are stored as their toString() text. Renaming a constant or
                // changing toString leaves already stored rows with text that no longer matches.
                String teamTypeString = teamType != null ? teamType.toString() : null;
                if (teamTypeString == null) {
                    statement.f1(4);
                } else {
                    statement.A0(4, teamTypeString);
                }
                statement.Q0(5, playerEntity.assists);
                statement.Q0(6, playerEntity.doubleYellowCards);
                statement.Q0(7, playerEntity.yellowCards);
                statement.Q0(8, playerEntity.externalId);
                if (playerEntity.firstName == null) {
                    statement.f1(9);
                } else {
                    statement.A0(9, playerEntity.firstName);
                }
                Gender gender = playerEntity.gender;
                String genderString = gender != null ? gender.toString() : null;
                if (genderString == null) {
                    statement.f1(10);
                } else {
                    statement.A0(10, genderString);
                }
                statement.Q0(11, playerEntity.goals);
                // Height, weight and the two percentages go through n, while the whole-number
                // counts go through Q0. Keep each field on the same call.
                statement.n(12, playerEntity.height);
                String dateToString2 = JsonConverter.dateToString(playerEntity.insertedAt);
                if (dateToString2 == null) {
                    statement.f1(13);
                } else {
                    statement.A0(13, dateToString2);
                }
                if (playerEntity.lastName == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, playerEntity.lastName);
                }
                Lineup lineup = playerEntity.lineup;
                String lineupString = lineup != null ? lineup.toString() : null;
                if (lineupString == null) {
                    statement.f1(15);
                } else {
                    statement.A0(15, lineupString);
                }
                statement.Q0(16, playerEntity.lineupOrder);
                statement.Q0(17, playerEntity.lineupShirtNumber);
                statement.Q0(18, playerEntity.matches);
                statement.Q0(19, playerEntity.matchesStarting);
                statement.Q0(20, playerEntity.minutesPlayed);
                if (playerEntity.nickname == null) {
                    statement.f1(21);
                } else {
                    statement.A0(21, playerEntity.nickname);
                }
                if (playerEntity.photoFullUrl == null) {
                    statement.f1(22);
                } else {
                    statement.A0(22, playerEntity.photoFullUrl);
                }
                if (playerEntity.photoFullUrlCorrected == null) {
                    statement.f1(23);
                } else {
                    statement.A0(23, playerEntity.photoFullUrlCorrected);
                }
                if (playerEntity.photoThumbnailUrl == null) {
                    statement.f1(24);
                } else {
                    statement.A0(24, playerEntity.photoThumbnailUrl);
                }
                PlayerPosition position = playerEntity.position;
                String positionString = position != null ? position.toString() : null;
                if (positionString == null) {
                    statement.f1(25);
                } else {
                    statement.A0(25, positionString);
                }
                Foot preferredFoot = playerEntity.preferredFoot;
                String footString = preferredFoot != null ? preferredFoot.toString() : null;
                if (footString == null) {
                    statement.f1(26);
                } else {
                    statement.A0(26, footString);
                }
                statement.Q0(27, playerEntity.redCards);
                statement.Q0(28, playerEntity.substsIn);
                statement.Q0(29, playerEntity.substsOut);
                statement.Q0(30, playerEntity.teamId);
                String dateToString3 = JsonConverter.dateToString(playerEntity.updatedAt);
                if (dateToString3 == null) {
                    statement.f1(31);
                } else {
                    statement.A0(31, dateToString3);
                }
                if (playerEntity.userId == null) {
                    statement.f1(32);
                } else {
                    statement.A0(32, playerEntity.userId);
                }
                statement.n(33, playerEntity.weight);
                statement.n(34, playerEntity.minutesPlayedPercent);
                statement.n(35, playerEntity.startingElevenPercentage);
                statement.Q0(36, playerEntity.mvp);
                if (playerEntity.externalPlayerUrl == null) {
                    statement.f1(37);
                } else {
                    statement.A0(37, playerEntity.externalPlayerUrl);
                }
                // Region is flattened into the four region* columns. A null region sends all four
                // slots, id included, to f1. A present region always writes its id through Q0.
                Region region = playerEntity.region;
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
                } else {
                    statement.f1(38);
                    statement.f1(39);
                    statement.f1(40);
                    statement.f1(41);
                }
            }
        };
        // The INSERT OR ABORT adapter is created but never kept.
        new e5.d_2(this.database, 1) {
            @Override
            public final String c() {
                // INSERT OR ABORT: a key conflict fails the statement instead of replacing the
                // existing row.
                return "INSERT OR ABORT INTO `player_table` (`id`,`name`,`birthday`,`team_type`,`assists`,`double_yellows`,`yellows`,`external_id`,`first_name`,`gender`,`goals`,`height`,`inserted_at`,`last_name`,`lineup`,`lineup_order`,`lineup_shirt_number`,`matches`,`matches_starting`,`minutes_played`,`nickname`,`photo_full_url`,`photo_full_url_corrected`,`photo_thumbnail_url`,`position`,`preferred_foot`,`reds`,`substs_in`,`substs_out`,`team_id`,`updated_at`,`user_id`,`weight`,`minutes_played_percentage`,`starting_eleven_percentage`,`mvp`,`external_url`,`regionbackgroundFullUrl`,`regionflagThumbnailUrl`,`regionid`,`regionname`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void e(k5.f_2 statement, Object obj) {
                LocalPlayer playerEntity = (LocalPlayer) obj;
                statement.Q0(1, playerEntity.id);
                if (playerEntity.name == null) {
                    statement.f1(2);
                } else {
                    statement.A0(2, playerEntity.name);
                }
                PlayerDaoImpl.this.converters.getClass();
                String dateToString = JsonConverter.dateToString(playerEntity.birthday);
                if (dateToString == null) {
                    statement.f1(3);
                } else {
                    statement.A0(3, dateToString);
                }
                PlayerDaoImpl.this.converters.getClass();
                TeamType teamType = playerEntity.teamType;
                String teamTypeString = teamType != null ? teamType.toString() : null;
                if (teamTypeString == null) {
                    statement.f1(4);
                } else {
                    statement.A0(4, teamTypeString);
                }
                statement.Q0(5, playerEntity.assists);
                statement.Q0(6, playerEntity.doubleYellowCards);
                statement.Q0(7, playerEntity.yellowCards);
                statement.Q0(8, playerEntity.externalId);
                if (playerEntity.firstName == null) {
                    statement.f1(9);
                } else {
                    statement.A0(9, playerEntity.firstName);
                }
                Gender gender = playerEntity.gender;
                String genderString = gender != null ? gender.toString() : null;
                if (genderString == null) {
                    statement.f1(10);
                } else {
                    statement.A0(10, genderString);
                }
                statement.Q0(11, playerEntity.goals);
                statement.n(12, playerEntity.height);
                String dateToString2 = JsonConverter.dateToString(playerEntity.insertedAt);
                if (dateToString2 == null) {
                    statement.f1(13);
                } else {
                    statement.A0(13, dateToString2);
                }
                if (playerEntity.lastName == null) {
                    statement.f1(14);
                } else {
                    statement.A0(14, playerEntity.lastName);
                }
                Lineup lineup = playerEntity.lineup;
                String lineupString = lineup != null ? lineup.toString() : null;
                if (lineupString == null) {
                    statement.f1(15);
                } else {
                    statement.A0(15, lineupString);
                }
                statement.Q0(16, playerEntity.lineupOrder);
                statement.Q0(17, playerEntity.lineupShirtNumber);
                statement.Q0(18, playerEntity.matches);
                statement.Q0(19, playerEntity.matchesStarting);
                statement.Q0(20, playerEntity.minutesPlayed);
                if (playerEntity.nickname == null) {
                    statement.f1(21);
                } else {
                    statement.A0(21, playerEntity.nickname);
                }
                if (playerEntity.photoFullUrl == null) {
                    statement.f1(22);
                } else {
                    statement.A0(22, playerEntity.photoFullUrl);
                }
                if (playerEntity.photoFullUrlCorrected == null) {
                    statement.f1(23);
                } else {
                    statement.A0(23, playerEntity.photoFullUrlCorrected);
                }
                if (playerEntity.photoThumbnailUrl == null) {
                    statement.f1(24);
                } else {
                    statement.A0(24, playerEntity.photoThumbnailUrl);
                }
                PlayerPosition position = playerEntity.position;
                String positionString = position != null ? position.toString() : null;
                if (positionString == null) {
                    statement.f1(25);
                } else {
                    statement.A0(25, positionString);
                }
                Foot preferredFoot = playerEntity.preferredFoot;
                String footString = preferredFoot != null ? preferredFoot.toString() : null;
                if (footString == null) {
                    statement.f1(26);
                } else {
                    statement.A0(26, footString);
                }
                statement.Q0(27, playerEntity.redCards);
                statement.Q0(28, playerEntity.substsIn);
                statement.Q0(29, playerEntity.substsOut);
                statement.Q0(30, playerEntity.teamId);
                String dateToString3 = JsonConverter.dateToString(playerEntity.updatedAt);
                if (dateToString3 == null) {
                    statement.f1(31);
                } else {
                    statement.A0(31, dateToString3);
                }
                if (playerEntity.userId == null) {
                    statement.f1(32);
                } else {
                    statement.A0(32, playerEntity.userId);
                }
                statement.n(33, playerEntity.weight);
                statement.n(34, playerEntity.minutesPlayedPercent);
                statement.n(35, playerEntity.startingElevenPercentage);
                statement.Q0(36, playerEntity.mvp);
                if (playerEntity.externalPlayerUrl == null) {
                    statement.f1(37);
                } else {
                    statement.A0(37, playerEntity.externalPlayerUrl);
                }
                Region region = playerEntity.region;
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
                } else {
                    statement.f1(38);
                    statement.f1(39);
                    statement.f1(40);
                    statement.f1(41);
                }
            }
        };
        new DeletePlayerByIdStatement(this.database);
        this.deleteAllAdapter = new DeleteAllPlayersStatement(this.database);
    }

    @Override
    public final lw.v_2 observeScorers() {
        // SELECT * ties the returned columns to the table's current schema rather than to a fixed
        // list.
        e5.y_2 acquire = e5.y_2.d(0, "SELECT * from player_table");
        // player_table is the only table named here, and it is the only table the SELECT reads.
        return e5.e0_2.a(this.database, new String[]{"player_table"}, new PlayerListQuery(this, acquire));
    }

    @Override
    public final kw.i_2 insertAll(ArrayList players) {
        return new kw.i_2(new InsertAllPlayersCallable(this, players));
    }

    @Override
    public final kw.i_2 removeAll() {
        return new kw.i_2(new RemoveAllPlayersCallable(this));
    }
}
