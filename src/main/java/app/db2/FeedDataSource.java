package app.db2;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.feed.model.FeedWithLikes;
import app.feed.model.LocalFeed;
import app.feed.model.LocalLike;
import lh.f_2;
import se.velrivik.pitch.model.entities.MatchStatus;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.JsonConverter;

/**
 * Paged source of feed rows, each joined with the like stored for its type id.
 */
public final class FeedDataSource extends g5.b_2<FeedWithLikes> {
    public final FeedDataSourceFactory factory;

    public FeedDataSource(FeedDataSourceFactory feedDataSourceFactory, e5.w_2 database, e5.y_2 sqLiteQuery, String... tables) {
        this.factory = feedDataSourceFactory;
        super(database, sqLiteQuery, tables);
    }

    @Override
    public final ArrayList k(Cursor cursor) {
        // Column positions are resolved once per cursor, not once per row.
        int idIndex = f_2.m(cursor, "id");
        int awayTeamBadgeUrlIndex = f_2.m(cursor, "away_team_badge_url");
        int awayTeamNameIndex = f_2.m(cursor, "away_team_name");
        int awayTeamScoreIndex = f_2.m(cursor, "away_team_score");
        int homeTeamBadgeUrlIndex = f_2.m(cursor, "home_team_badge_url");
        int homeTeamNameIndex = f_2.m(cursor, "home_team_name");
        int homeTeamScoreIndex = f_2.m(cursor, "home_team_score");
        int insertedAtIndex = f_2.m(cursor, "inserted_at");
        int createdAtIndex = f_2.m(cursor, "created_at");
        int kickoffAtIndex = f_2.m(cursor, "kickoff_at");
        int likedIndex = f_2.m(cursor, "liked");
        int likesIndex = f_2.m(cursor, "likes");
        int playlistUrlIndex = f_2.m(cursor, "playlist_url");
        int smallThumbnailUrlIndex = f_2.m(cursor, "small_thumbnail_url");
        int largeThumbnailUrlIndex = f_2.m(cursor, "large_thumbnail_url");
        int matchTimeMinsIndex = f_2.m(cursor, "match_time_mins");
        int stadiumBackgroundUrlIndex = f_2.m(cursor, "stadium_background_url");
        int stadiumNameIndex = f_2.m(cursor, "stadium_name");
        int tournamentNameIndex = f_2.m(cursor, "tournament_name");
        int commentsCountIndex = f_2.m(cursor, "comments_count");
        int titleIndex = f_2.m(cursor, "title");
        int textIndex = f_2.m(cursor, "text");
        int viewsIndex = f_2.m(cursor, "views");
        int isCommentedIndex = f_2.m(cursor, "is_commented");
        int premiumIndex = f_2.m(cursor, "premium");
        int durationIndex = f_2.m(cursor, "duration");
        int typeIndex = f_2.m(cursor, "type");
        int statusIndex = f_2.m(cursor, "status");
        int imagesIndex = f_2.m(cursor, "images");
        int latestCommentsIndex = f_2.m(cursor, "latest_comments");
        int userIndex = f_2.m(cursor, "user");
        int orderingIndex = f_2.m(cursor, "ordering");
        int liveIndex = f_2.m(cursor, "live");
        int typeIdIndex = f_2.m(cursor, "type_id");
        int seriesLabelIndex = f_2.m(cursor, "seriesLabel");
        int isNewIndex = f_2.m(cursor, "isNew");
        int productIdIndex = f_2.m(cursor, "productId");
        // Collect the type ids first, then load the matching likes for them
        v.a_2<String, LocalLike> likesByTypeId = new v.a_2<>();
        // First pass: only the keys matter here, so every value starts as null. Rows that share a
        // type id collapse into one key, so likes are fetched once per distinct id.
        while (cursor.moveToNext()) {
            likesByTypeId.put(cursor.getString(typeIdIndex), null);
        }
        // The first pass leaves the cursor after the last row. Moving back to -1 makes the next
        // moveToNext() land on row 0; without this the second loop would build nothing.
        cursor.moveToPosition(-1);
        FeedDao dao = this.factory.database;
        dao.fetchLikes(likesByTypeId);
        // Sized to the row count, since the second pass adds exactly one item per row.
        ArrayList feeds = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            long id = cursor.getLong(idIndex);
            String awayTeamBadgeUrl = cursor.isNull(awayTeamBadgeUrlIndex) ? null : cursor.getString(awayTeamBadgeUrlIndex);
            String awayTeamName = cursor.isNull(awayTeamNameIndex) ? null : cursor.getString(awayTeamNameIndex);
            // The away score is read without a null check, unlike the home score below.
            int awayTeamScore = cursor.getInt(awayTeamScoreIndex);
            String homeTeamBadgeUrl = cursor.isNull(homeTeamBadgeUrlIndex) ? null : cursor.getString(homeTeamBadgeUrlIndex);
            String homeTeamName = cursor.isNull(homeTeamNameIndex) ? null : cursor.getString(homeTeamNameIndex);
            // The home score stays nullable: a NULL column becomes null rather than a number.
            Integer homeTeamScore = cursor.isNull(homeTeamScoreIndex) ? null : Integer.valueOf(cursor.getInt(homeTeamScoreIndex));
            Date insertedAt = JsonConverter.parseDate(cursor.isNull(insertedAtIndex) ? null : cursor.getString(insertedAtIndex));
            String createdAtText = cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex);
            Date createdAt = JsonConverter.parseDate(createdAtText);
            String kickoffAtText = cursor.isNull(kickoffAtIndex) ? null : cursor.getString(kickoffAtIndex);
            Date kickoffAt = JsonConverter.parseDate(kickoffAtText);
            // Flags are stored as integers, and any nonzero value reads as true.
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
            // The stored text must match a Type constant name exactly. Any other non-null value
            // makes valueOf throw IllegalArgumentException and aborts the whole page.
            Type type = typeName != null ? Type.valueOf(typeName) : null;
            String statusText = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
            MatchStatus status = JsonConverter.statusFromString(statusText);
            List<ImageDescription> images = dao.converters.imagesFromJson(cursor.isNull(imagesIndex) ? null : cursor.getString(imagesIndex));
            String latestCommentsJson = cursor.isNull(latestCommentsIndex) ? null : cursor.getString(latestCommentsIndex);
            List<Comment> latestComments = dao.converters.commentsFromJson(latestCommentsJson);
            User user = dao.converters.cacheJson(cursor.isNull(userIndex) ? null : cursor.getString(userIndex));
            int ordering = cursor.getInt(orderingIndex);
            // Kept as Integer so that "live" stays three-valued: NULL gives null, 0 gives false,
            // anything else gives true.
            Integer liveValue = cursor.isNull(liveIndex) ? null : Integer.valueOf(cursor.getInt(liveIndex));
            LocalFeed localFeed = new LocalFeed(id, awayTeamBadgeUrl, awayTeamName, awayTeamScore, homeTeamBadgeUrl, homeTeamName, homeTeamScore, insertedAt, createdAt, kickoffAt, liked, likes, playlistUrl, smallThumbnailUrl, largeThumbnailUrl, matchTimeMins, stadiumBackgroundUrl, stadiumName, tournamentName, commentsCount, title, text, views, isCommented, premium, duration, type, status, images, latestComments, user, ordering, liveValue == null ? null : Boolean.valueOf(liveValue.intValue() != 0), cursor.isNull(typeIdIndex) ? null : cursor.getString(typeIdIndex), cursor.isNull(seriesLabelIndex) ? null : cursor.getString(seriesLabelIndex), cursor.getInt(isNewIndex) != 0, cursor.isNull(productIdIndex) ? null : cursor.getString(productIdIndex));
            // A type id with no like in the map yields a null LocalLike, so FeedWithLikes must
            // accept a missing like.
            feeds.add(new FeedWithLikes(localFeed, (LocalLike) likesByTypeId.getOrDefault(cursor.getString(typeIdIndex), null)));
        }
        return feeds;
    }
}
