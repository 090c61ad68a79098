/*
 * Presents a Compose Transition as a Transition.Segment by asking the source for its current
 * segment on every call, so the initial and target states follow whatever segment the transition
 * holds at that moment. Alongside it sits an alignment that can be replaced, a snapshot-observable
 * long that starts at 0, and a scatter map that starts empty. The using method attaches a size
 * transform to a content transform.
 */
package unnamed;

import androidx.collection.MutableScatterMap;
import androidx.collection.ScatterMapKt;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;

public final class CachedSourceHolder implements Transition.Segment<Object> {
   public final Transition<Object> source;
   public Alignment cache;
   public final MutableState<Long> snapshotState;
   public final MutableScatterMap<Object, Object> lock;

   public CachedSourceHolder(Transition<Object> source, Alignment cache) {
      this.source = source;
      this.cache = cache;
      this.snapshotState = SnapshotStateKt.mutableStateOf(0L, SnapshotStateKt.structuralEqualityPolicy());
      long[] emptyLongs = ScatterMapKt.EmptyGroup;
      this.lock = ScatterMapKt.mutableScatterMapOf();
   }

   /**
    * Changes the given transform in place and returns that same object, so the call can be
    * chained; no copy is made.
    */
   public final ContentTransform using(ContentTransform transform, SizeTransform sizeSpec) {
      transform.setSizeTransform$animation(sizeSpec);
      return transform;
   }

   @Override
   public final Object getTargetState() {
      // Nothing is cached: each read goes through the source's current segment, so a new segment
      // shows up at once.
      return this.source.getSegment().getTargetState();
   }

   @Override
   public final Object getInitialState() {
      return this.source.getSegment().getInitialState();
   }
}
