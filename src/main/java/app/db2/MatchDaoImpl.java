/*
 * Implements CoachRepository over Room's match_table. Writes go through an insert-or-replace
 * adapter that flattens each LocalMatch into 33 bound columns, with teams, comments, score,
 * livestream, dates and statuses turned into strings by JsonConverter. insertAll and removeAll
 * return Completables that wrap callables, so nothing touches the database until a subscriber runs
 * them. The two observe methods each acquire a fixed SELECT and hand it to RxRoom, which emits
 * again whenever match_table is reported changed. The adapter and the delete-all statement are
 * built once in the constructor and exposed as public fields, which InsertMatchesCallable reads to
 * run its write.
 */
package app.db2;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import io.reactivex.Completable;
import io.reactivex.Flowable;

import app.feed.model.LocalMatch;
import java.util.ArrayList;
import se.velrivik.pitch.utils.JsonConverter;

public final class MatchDaoImpl implements CoachRepository {
  /**
   * Database that the callables and RxRoom flowables run against; InsertMatchesCallable opens its
   * transaction on this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Shared insert-or-replace adapter for LocalMatch; InsertMatchesCallable passes it the whole
   * list inside one transaction.
   */
  public final EntityInsertionAdapter __upsertionAdapterOfLocalMatch;

  /**
   * Converter instance used by bind() for the team, comments, score and livestream columns; the
   * date, status and detail columns go through JsonConverter.Companion instead.
   */
  public final JsonConverter converters = new JsonConverter();

  /**
   * Statement that empties match_table, created once so Room can reuse it across calls.
   */
  public final DeleteAllMatchesQuery __deleteAllMatchesQuery;


