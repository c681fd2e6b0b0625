/*
 * Wraps another field so that a stored zero reads as the top value, which shifts the range from
 * 0..max to 1..max+1. get and set translate between the two ranges, while add, rounding and leap
 * queries go straight to the wrapped field.
 */
package app.duration.field;

import app.chrono.DateTimeFieldType;
import app.chrono.DurationField;

import com.google.android.gms.internal.cast.k0_2;

// Shows a zero in the wrapped field as the maximum value, so values run from 1 to the maximum
public final class OneBasedField extends DefaultHandler {

   public OneBasedField(BaseField field, DateTimeFieldType.Standard fieldType) {
      super(field, fieldType);
   }

   @Override
   public final long add(int value, long instant) {
      return this.wrappedField.add(value, instant);
   }

   @Override
   public final int get(long instant) {
      int value = this.wrappedField.get(instant);
      // Example: with a wrapped maximum of 23, a wrapped 0 reads as 24 and a wrapped 7 stays 7.
      if(value == 0) {
         value = this.getMaximumValue();
      }

      return value;
   }

   @Override
   public final DurationField getLeapDurationField() {
      return this.wrappedField.getLeapDurationField();
   }

   @Override
   public final int getMaximumValue() {
      // One above the wrapped maximum: if the wrapped field runs 0 to 23, this one runs 1 to 24.
      return 1 + this.wrappedField.getMaximumValue();
   }

   @Override
   public final int getMinimumValue() {
      return 1;
   }

   @Override
   public final boolean isLeap(long instant) {
      return this.wrappedField.isLeap(instant);
   }

   @Override
   public final long roundFloor(long instant) {
      return this.wrappedField.roundFloor(instant);
   }

   @Override
   public final long roundCeiling(long instant) {
      return this.wrappedField.roundCeiling(instant);
   }

   @Override
   public final long set(int value, long instant) {
      // Example with a maximum of 24: set(24, t) writes 0 to the wrapped field and set(5, t)
      // writes 5.
      int max = this.getMaximumValue();
      k0_2.r(this, value, 1, max);
      int stored;
      // The maximum value is stored as zero in the wrapped field
      if(value == max) {
         stored = 0;
      } else {
         stored = value;
      }

      return this.wrappedField.set(stored, instant);
   }
}
