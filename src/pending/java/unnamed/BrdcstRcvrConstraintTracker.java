package unnamed;

public abstract class BrdcstRcvrConstraintTracker {
   public static final int MAX_CONSTRAINTS;

   static {
      MAX_CONSTRAINTS = 0;
      RawSource.tag("BrdcstRcvrCnstrntTrckr");
   }
}
