/*
 * Represents a duration field with no meaning in some chronology: every arithmetic call throws an
 * UnsupportedOperationException naming the field type, while the type queries still answer.
 * getInstance keeps one object per DurationFieldType, and readResolve sends deserialized copies
 * back through that cache so deserializing yields the cached instance.
 */
package app.duration.field;

import app.chrono.DurationField;
import app.chrono.DurationFieldType;
import app.text.StringBuilders;

import java.io.Serializable;
import java.util.HashMap;

public final class UnsupportedDurationField extends DurationField implements Serializable {
   /**
    * Created lazily and mapping each field type to its shared instance; it is only touched inside
    * the synchronized getInstance.
    */
   public static HashMap<DurationFieldType, UnsupportedDurationField> instances;
   public final DurationFieldType type;

   public UnsupportedDurationField(DurationFieldType type) {
      this.type = type;
   }

   // One shared instance per field type; the cache is created on first use
   public static synchronized UnsupportedDurationField getInstance(DurationFieldType fieldType) {
      // On the first call the map does not exist yet, so it is created and the lookup is skipped;
      // a later call with the same type returns the object stored below.
      HashMap cache = instances;
      UnsupportedDurationField field;
      if (cache == null) {
         instances = new HashMap(7);
         field = null;
      } else {
         field = (UnsupportedDurationField)cache.get(fieldType);
      }

      if (field == null) {
         field = new UnsupportedDurationField(fieldType);
         instances.put(fieldType, field);
      }

      return field;
   }

   private Object readResolve() {
      return getInstance(this.type);
   }

   /**
    * Builds the exception rather than throwing it, so callers write throw unsupported(); the
    * message is the type's string form followed by " field is unsupported".
    */
   public final UnsupportedOperationException unsupported() {
      StringBuilder message = new StringBuilder();
      message.append(this.type);
      message.append(" field is unsupported");
      return new UnsupportedOperationException(message.toString());
   }

   @Override
   public final long getMillis(int value, long instant) {
      throw this.unsupported();
   }

   @Override
   public final long add(long instant, long value) {
      throw this.unsupported();
   }

   @Override
   public final int getDifference(long minuendInstant, long subtrahendInstant) {
      throw this.unsupported();
   }

   // All unsupported fields compare as equal
   @Override
   public final int compareTo(Object other) {
      // The cast still throws ClassCastException for an argument that is not a DurationField.
      DurationField otherField = (DurationField)other;
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof UnsupportedDurationField)) {
         return false;
      } else {
         // Compares by type name, not by identity: two instances are equal when both names are
         // null or the names are equal strings.
         String otherName = ((UnsupportedDurationField)other).type.name;
         String ownName = this.type.name;
         boolean result = false;
         if(otherName == null) {
            if(ownName != null) {
               return result;
            }
         } else if(!otherName.equals(ownName)) {
            return result;
         }

         result = true;
         return result;
      }
   }

   @Override
   public final int hashCode() {
      return this.type.name.hashCode();
   }

   @Override
   public final long getDifferenceAsLong(long minuendInstant, long subtrahendInstant) {
      throw this.unsupported();
   }

   @Override
   public final DurationFieldType getType() {
      return this.type;
   }

   @Override
   public final long getUnitMillis() {
      return 0L;
   }

   @Override
   public final boolean isPrecise() {
      return true;
   }

   @Override
   public final boolean isSupported() {
      return false;
   }

   @Override
   public final String toString() {
      StringBuilder text = new StringBuilder();
      text.append("UnsupportedDurationField[");
      return StringBuilders.appendAndBuild(text, this.type.name, ']');
   }
}
