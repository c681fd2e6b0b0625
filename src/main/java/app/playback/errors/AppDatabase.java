/*
 * Makes a text-and-time-range value parcelable. writeToParcel writes the text, then the start,
 * then the end, and CREATOR reads them back in that same order into a new instance with final
 * fields, so the two sides must change together.
 */
package app.playback.errors;

import android.os.Parcel;
import android.os.Parcelable;

/** One subtitle cue of a TrackInfo: its text and the times it shows, in milliseconds. */
public class AppDatabase implements Parcelable {
   public final String text;
   public final long startMs;
   public final long endMs;

   public static final Creator<AppDatabase> CREATOR = new Creator<AppDatabase>() {
      public AppDatabase createFromParcel(Parcel parcel) {
         // Java evaluates arguments left to right, so the first readLong yields startMs and the
         // second endMs.
         return new AppDatabase(parcel.readString(), parcel.readLong(), parcel.readLong());
      }

      public AppDatabase[] newArray(int size) {
         return new AppDatabase[size];
      }
   };

   public AppDatabase(String text, long startMs, long endMs) {
      this.text = text;
      this.startMs = startMs;
      this.endMs = endMs;
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(text);
      parcel.writeLong(startMs);
      parcel.writeLong(endMs);
   }
}
