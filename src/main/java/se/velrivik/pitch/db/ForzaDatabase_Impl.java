/*
 * Builds the app's SQLite schema through Room. On first creation it makes the thirteen tables in
 * CREATE and records the schema's identity string; on each open it starts the invalidation tracker
 * over the tables in TABLES. Each ForzaDatabase accessor hands out one DAO field, created with
 * this database when the instance is constructed. TABLES and CREATE must name the same tables,
 * because dropping, clearing and change tracking use only TABLES.
 */
package se.velrivik.pitch.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;

import app.db2.AppDatabase;
import app.db2.AssistRepository;
import app.db2.BasketballMatchDaoImpl;
import app.db2.CoachRepository;
import app.db2.FeedDao;
import app.db2.GoalRepository;
import app.db2.LikeDaoImpl;
import app.db2.LineupRepository;
import app.db2.MatchDaoImpl;
import app.db2.MatchRepository;
import app.db2.PlayerDaoImpl;
import app.db2.PlayerRepository;
import app.db2.PurchaseDaoImpl;
import app.db2.PurchaseRepository;
import app.db2.ReferenceRepository;
import app.db2.ScorerRepository;
import app.db2.SeriesDao;
import app.db2.ShirtRepository;
import app.db2.StandingRepository;
import app.db2.StatsRepository;
import app.db2.StoryCollectionDaoImpl;
import app.db2.StoryItemDao;
import app.db2.TicketDao;
import app.db2.TransferRepository;
import app.db2.WomenMatchDaoImpl;
import app.db2.WomenPlayerDao;

/**
 * The Room implementation of ForzaDatabase: the tables the DAOs of app.db2 read and write, one
 * DAO instance each. The columns carry no declared type, so each value keeps the type it was
 * bound with.
 */
public final class ForzaDatabase_Impl extends ForzaDatabase {
    /**
     * These are the tables Room drops, clears and tracks for changes. The list matches CREATE: the
     * same thirteen tables in the same order. A table left out of it would survive dropAllTables
     * and clearAllTables, and writes to it would reach no observer.
     */
    private static final String[] TABLES = {"basketball_match_table", "feed_table", "forum_table", "likes_table",
            "match_table", "player_table", "purchases", "series_table", "story_collection_table", "story_items_table",
            "tickets_table", "women_match_table", "women_player_table"};

