/*
 * Maps an animation fraction onto a table of evenly spaced sample values. Inputs at or beyond 0
 * and 1 are returned clamped as they are. Inputs strictly between are blended from the two samples
 * that bracket them.
 */
package app.ui.anim;

import android.view.animation.Interpolator;

import app.view.util.BodyPart;

public abstract class PiecewiseInterpolator implements Interpolator {
   public final float step;
   public final float[] values;

   public PiecewiseInterpolator(float[] values) {
      this.values = values;
      // Spacing between samples: 5 values give 0.25. The table needs at least two values.
      this.step = 1.0F / (float)(values.length - 1);
   }

   @Override
   public float getInterpolation(float input) {
      if(input >= 1.0F) {
         input = 1.0F;
      } else if(input <= 0.0F) {
         input = 0.0F;
      } else {
         // Index of the segment that contains the input.
         int position = Math.min((int)(input * (float)(this.values.length - 1)), this.values.length - 2);
         float segmentStart = this.step;
         float segmentLength = this.step;
         float[] table = this.values;
         // With 5 values and input 0.6, position is min(2, 3) = 2 and the fraction within the
         // segment is (0.6 - 0.5) / 0.25 = 0.4.
         input = BodyPart.interpolate(table[position + 1], table[position], (input - (float)position * segmentStart) / segmentLength, table[position]);
      }

      return input;
   }
}
