/*
 * Immutable pair of an on/off flag and a text label for it.
 */
package unnamed;

public final class LabeledFlag {
   public final boolean enabled;
   public final String label;

   public LabeledFlag(boolean enabled, String label) {
      this.enabled = enabled;
      this.label = label;
   }
}