    /**
     * createAllTables runs these in this order, and IF NOT EXISTS keeps a statement from failing
     * where the table already exists. Each table is keyed by its id column, except purchases,
     * keyed by the productId and token pair, and story_items_table, keyed by story_item_id.
     */
    private static final String[] CREATE = {
            "CREATE TABLE IF NOT EXISTS `basketball_match_table` (`id`, `away_team`, `away_team_badge_url`, `away_team_logo_url`, `away_team_name`, `away_team_score`, `comments_count`, `home`, `home_team`, `home_team_badge_url`, `home_team_logo_url`, `home_team_name`, `home_team_score`, `inserted_at`, `is_commented`, `kickoff_at`, `latest_comments`, `liked`, `likes`, `match_time_mins`, `pinned`, `result`, `score`, `stadium_background_url`, `stadium_name`, `status`, `status_detail`, `team_id`, `tournament_name`, `competition`, `tournament_calendar`, `type`, `views`, `attached_livestream`, `external_id`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `feed_table` (`id`, `away_team_badge_url`, `away_team_name`, `away_team_score`, `home_team_badge_url`, `home_team_name`, `home_team_score`, `inserted_at`, `created_at`, `kickoff_at`, `liked`, `likes`, `playlist_url`, `small_thumbnail_url`, `large_thumbnail_url`, `match_time_mins`, `stadium_background_url`, `stadium_name`, `tournament_name`, `comments_count`, `title`, `text`, `views`, `is_commented`, `premium`, `duration`, `type`, `status`, `images`, `latest_comments`, `user`, `ordering`, `live`, `type_id`, `seriesLabel`, `isNew`, `productId`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `forum_table` (`id`, `inserted_at`, `created_at`, `liked`, `likes`, `comments_count`, `title`, `text`, `views`, `is_commented`, `premium`, `duration`, `type`, `images`, `latest_comments`, `user`, `ordering`, `type_id`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `likes_table` (`id`, `content_type`, `content_id`, `is_liked`, `like_fetch_timer`, `type_id`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `match_table` (`id`, `away_team`, `away_team_badge_url`, `away_team_logo_url`, `away_team_name`, `away_team_score`, `comments_count`, `home`, `home_team`, `home_team_badge_url`, `home_team_logo_url`, `home_team_name`, `home_team_score`, `inserted_at`, `is_commented`, `kickoff_at`, `latest_comments`, `liked`, `likes`, `match_time_mins`, `pinned`, `result`, `score`, `stadium_background_url`, `stadium_name`, `status`, `status_detail`, `team_id`, `tournament_name`, `type`, `views`, `attached_livestream`, `external_id`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `player_table` (`id`, `name`, `birthday`, `team_type`, `assists`, `double_yellows`, `yellows`, `external_id`, `first_name`, `gender`, `goals`, `height`, `inserted_at`, `last_name`, `lineup`, `lineup_order`, `lineup_shirt_number`, `matches`, `matches_starting`, `minutes_played`, `nickname`, `photo_full_url`, `photo_full_url_corrected`, `photo_thumbnail_url`, `position`, `preferred_foot`, `reds`, `substs_in`, `substs_out`, `team_id`, `updated_at`, `user_id`, `weight`, `minutes_played_percentage`, `starting_eleven_percentage`, `mvp`, `external_url`, `regionbackgroundFullUrl`, `regionflagThumbnailUrl`, `regionid`, `regionname`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `purchases` (`packageName`, `productId`, `token`, `restore`, PRIMARY KEY(`productId`, `token`))",
            "CREATE TABLE IF NOT EXISTS `series_table` (`id`, `title`, `episodes`, `thumbnailUrl`, `uploadedAt`, `isNew`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `story_collection_table` (`id`, `inserted_at`, `updated_at`, `liked`, `likes`, `title`, `duration`, `views`, `viewed`, `team_id`, `is_commented`, `storage_id`, `status`, `ordering`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `story_items_table` (`story_item_id`, `story_collection_id`, `inserted_at`, `created_at`, `liked`, `likes`, `orientation`, `playlist_url`, `small_thumbnail_url`, `large_thumbnail_url`, `type`, `latest_comments`, `comments_count`, `title`, `duration`, `views`, `viewed`, `team_id`, `is_commented`, `storage_id`, `premium`, `status`, `live`, `topic`, `ordering`, `promo_link`, `promo_title`, `promo_subtitle`, PRIMARY KEY(`story_item_id`))",
            "CREATE TABLE IF NOT EXISTS `tickets_table` (`id`, `type`, `home_team_logo_url`, `away_team_logo_url`, `code`, `entrance`, `row`, `seat`, `section`, `stadium`, `tribune`, `ticket_name`, `card_number`, `kick_off_date`, `price_type`, `owner_full_name`, `description`, `ticket_display_url`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `women_match_table` (`id`, `away_team`, `away_team_badge_url`, `away_team_logo_url`, `away_team_name`, `away_team_score`, `comments_count`, `home`, `home_team`, `home_team_badge_url`, `home_team_logo_url`, `home_team_name`, `home_team_score`, `inserted_at`, `is_commented`, `kickoff_at`, `latest_comments`, `liked`, `likes`, `match_time_mins`, `pinned`, `result`, `score`, `stadium_background_url`, `stadium_name`, `status`, `status_detail`, `team_id`, `tournament_name`, `type`, `views`, `attached_livestream`, `external_id`, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `women_player_table` (`id`, `name`, `birthday`, `team_type`, `assists`, `double_yellows`, `yellows`, `external_id`, `first_name`, `gender`, `goals`, `height`, `inserted_at`, `last_name`, `lineup`, `lineup_order`, `lineup_shirt_number`, `matches`, `matches_starting`, `minutes_played`, `nickname`, `photo_full_url`, `photo_full_url_corrected`, `photo_thumbnail_url`, `position`, `preferred_foot`, `reds`, `substs_in`, `substs_out`, `team_id`, `updated_at`, `user_id`, `weight`, `minutes_played_percentage`, `starting_eleven_percentage`, `mvp`, `external_url`, `regionbackgroundFullUrl`, `regionflagThumbnailUrl`, `regionid`, `regionname`, PRIMARY KEY(`id`))"
    };

