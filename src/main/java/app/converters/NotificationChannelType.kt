/*
 * Lists notification channels, each pairing a channel id with string resources for name and
 * description and an importance level. When Gson reads or writes this enum, the @SerializedName
 * values pick the constant, so a key such as "new_comment" selects NEW_COMMENT. createChannels
 * turns every constant into a platform NotificationChannel and registers them in one batch on
 * Android O and later. It has to run before a notification names one of these ids, since on those
 * versions a notification for an unregistered channel is not shown.
 */
package app.converters

import android.app.NotificationChannel
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import com.ajansnaber.goztepe.R
import com.google.gson.annotations.SerializedName

/**
 * channelName and channelDescription are string resource ids resolved with context.getString when
 * the channels are created, so the text follows the device language at that moment;
 * channelImportance is a NotificationManagerCompat importance constant.
 */
enum class NotificationChannelType(
  val channelId: String,
  @StringRes val channelName: Int,
  @StringRes val channelDescription: Int,
  val channelImportance: Int
) {

  @SerializedName("default")
  DEFAULT("default", R.string.channel_name, R.string.channel_description, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  @SerializedName("new_like")
  NEW_LIKE("new_like", R.string.channel_new_like_name, R.string.channel_new_like_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  /**
   * The plural key gets its own constant but reuses the "new_like" channel id, so both keys post
   * to one channel, and registering that id twice still leaves a single channel.
   */
  @SerializedName("new_likes")
  NEW_LIKES("new_like", R.string.channel_new_like_name, R.string.channel_new_like_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  @SerializedName("new_comment")
  NEW_COMMENT("new_comment", R.string.channel_new_comment_name, R.string.channel_new_comment_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  /**
   * Like NEW_LIKES, this shares the "new_comment" channel with the singular key.
   */
  @SerializedName("new_comments")
  NEW_COMMENTS("new_comment", R.string.channel_new_comment_name, R.string.channel_new_comment_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  @SerializedName("feed_new_topic")
  NEW_TOPIC("feed_new_topic", R.string.channel_new_topic_name, R.string.channel_new_topic_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  @SerializedName("feed_new_match")
  NEW_MATCH("feed_new_match", R.string.channel_new_match_name, R.string.channel_new_match_desc, NotificationManagerCompat.IMPORTANCE_HIGH),
  @SerializedName("feed_new_video")
  NEW_VIDEO("feed_new_video", R.string.channel_new_video_name, R.string.channel_new_video_desc, NotificationManagerCompat.IMPORTANCE_HIGH),
  @SerializedName("feed_new_article")
  NEW_ARTICLE("feed_new_article", R.string.channel_new_article_name, R.string.channel_new_article_desc, NotificationManagerCompat.IMPORTANCE_HIGH),
  @SerializedName("new_livestream")
  NEW_LIVESTREAM("new_livestream", R.string.channel_live_broadcast_name, R.string.channel_live_broadcast_desc, NotificationManagerCompat.IMPORTANCE_HIGH),
  @SerializedName("new_story")
  NEW_STORY("new_story", R.string.channel_new_story_name, R.string.channel_new_story_desc, NotificationManagerCompat.IMPORTANCE_HIGH),
  @SerializedName("match_update")
  MATCH_UPDATES("match_update", R.string.channel_match_updates_name, R.string.channel_match_updates_desc, NotificationManagerCompat.IMPORTANCE_HIGH),
  /**
   * The "match" key resolves to the same "match_update" channel as MATCH_UPDATES.
   */
  @SerializedName("match")
  MATCH("match_update", R.string.channel_match_updates_name, R.string.channel_match_updates_desc, NotificationManagerCompat.IMPORTANCE_HIGH),
  @SerializedName("feed")
  FEED("feed", R.string.feed, R.string.channel_feed_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  @SerializedName("stories")
  STORIES("stories", R.string.stories, R.string.channel_stories_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  /**
   * alternate lets Gson also read "man_of_the_match_published" as POLLS; when writing, Gson always
   * emits "poll_published".
   */
  @SerializedName(value = "poll_published", alternate = ["man_of_the_match_published"])
  POLLS("poll_published", R.string.polls, R.string.channel_polls_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  @SerializedName("quiz_published")
  QUIZZES("quiz_published", R.string.quizzes, R.string.channel_quizzes_desc, NotificationManagerCompat.IMPORTANCE_DEFAULT),
  NEW_LIVESTREAM_LANDSCAPE(
    channelId = "new_livestream_landscape",
    channelName = R.string.new_livestream_landscape_title,
    channelDescription = R.string.new_livestream_landscape_description,
    channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH),
  /**
   * Gson reads both "send_me_anything" and "notify_favorite" as this constant.
   */
  @SerializedName(value = "send_me_anything", alternate = ["notify_favorite"])
  SEND_ME_ANYTHING(
    channelId = "send_me_anything",
    channelName = R.string.send_me_anything_channel_name,
    channelDescription = R.string.send_me_anything_channel_description,
    channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
  ),
  @SerializedName("starting11_leaderboard_position_update")
  STARTING_11_POSITION_UPDATE(
    channelId = "starting11_leaderboard_position_update",
    channelName = R.string.starting_11_leaderboard_channel_name,
    channelDescription = R.string.starting_11_leaderboard_channel_description,
    channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
  ),
  /**
   * The name and the description both use R.string.score_predictor, so the system settings show
   * the same text twice for this channel.
   */
  @SerializedName("score_predictor_results_revealed")
  SCORE_PREDICTOR_POS_UPDATE(
    channelId = "score_predictor_results_revealed",
    channelName = R.string.score_predictor,
    channelDescription = R.string.score_predictor,
    channelImportance = NotificationManagerCompat.IMPORTANCE_HIGH
  );

  companion object {
    fun createChannels(context: Context) {
      // Below API 26 nothing happens, because NotificationChannel only exists from Android O on.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

        val notificationManager = NotificationManagerCompat.from(context)

        // values() runs in declaration order and builds one channel per constant, including the
        // constants that share an id, so the list has more entries than distinct ids.
        val notificationChannelList =
          values().map { channelType ->
            NotificationChannel(
              channelType.channelId,
              context.getString(channelType.channelName),
              channelType.channelImportance
            ).apply {
              // The description is set on the object before registration, because the channel is
              // handed to the system by the batch call below.
              description = context.getString(channelType.channelDescription)
            }
          }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // Registering an id that already exists updates its name and description instead of
          // adding a second channel, so repeated calls do not duplicate channels.
          notificationManager.createNotificationChannels(notificationChannelList)
        }
      }
    }
  }
}
