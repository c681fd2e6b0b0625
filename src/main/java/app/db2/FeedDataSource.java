/*
 * Turns each page of a Room query over the feed and likes tables into FeedWithLikes objects, each
 * pairing a LocalFeed row with the LocalLike found for its type id. LimitOffsetDataSource runs the
 * query one page at a time and hands the cursor to convertRows. That method reads the cursor
 * twice. The first pass gathers the page's type ids and asks the factory's dao to load likes for
 * them. The cursor is then rewound, and the second pass builds one entry per row. The factory
 * supplies the dao used for loading likes and for its JSON converters.
 */
package app.db2;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.feed.model.FeedWithLikes;
import app.feed.model.LocalFeed;
import app.feed.model.LocalLike;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Paged source whose rows are read by convertRows. The query, the tables it watches and the dao
 * all come from FeedDataSourceFactory.
 */
public final class FeedDataSource extends LimitOffsetDataSource<FeedWithLikes> {
    /**
     * Reached in convertRows for its dao, which provides loadLikes and the JSON converters for the
     * images, comments and user columns.
     */
    public final FeedDataSourceFactory factory;

    public FeedDataSource(FeedDataSourceFactory feedDataSourceFactory, RoomDatabase database, RoomSQLiteQuery sqLiteQuery, String... tables) {
        // The table names are the ones Room watches to invalidate this source; false means the
        // page queries are not run inside a transaction.
        super(database, sqLiteQuery, false, tables);
        this.factory = feedDataSourceFactory;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Each column index is looked up once per page. getColumnIndexOrThrow throws if the query
        // leaves out any of these columns, so the statement must select every one of them.
        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int awayTeamBadgeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_badge_url");
        int awayTeamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_name");
        int awayTeamScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "away_team_score");
        int homeTeamBadgeUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_badge_url");
        int homeTeamNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_name");
        int homeTeamScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "home_team_score");
        int insertedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
        int kickoffAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "kickoff_at");
        int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
        int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
        int playlistUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "playlist_url");
        int smallThumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "small_thumbnail_url");
        int largeThumbnailUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "large_thumbnail_url");
        int matchTimeMinsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "match_time_mins");
        int stadiumBackgroundUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_background_url");
        int stadiumNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stadium_name");
        int tournamentNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tournament_name");
        int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
        int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
        int isCommentedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
        int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
        int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
        int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
        int latestCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
        int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
        int orderingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
        int liveIndex = CursorUtil.getColumnIndexOrThrow(cursor, "live");
        int typeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
        int seriesLabelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "seriesLabel");
        int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isNew");
        int productIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "productId");
        // Collect the type ids first, then load the matching likes for them
        ArrayMap<String, LocalLike> likesByTypeId = new ArrayMap<>();
        // First pass. Each row's type_id becomes a map key with a null value, so rows that share a
        // type id collapse into one key and one lookup.
        while (cursor.moveToNext()) {
            likesByTypeId.put(cursor.getString(typeIdIndex), null);
        }
        // Rewinds to before the first row so the second loop starts at row 0; without it
        // moveToNext would already be past the end and the page would come back empty.
        cursor.moveToPosition(-1);
        FeedDao dao = this.factory.database;
        // The map of type ids is handed to loadLikes and read again below by each row's type id;
        // any key still mapped to null yields a FeedWithLikes with no like.
        dao.loadLikes(likesByTypeId);
        // Sized to the row count of this page.
        ArrayList feeds = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String awayTeamBadgeUrl = cursor.isNull(awayTeamBadgeUrlIndex) ? null : cursor.getString(awayTeamBadgeUrlIndex);
            String awayTeamName = cursor.isNull(awayTeamNameIndex) ? null : cursor.getString(awayTeamNameIndex);
            // Plain int and long columns read SQL NULL as 0 through the cursor, while home score,
            // match minutes and live go through isNull and keep null.
            int awayTeamScore = cursor.getInt(awayTeamScoreIndex);
            String homeTeamBadgeUrl = cursor.isNull(homeTeamBadgeUrlIndex) ? null : cursor.getString(homeTeamBadgeUrlIndex);
            String homeTeamName = cursor.isNull(homeTeamNameIndex) ? null : cursor.getString(homeTeamNameIndex);
            Integer homeTeamScore = cursor.isNull(homeTeamScoreIndex) ? null : Integer.valueOf(cursor.getInt(homeTeamScoreIndex));
            // Date columns are stored as text and parsed by JsonConverter.parseDate; a NULL column
            // passes null into the parser.
            Date insertedAt = JsonConverter.Companion.parseDate(cursor.isNull(insertedAtIndex) ? null : cursor.getString(insertedAtIndex));
            String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
            Date createdAt = JsonConverter.Companion.parseDate(createdAtText);
            String kickoffAtText = cursor.isNull(kickoffAtIndex) ? null : cursor.getString(kickoffAtIndex);
            Date kickoffAt = JsonConverter.Companion.parseDate(kickoffAtText);
            // Booleans are stored as integers and any non-zero value counts as true, so 1 and 2
            // both give true and 0 gives false.
            boolean liked = cursor.getInt(likedIndex) != 0;
            long likes = cursor.getLong(likesIndex);
            String playlistUrl = cursor.isNull(playlistUrlIndex) ? null : cursor.getString(playlistUrlIndex);
            String smallThumbnailUrl = cursor.isNull(smallThumbnailUrlIndex) ? null : cursor.getString(smallThumbnailUrlIndex);
            String largeThumbnailUrl = cursor.isNull(largeThumbnailUrlIndex) ? null : cursor.getString(largeThumbnailUrlIndex);
            Integer matchTimeMins = cursor.isNull(matchTimeMinsIndex) ? null : Integer.valueOf(cursor.getInt(matchTimeMinsIndex));
            String stadiumBackgroundUrl = cursor.isNull(stadiumBackgroundUrlIndex) ? null : cursor.getString(stadiumBackgroundUrlIndex);
            String stadiumName = cursor.isNull(stadiumNameIndex) ? null : cursor.getString(stadiumNameIndex);
            String tournamentName = cursor.isNull(tournamentNameIndex) ? null : cursor.getString(tournamentNameIndex);
            long commentsCount = cursor.getLong(commentsCountIndex);
            String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
            String text = cursor.isNull(textIndex) ? null : cursor.getString(textIndex);
            long views = cursor.getLong(viewsIndex);
            boolean isCommented = cursor.getInt(isCommentedIndex) != 0;
            boolean premium = cursor.getInt(premiumIndex) != 0;
            long duration = cursor.getLong(durationIndex);
            String typeName = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
            // Type.valueOf needs the stored text to match a constant name exactly, or it throws
            // IllegalArgumentException; a NULL column gives a null type.
            Type type = typeName != null ? Type.valueOf(typeName) : null;
            String statusText = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
            MatchStatus status = JsonConverter.Companion.statusFromString(statusText);
            // The images, latest comments and user columns hold JSON text that the dao's shared
            // converters decode into objects.
            List<ImageDescription> images = dao.__converters.imageDescriptionsFromJson(cursor.isNull(imagesIndex) ? null : cursor.getString(imagesIndex));
            String latestCommentsJson = cursor.isNull(latestCommentsIndex) ? null : cursor.getString(latestCommentsIndex);
            List<Comment> latestComments = dao.__converters.commentsFromJson(latestCommentsJson);
            User user = dao.__converters.userFromJson(cursor.isNull(userIndex) ? null : cursor.getString(userIndex));
            int ordering = cursor.getInt(orderingIndex);
            Integer liveValue = cursor.isNull(liveIndex) ? null : Integer.valueOf(cursor.getInt(liveIndex));
            // The live column goes from an integer to a Boolean while NULL stays null: 1 gives
            // TRUE, 0 gives FALSE.
            LocalFeed localFeed = new LocalFeed(id, awayTeamBadgeUrl, awayTeamName, awayTeamScore, homeTeamBadgeUrl, homeTeamName, homeTeamScore, insertedAt, createdAt, kickoffAt, liked, likes, playlistUrl, smallThumbnailUrl, largeThumbnailUrl, matchTimeMins, stadiumBackgroundUrl, stadiumName, tournamentName, commentsCount, title, text, views, isCommented, premium, duration, type, status, images, latestComments, user, ordering, liveValue == null ? null : Boolean.valueOf(liveValue.intValue() != 0), cursor.isNull(typeIdIndex) ? null : cursor.getString(typeIdIndex), cursor.isNull(seriesLabelIndex) ? null : cursor.getString(seriesLabelIndex), cursor.getInt(isNewIndex) != 0, cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex));
            // Picks the like loaded for this row's type id, or null if none was put in the map.
            feeds.add(new FeedWithLikes(localFeed, likesByTypeId.getOrDefault(cursor.getString(typeIdIndex), null)));
        }
        // Room passes this list on to the paging callback as the page's items.
        return feeds;
    }
}