    /**
     * There is one DAO per table, built with this database as the instance is constructed. The
     * accessors below return the same field on every call; forumDao is typed AppDatabase.
     */
    private final FeedDao feedDao = new FeedDao(this);
    private final LikeDaoImpl likeDao = new LikeDaoImpl(this);
    private final MatchDaoImpl matchDao = new MatchDaoImpl(this);
    private final SeriesDao seriesDao = new SeriesDao(this);
    private final StoryItemDao storyItemDao = new StoryItemDao(this);
    private final PlayerDaoImpl playerDao = new PlayerDaoImpl(this);
    private final BasketballMatchDaoImpl basketballMatchDao = new BasketballMatchDaoImpl(this);
    private final AppDatabase forumDao = new AppDatabase(this);
    private final StoryCollectionDaoImpl storyCollectionDao = new StoryCollectionDaoImpl(this);
    private final WomenPlayerDao womenPlayerDao = new WomenPlayerDao(this);
    private final WomenMatchDaoImpl womenMatchDao = new WomenMatchDaoImpl(this);
    private final TicketDao ticketDao = new TicketDao(this);
    private final PurchaseDaoImpl purchaseDao = new PurchaseDaoImpl(this);

    /**
     * Room calls this while it sets the database up. The helper it returns opens the file only on
     * the first read or write.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 1, with the identity string "forza-1". RoomOpenHelper stores that string
        // in the master table on creation and compares it on each later open, so a file recorded
        // under another identity is refused.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // This runs only for a brand-new file; an existing file keeps its tables and rows.
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
                // The master table and its identity row come after the app tables, so the identity
                // is recorded only once the schema exists.
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery("forza-1"));
            }

            // Room uses this when it recreates the schema instead of migrating it, and every row
            // of the listed tables is lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            // There is nothing extra to do once the tables exist.
            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open connection for RoomDatabase, then starts the invalidation tracker
                // on it so that observers of TABLES hear of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "forza-1");
        // The platform helper gets the file name from the configuration and RoomOpenHelper as its
        // callback. The callback routes create, upgrade and open to the delegate above.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // There are no shadow tables and no views, so only the tables in TABLES are tracked.
        return new InvalidationTracker(this, Collections.emptyMap(), Collections.emptyMap(), TABLES);
    }

    /**
     * Empties every table but keeps the schema, with the rows of all tables deleted inside one
     * transaction.
     */
    @Override
    public void clearAllTables() {
        // Getting the writable database creates the file and its tables if this is the first use.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        beginTransaction();
        try {
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            // Success is marked only after every DELETE has run. If one throws, endTransaction
            // rolls all the deletes back and every table keeps its rows.
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /**
     * Returns the feed table's DAO under the name ForzaDatabase declares for this accessor.
     */
    @Override
    public MatchRepository achievementDao() {
        return feedDao;
    }

    @Override
    public ReferenceRepository clubDao() {
        return likeDao;
    }

    @Override
    public CoachRepository competitionRepository() {
        return matchDao;
    }

    @Override
    public LineupRepository notificationDao() {
        return seriesDao;
    }

    @Override
    public ShirtRepository userDao() {
        return storyItemDao;
    }

    @Override
    public ScorerRepository favouriteDao() {
        return playerDao;
    }

    @Override
    public StatsRepository bookmarkDao() {
        // Returns the basketball match table's DAO.
        return basketballMatchDao;
    }

    @Override
    public StandingRepository teamDao() {
        // Returns the forum table's DAO, typed AppDatabase.
        return forumDao;
    }

    @Override
    public GoalRepository squadDao() {
        return storyCollectionDao;
    }

    @Override
    public PlayerRepository playerRepository() {
        // Returns the women's player table's DAO.
        return womenPlayerDao;
    }

    @Override
    public AssistRepository assistRepository() {
        // Returns the women's match table's DAO.
        return womenMatchDao;
    }

    @Override
    public TransferRepository transferRepository() {
        // Returns the tickets table's DAO.
        return ticketDao;
    }

    @Override
    public PurchaseRepository purchaseRepository() {
        return purchaseDao;
    }
}
