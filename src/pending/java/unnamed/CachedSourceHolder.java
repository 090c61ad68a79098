package unnamed;

public final class CachedSourceHolder implements ValueSource {
   public final SourceHolder source;
   public CacheStore cache;
   public final MutableValue snapshotState;
   public final LockTable lock;

   public CachedSourceHolder(SourceHolder source, CacheStore cache) {
      this.source = source;
      this.cache = cache;
      // snapshotState starts at a packed size of 0.
      this.snapshotState = ComposerHelper.mutableValueOf(new PackedSize(0L));
      long[] emptyLongs = EmptyArrays.LONGS;
      this.lock = new LockTable();
   }

   @Override
   public final TransformSpec applyTransform(TransformSpec transform, SizeSpec sizeSpec) {
      transform.sizeSpec = sizeSpec;
      return transform;
   }

   /**
    * Both values come from the source's current segment: the value is its target, the initial
    * value its start.
    */
   @Override
   public final Object getValue() {
      return this.source.segment().target();
   }

   @Override
   public final Object getInitialValue() {
      return this.source.segment().initial();
   }
}
