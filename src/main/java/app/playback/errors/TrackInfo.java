/*
 * Parcelable description of a media track made of a label, a URL, an optional format and a list of
 * cues. Parcel order is label, URL, format name, then the typed cue list; the parcel constructor
 * and writeToParcel must keep this same order. When no format is stored, getFormat derives one
 * from the URL and caches it in the field. Equality and hashing use only label and URL.
 */
package app.playback.errors;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import media.BaseTrackFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TrackInfo implements Parcelable {
   public BaseTrackFormat format;
   public String label;
   public String url;
   public ArrayList cues;
   public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
      public TrackInfo createFromParcel(Parcel parcel) {
         return new TrackInfo(parcel);
      }

      public TrackInfo[] newArray(int size) {
         return new TrackInfo[size];
      }
   };

   /**
    * Fields are read in the order writeToParcel writes them; a null or unrecognized format name
    * leaves format null instead of throwing.
    */
   public TrackInfo(Parcel parcel) {
      this.label = parcel.readString();
      this.url = parcel.readString();
      String formatName = parcel.readString();
      BaseTrackFormat parsedFormat = null;
      if(formatName != null) {
         try {
            parsedFormat = Enum.valueOf(BaseTrackFormat.class, formatName);
         } catch (IllegalArgumentException | NullPointerException e) {
            parsedFormat = null;
         }
      }
      this.format = parsedFormat;
      // writeToParcel never writes a null list, so a round-tripped track has an empty list rather
      // than null.
      this.cues = parcel.createTypedArrayList(AppDatabase.CREATOR);
   }

   public TrackInfo() {
   }

   public List<AppDatabase> getCues() {
      return this.cues;
   }

   public boolean hasCues() {
      return this.cues != null && this.cues.size() > 0;
   }

   /**
    * The derived value is stored in format, so later calls skip deriving it; with an empty URL
    * this returns whatever format holds, possibly null.
    */
   public final BaseTrackFormat getFormat() {
      if(this.format == null && !TextUtils.isEmpty(this.url)) {
         this.format = BaseTrackFormat.valueOfUrl(this.url);
      }

      return this.format;
   }

   public final int describeContents() {
      return 0;
   }

   /**
    * Two tracks with the same label and URL are equal even when their format or cues differ; null
    * matches only null.
    */
   public final boolean equals(Object obj) {
      if(this == obj) {
         return true;
      } else if(!(obj instanceof TrackInfo)) {
         return false;
      } else {
         labelMatches: {
            TrackInfo other = (TrackInfo)obj;
            if(this.label != null) {
               if(this.label.equals(other.label)) {
                  break labelMatches;
               }
            } else if(other.label == null) {
               break labelMatches;
            }

            return false;
         }

         String ownUrl = this.url;
         String otherUrl = ((TrackInfo)obj).url;
         if(ownUrl != null) {
            return ownUrl.equals(otherUrl);
         } else {
            return otherUrl == null;
         }
      }
   }

   /**
    * Combines the two hashes as label times 31 plus URL, with 0 for null, which is consistent with
    * equals.
    */
   public final int hashCode() {
      int hash = this.label != null?this.label.hashCode():0;
      int result = hash * 31;
      String ownUrl = this.url;
      if(ownUrl != null) {
         hash = ownUrl.hashCode();
      } else {
         hash = 0;
      }

      return result + hash;
   }

   /**
    * A null cue list is written as an empty list so that createTypedArrayList on the reading side
    * gets a list.
    */
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeString(this.label);
      parcel.writeString(this.url);
      parcel.writeString(this.format != null ? this.format.name() : null);
      if(this.cues != null) {
         parcel.writeTypedList(this.cues);
      } else {
         parcel.writeTypedList(Collections.emptyList());
      }

   }
}
