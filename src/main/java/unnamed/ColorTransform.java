/*
 * Converts packed colors from one color space to another, with an optional per-axis white point
 * scale. The three-argument constructor adapts each endpoint of the tested model (12884901888L) to
 * D50 and gets the scale from whitePointScale. It then stores the adapted source in targetSpace,
 * the adapted destination in connectionSpace and the unadapted destination in sourceSpace.
 * transform reads four components and turns the first three into XYZ through targetSpace. It
 * applies the scale if there is one, then rebuilds a color through connectionSpace.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.ColorSpace;
import androidx.compose.ui.graphics.colorspace.ColorSpaceKt;
import androidx.compose.ui.graphics.colorspace.Illuminant;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.WhitePoint;

public class ColorTransform {
   public final ColorSpace sourceSpace;
   public final ColorSpace targetSpace;
   public final ColorSpace connectionSpace;
   public final float[] whitePointScale;

   /**
    * RGB endpoints (model 12884901888L, ColorModel.Rgb) are adapted to the D50 white point before
    * storing. The scale is still worked out from the unadapted spaces.
    */
   public ColorTransform(ColorSpace source, ColorSpace destination, int renderIntent) {
      // The arguments go in this order so that the unadapted destination lands in sourceSpace, the
      // adapted source in targetSpace and the adapted destination in connectionSpace. transform
      // relies on exactly this placement.
      this(destination, toXyzIfLab(source), toXyzIfLab(destination), whitePointScale(source, destination, renderIntent));
   }

   public ColorTransform(ColorSpace sourceSpace, ColorSpace targetSpace, ColorSpace connectionSpace, float[] whitePointScale) {
      this.sourceSpace = sourceSpace;
      this.targetSpace = targetSpace;
      this.connectionSpace = connectionSpace;
      this.whitePointScale = whitePointScale;
   }

   private static ColorSpace toXyzIfLab(ColorSpace space) {
      ColorSpace result = space;
      // Only spaces of the tested model are adapted; any other space comes back as the same
      // instance.
      if (ComposeValues.hasModel(space, 12884901888L)) {
         result = ColorSpaceKt.adapt(space, Illuminant.INSTANCE.getD50());
      }

      return result;
   }

   /**
    * Returns null unless intent is 3 (absolute) and exactly one side is RGB; that side must be an
    * Rgb. Example: {2,1,4} over {1,1,2} gives {2,1,2}.
    */
   private static float[] whitePointScale(ColorSpace src, ColorSpace dst, int renderIntent) {
      float[] scale = null;
      if (renderIntent == 3) {
         boolean srcLab = ComposeValues.hasModel(src, 12884901888L);
         boolean dstLab = ComposeValues.hasModel(dst, 12884901888L);
         if (!(srcLab && dstLab)) {
            if (srcLab || dstLab) {
               // Exactly one flag is true here, so this picks the side of the tested model. A
               // space of that model that is not an Rgb would make this cast throw
               // ClassCastException.
               Rgb rgb = (Rgb) (!srcLab ? dst : src);
               WhitePoint wp = rgb.getWhitePoint();
               // The tested side gives its own white point and the other side gives D50, so the
               // ratio is 1 on any axis where the two agree.
               float[] srcWp = srcLab ? wp.toXyz$ui_graphics_release() : Illuminant.INSTANCE.getD50Xyz$ui_graphics_release();
               float[] dstWp = dstLab ? wp.toXyz$ui_graphics_release() : Illuminant.INSTANCE.getD50Xyz$ui_graphics_release();
               scale = new float[]{srcWp[0] / dstWp[0], srcWp[1] / dstWp[1], srcWp[2] / dstWp[2]};
            }
         }
      }

      return scale;
   }

   public long transform(long color) {
      float first = ComposeValues.colorComponent(color, 0);
      float second = ComposeValues.colorComponent(color, 1);
      float third = ComposeValues.colorComponent(color, 2);
      float fourth = ComposeValues.colorComponent(color, 3);
      ColorSpace target = this.targetSpace;
      long xy = target.toXy$ui_graphics_release(first, second, third);
      // The long packs two float bit patterns: x in the high 32 bits and y in the low 32.
      float x = Float.intBitsToFloat((int)(xy >> 32));
      float y = Float.intBitsToFloat((int)(xy & 4294967295L));
      float z = target.toZ$ui_graphics_release(first, second, third);
      float[] scale = this.whitePointScale;
      // With no scale, as for every intent but 3, the XYZ values pass through unchanged.
      if (scale != null) {
         x *= scale[0];
         y *= scale[1];
         z *= scale[2];
      }

      // The fourth component is carried through with no conversion or scaling.
      return ComposeValues.xyzaToColor(this.connectionSpace, x, y, z, fourth, this.sourceSpace);
   }
}
