/*
 * Maps one page of topic rows from a Room limit-offset paging query into TopicWithLikes, pairing
 * each topic with the like record for its type id. A first pass over the cursor gathers the
 * distinct type ids as map keys. The factory's AppDatabase then fills that map in a single batch
 * call. The cursor is rewound for a second pass, which builds each LocalTopic and looks up its
 * like in the map. Dates, the type enum and the JSON columns for images, comments and user are
 * decoded per row through that database's converters.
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

import app.feed.model.LocalLike;
import app.feed.model.LocalTopic;
import app.feed.model.TopicWithLikes;
import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.ImageDescription;
import se.velrivik.pitch.model.entities.response.Type;
import se.velrivik.pitch.model.entities.response.User;
import se.velrivik.pitch.utils.JsonConverter;

public final class PostListMapper extends LimitOffsetDataSource<TopicWithLikes> {
   /**
    * Supplies the AppDatabase used both for the batched likes lookup and for the converters.
    */
   public final LikesDataSourceFactory factory;

   public PostListMapper(LikesDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, String... tables) {
      // The false argument tells the base class not to run page loads in a transaction; the table
      // names are what it watches to invalidate this data source.
      super(database, query, false, tables);
      this.factory = factory;
   }

   @Override
   public final ArrayList<TopicWithLikes> convertRows(Cursor cursor) {
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int insertedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inserted_at");
      int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
      int likedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "liked");
      int likesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likes");
      int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comments_count");
      int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
      int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      int viewsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "views");
      int isCommentedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_commented");
      int premiumIndex = CursorUtil.getColumnIndexOrThrow(cursor, "premium");
      int durationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
      int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
      int imagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "images");
      int latestCommentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latest_comments");
      int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
      int orderingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ordering");
      int typeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type_id");
      ArrayMap<String, LocalLike> likesByTypeId = new ArrayMap<>();

      // Collect every type id first, then load the matching likes into the map in one go.
      while(cursor.moveToNext()) {
         // Duplicate type ids collapse into one key: rows with type ids a, b, a give two keys for
         // the single batch load.
         likesByTypeId.put(cursor.getString(typeIdIndex), null);
      }

      // Rewinds to before the first row; without it the second loop would begin past the end and
      // return an empty list.
      cursor.moveToPosition(-1);
      LikesDataSourceFactory factory = this.factory;
      AppDatabase likesDatabase = factory.database;
      likesDatabase.loadLikesInto(likesByTypeId);
      ArrayList<TopicWithLikes> topics = new ArrayList<>(cursor.getCount());

      while(cursor.moveToNext()) {
         long id = cursor.getLong(idIndex);
         String insertedAtText;
         if(cursor.isNull(insertedAtIndex)) {
            insertedAtText = null;
         } else {
            insertedAtText = cursor.getString(insertedAtIndex);
         }

         AppDatabase database = factory.database;
         // Calling getClass dereferences converters, so a null converters field fails here with
         // NullPointerException even though parsing uses the static companion.
         database.converters.getClass();
         Date insertedAt = JsonConverter.Companion.parseDate(insertedAtText);
         String createdAtText;
         if(cursor.isNull(createdAtIndex)) {
            createdAtText = null;
         } else {
            createdAtText = cursor.getString(createdAtIndex);
         }

         database.converters.getClass();
         Date createdAt = JsonConverter.Companion.parseDate(createdAtText);
         boolean liked;
         if(cursor.getInt(likedIndex) != 0) {
            liked = true;
         } else {
            liked = false;
         }

         long likes = cursor.getLong(likesIndex);
         long commentsCount = cursor.getLong(commentsCountIndex);
         String title;
         if(cursor.isNull(titleIndex)) {
            title = null;
         } else {
            title = cursor.getString(titleIndex);
         }

         String text;
         if(cursor.isNull(textIndex)) {
            text = null;
         } else {
            text = cursor.getString(textIndex);
         }

         long views = cursor.getLong(viewsIndex);
         boolean isCommented;
         if(cursor.getInt(isCommentedIndex) != 0) {
            isCommented = true;
         } else {
            isCommented = false;
         }

         boolean premium;
         if(cursor.getInt(premiumIndex) != 0) {
            premium = true;
         } else {
            premium = false;
         }

         long duration = cursor.getLong(durationIndex);
         String typeName;
         if(cursor.isNull(typeIndex)) {
            typeName = null;
         } else {
            typeName = cursor.getString(typeIndex);
         }

         database.converters.getClass();
         Type type;
         if(typeName != null) {
            // Enum valueOf needs the exact constant name and throws IllegalArgumentException for
            // any other text, which stops conversion of the whole page.
            type = Type.valueOf(typeName);
         } else {
            type = null;
         }

         String imagesJson;
         if(cursor.isNull(imagesIndex)) {
            imagesJson = null;
         } else {
            imagesJson = cursor.getString(imagesIndex);
         }

         List<ImageDescription> images = database.converters.imageDescriptionsFromJson(imagesJson);
         String latestCommentsJson;
         if(cursor.isNull(latestCommentsIndex)) {
            latestCommentsJson = null;
         } else {
            latestCommentsJson = cursor.getString(latestCommentsIndex);
         }

         List<Comment> latestComments = database.converters.commentsFromJson(latestCommentsJson);
         String userJson;
         if(cursor.isNull(userIndex)) {
            userJson = null;
         } else {
            userJson = cursor.getString(userIndex);
         }

         User user = database.converters.userFromJson(userJson);
         int ordering = cursor.getInt(orderingIndex);
         String typeId;
         if(cursor.isNull(typeIdIndex)) {
            typeId = null;
         } else {
            typeId = cursor.getString(typeIdIndex);
         }

         // The like is found by the row's type id; if that key's value stayed null after the batch
         // load, the topic is paired with a null like.
         topics.add(new TopicWithLikes(new LocalTopic(id, insertedAt, createdAt, liked, likes, commentsCount, title, text, views, isCommented, premium, duration, type, images, latestComments, user, ordering, typeId), likesByTypeId.getOrDefault(cursor.getString(typeIdIndex), null)));
      }

      return topics;
   }
}