  public MatchDaoImpl(RoomDatabase database) {
    this.__db = database;
    // Anonymous adapter: createQuery supplies the SQL and bind fills its placeholders for one
    // entity, and when given a list Room calls bind once per element.
    this.__upsertionAdapterOfLocalMatch = new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts with an existing one replaces it instead of making
        // the insert fail. The 33 column names are in the same order as the 1-based indices in
        // bind(), so adding or moving a column means changing the list, the placeholder count and
        // every index after it.
        return "INSERT OR REPLACE INTO `match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object obj) {
        // Room hands each element in as Object; the cast assumes every element given to this
        // adapter is a LocalMatch.
        final LocalMatch value = (LocalMatch) obj;
        // Index 1 is the id column; the numeric columns are bound straight from their getters with
        // no null check.
        stmt.bindLong(1, value.getId());
        // Pattern for converted columns: converters turns the away team into a string, and a null
        // result is stored as SQL NULL instead of going to bindString.
        final String _tmp = converters.teamToJson(value.getAwayTeam());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // Plain string columns apply the same null check directly to the getter, so a missing URL
        // or name is stored as NULL.
        if (value.getAwayTeamBadgeUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAwayTeamBadgeUrl());
        }
        if (value.getAwayTeamLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAwayTeamLogoUrl());
        }
        if (value.getAwayTeamName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAwayTeamName());
        }
        // Scores are cast to long because the statement binds every integer as a 64-bit value.
        stmt.bindLong(6, (long) (value.getAwayTeamScore()));
        stmt.bindLong(7, value.getMCommentsCount());
        // Booleans are stored as 1 for true and 0 for false; is_commented, liked and pinned follow
        // the same rule.
        final int _tmp_1 = value.getHome() ? 1 : 0;
        stmt.bindLong(8, (long) (_tmp_1));
        final String _tmp_2 = converters.teamToJson(value.getHomeTeam());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getHomeTeamBadgeUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHomeTeamBadgeUrl());
        }
        if (value.getHomeTeamLogoUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHomeTeamLogoUrl());
        }
        if (value.getHomeTeamName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHomeTeamName());
        }
        stmt.bindLong(13, (long) (value.getHomeTeamScore()));
        if (value.getInsertedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInsertedAt());
        }
        final int _tmp_3 = value.isCommented() ? 1 : 0;
        stmt.bindLong(15, (long) (_tmp_3));
        // Kickoff time becomes a string through the static companion converter; both observe
        // queries ORDER BY this stored kickoff_at value, so whatever this converter writes is what
        // they compare.
        final String _tmp_4 = JsonConverter.Companion.dateToString(value.getKickoffAt());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        // Latest comments are serialized by converters.commentsToJson into column 17, with a null
        // result stored as NULL.
        final String _tmp_5 = converters.commentsToJson(value.getMLatestComments());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final int _tmp_6 = value.getMLiked() ? 1 : 0;
        stmt.bindLong(18, (long) (_tmp_6));
        stmt.bindLong(19, value.getMLikes());
        // match_time_mins is the only integer column checked for null: a null value is written as
        // NULL, and only a present value is unboxed and widened, so 67 is bound as 67L.
        if (value.getMatchTimeMins() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, (long) (value.getMatchTimeMins()));
        }
        final int _tmp_7 = value.getPinned() ? 1 : 0;
        stmt.bindLong(21, (long) (_tmp_7));
        if (value.getResult() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getResult());
        }
        final String _tmp_8 = converters.scoreToJson(value.getScore());
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_8);
        }
        if (value.getStadiumBackgroundUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStadiumBackgroundUrl());
        }
        if (value.getStadiumName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStadiumName());
        }
        // Status and status detail are converted by the companion's statusToString and
        // detailToString, each null result becoming NULL.
        final String _tmp_9 = JsonConverter.Companion.statusToString(value.getMatchStatus());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        final String _tmp_10 = JsonConverter.Companion.detailToString(value.getStatusDetail());
        if (_tmp_10 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_10);
        }
        stmt.bindLong(28, value.getTeamId());
        if (value.getTournamentName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTournamentName());
        }
        if (value.getType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getType());
        }
        stmt.bindLong(31, value.getMViews());
        // The attached livestream is serialized the same way into column 32.
        final String _tmp_11 = converters.livestreamToJson(value.getAttachedLivestream());
        if (_tmp_11 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_11);
        }
        // external_id fills the last placeholder, 33, which matches the column count in
        // createQuery.
        stmt.bindLong(33, value.getExternalId());
      }
    };
    // Insert-or-abort adapter: created but not kept
    new EntityInsertionAdapter(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `match_table` (`id`,`away_team`,`away_team_badge_url`,`away_team_logo_url`,`away_team_name`,`away_team_score`,`comments_count`,`home`,`home_team`,`home_team_badge_url`,`home_team_logo_url`,`home_team_name`,`home_team_score`,`inserted_at`,`is_commented`,`kickoff_at`,`latest_comments`,`liked`,`likes`,`match_time_mins`,`pinned`,`result`,`score`,`stadium_background_url`,`stadium_name`,`status`,`status_detail`,`team_id`,`tournament_name`,`type`,`views`,`attached_livestream`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Object obj) {
        final LocalMatch value = (LocalMatch) obj;
        stmt.bindLong(1, value.getId());
        final String _tmp = converters.teamToJson(value.getAwayTeam());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getAwayTeamBadgeUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAwayTeamBadgeUrl());
        }
        if (value.getAwayTeamLogoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAwayTeamLogoUrl());
        }
        if (value.getAwayTeamName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAwayTeamName());
        }
        stmt.bindLong(6, (long) (value.getAwayTeamScore()));
        stmt.bindLong(7, value.getMCommentsCount());
        final int _tmp_1 = value.getHome() ? 1 : 0;
        stmt.bindLong(8, (long) (_tmp_1));
        final String _tmp_2 = converters.teamToJson(value.getHomeTeam());
        if (_tmp_2 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_2);
        }
        if (value.getHomeTeamBadgeUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHomeTeamBadgeUrl());
        }
        if (value.getHomeTeamLogoUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHomeTeamLogoUrl());
        }
        if (value.getHomeTeamName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHomeTeamName());
        }
        stmt.bindLong(13, (long) (value.getHomeTeamScore()));
        if (value.getInsertedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInsertedAt());
        }
        final int _tmp_3 = value.isCommented() ? 1 : 0;
        stmt.bindLong(15, (long) (_tmp_3));
        final String _tmp_4 = JsonConverter.Companion.dateToString(value.getKickoffAt());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = converters.commentsToJson(value.getMLatestComments());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        final int _tmp_6 = value.getMLiked() ? 1 : 0;
        stmt.bindLong(18, (long) (_tmp_6));
        stmt.bindLong(19, value.getMLikes());
        if (value.getMatchTimeMins() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, (long) (value.getMatchTimeMins()));
        }
        final int _tmp_7 = value.getPinned() ? 1 : 0;
        stmt.bindLong(21, (long) (_tmp_7));
        if (value.getResult() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getResult());
        }
        final String _tmp_8 = converters.scoreToJson(value.getScore());
        if (_tmp_8 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, _tmp_8);
        }
        if (value.getStadiumBackgroundUrl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getStadiumBackgroundUrl());
        }
        if (value.getStadiumName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStadiumName());
        }
        final String _tmp_9 = JsonConverter.Companion.statusToString(value.getMatchStatus());
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, _tmp_9);
        }
        final String _tmp_10 = JsonConverter.Companion.detailToString(value.getStatusDetail());
        if (_tmp_10 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_10);
        }
        stmt.bindLong(28, value.getTeamId());
        if (value.getTournamentName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getTournamentName());
        }
        if (value.getType() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getType());
        }
        stmt.bindLong(31, value.getMViews());
        final String _tmp_11 = converters.livestreamToJson(value.getAttachedLivestream());
        if (_tmp_11 == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, _tmp_11);
        }
        stmt.bindLong(33, value.getExternalId());
      }
    };
    // Delete-all statement kept for the life of this DAO.
    this.__deleteAllMatchesQuery = new DeleteAllMatchesQuery(database);
    new DeleteMatchByIdQuery(database);
  }

  @Override
  public Completable insertAll(final ArrayList<LocalMatch> matches) {
    // Deferred: InsertMatchesCallable runs only when the Completable is subscribed, and again on
    // each new subscription, writing every match in one transaction. An exception reaches the
    // subscriber as an error, and an empty list commits an empty transaction.
    return Completable.fromCallable(new InsertMatchesCallable(this, matches));
  }

  @Override
  public Completable removeAll() {
    // Also deferred until subscription; the work is done by DeleteAllForumsTask, which receives
    // this DAO.
    return Completable.fromCallable(new DeleteAllForumsTask(this));
  }

  @Override
  public Flowable observeAdded() {
    final String _sql = "SELECT * from match_table ORDER BY kickoff_at DESC";
    // The query is acquired with zero bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable runs the query through MatchListLoader2 and runs it again whenever Room reports
    // match_table changed, so inserts and deletes made through this DAO lead to new emissions.
    return RxRoom.createFlowable(__db, new String[]{"match_table"}, new MatchListLoader2(this, _statement));
  }

  @Override
  public Flowable observeRemoved() {
    final String _sql = "SELECT * from match_table ORDER BY kickoff_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Works like observeAdded except that rows are sorted by kickoff_at ascending, earliest
    // kickoff first, and are read through MatchCursorQueryTask.
    return RxRoom.createFlowable(__db, new String[]{"match_table"}, new MatchCursorQueryTask(this, _statement));
  }
}
