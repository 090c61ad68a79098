/*
 * Builds a rounded outline whose four corner radii blend between the base rounded shape's corners
 * and a fixed target of 20 converted to pixels. The weight comes from the scale state: radius =
 * f*target + (1-f)*base. Each base corner is resolved against the given size and density, and the
 * scale state is read again for every corner. The outline covers the whole size, starting at the
 * origin.
 */
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class ScaledEasing implements CornerEasing {
   public final Shape baseEasing;
   public final State scale;

   public ScaledEasing(Shape baseEasing, State scale) {
      this.baseEasing = baseEasing;
      this.scale = scale;
   }

   @Override
   public final Outline interpolate(long size, LayoutDirection layoutDirection, Density density) {
      float target = toPixels(density, 20.0F);
      // The base shape must be a RoundedCornerShape; any other Shape makes this cast throw
      // ClassCastException.
      CornerBasedShape shape = (RoundedCornerShape)this.baseEasing;
      float topStart = resolve(shape.getTopStart(), size, density);
      State scale = this.scale;
      float fraction = ((Number)scale.getValue()).floatValue();
      // Linear blend: with a 40 px target, an 8 px base and f = 0.25, the radius is 0.25*40 +
      // 0.75*8 = 16. At f = 0 the base radius is kept; at f = 1 the result is the target.
      float topStartRadius = fraction * target + (1.0F - fraction) * topStart;
      float topEnd = resolve(shape.getTopEnd(), size, density);
      float fraction1 = ((Number)scale.getValue()).floatValue();
      float topEndRadius = fraction1 * target + (1.0F - fraction1) * topEnd;
      float bottomStart = resolve(shape.getBottomStart(), size, density);
      float fraction2 = ((Number)scale.getValue()).floatValue();
      float bottomStartRadius = fraction2 * target + (1.0F - fraction2) * bottomStart;
      float bottomEnd = resolve(shape.getBottomEnd(), size, density);
      float fraction3 = ((Number)scale.getValue()).floatValue();
      float bottomEndRadius = fraction3 * target + (1.0F - fraction3) * bottomEnd;
      // The size long holds the width's float bits in its high 32 bits and the height's in its low
      // 32 bits.
      float width = Float.intBitsToFloat((int)(size >> 32));
      float height = Float.intBitsToFloat((int)(size & 0xffffffffL));
      // each corner packs the same radius for x and y into one long
      long topStartPacked = (long)Float.floatToRawIntBits(topStartRadius) << 32 | Float.floatToRawIntBits(topStartRadius) & 0xffffffffL;
      long topEndPacked = (long)Float.floatToRawIntBits(topEndRadius) << 32 | Float.floatToRawIntBits(topEndRadius) & 0xffffffffL;
      long bottomEndPacked = (long)Float.floatToRawIntBits(bottomEndRadius) << 32 | Float.floatToRawIntBits(bottomEndRadius) & 0xffffffffL;
      long bottomStartPacked = (long)Float.floatToRawIntBits(bottomStartRadius) << 32 | Float.floatToRawIntBits(bottomStartRadius) & 0xffffffffL;
      // Corners are passed in the order top-start, top-end, bottom-end, bottom-start, which
      // matches the packed values above.
      Outline radii = rounded(0.0F, 0.0F, width, height, topStartPacked, topEndPacked, bottomEndPacked, bottomStartPacked);
      return radii;
   }
}
