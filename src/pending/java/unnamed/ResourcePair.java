package unnamed;

/**
 * Holds one key and its value; neither is checked for null.
 */
public final class ResourcePair {
   public final ResourceKey key;
   public final ResourceValue value;

   public ResourcePair(ResourceKey key, ResourceValue val) {
      this.key = key;
      this.value = val;
   }
}
