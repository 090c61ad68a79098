/*
 * Loading the class sets the constant to zero and asks WorkManager's Logger for a prefixed tag.
 */
package unnamed;

import androidx.work.Logger;

public abstract class BrdcstRcvrConstraintTracker {
   public static final int MAX_CONSTRAINTS;

   static {
      MAX_CONSTRAINTS = 0;
      Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr");
   }
}
