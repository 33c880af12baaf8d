/*
 * Computes the last value an integer progression actually reaches, so a range or loop can stop
 * exactly on a reachable element instead of the requested end.
 */
package app.ranges;

public abstract class ProgressionUtils {
   public static final ku.a_2 EMPTY = new ku.a_2(0);

   // Returns the last value reached when stepping from start towards end by step.
   public static final int lastElement(int start, int end, int step) {
      // Java's % keeps the dividend's sign, so each remainder is shifted into 0..step-1 first.
      // Example: start 0, end 10, step 3 gives remainders 1 and 0, difference 1, result 9
      // (0,3,6,9).
      if (step > 0) {
         if (start >= end) {
            return end;
         } else {
            int endMod = end % step;
            int endRemainder = endMod < 0 ? endMod + step : endMod;
            int startMod = start % step;
            int difference = (endRemainder - (startMod < 0 ? startMod + step : startMod)) % step;
            end -= difference < 0 ? difference + step : difference;
            return end;
         }
      } else if (step < 0) {
         // Mirror case: start 10, end 0, step -3 works with step 3, remainders 1 and 0, difference
         // 1, so end rises to 1 (10,7,4,1).
         if (start <= end) {
            return end;
         } else {
            int positiveStep = -step;
            int startMod = start % positiveStep;
            int startRemainder = startMod < 0 ? startMod + positiveStep : startMod;
            int endMod = end % positiveStep;
            int difference = (startRemainder - (endMod < 0 ? endMod + positiveStep : endMod)) % positiveStep;
            end += difference < 0 ? difference + positiveStep : difference;
            return end;
         }
      } else {
         throw new IllegalArgumentException("Step is zero.");
      }
   }
}
