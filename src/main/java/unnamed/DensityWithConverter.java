/*
 * Immutable ScreenDensity value that holds a density, a font scale and a FontScaleMapper, and
 * sends sp conversions through the mapper. toPx accepts only sp-typed packed text units and passes
 * their numeric part to the mapper. toSp wraps the mapper's result back into an sp-typed unit.
 * Equality, hashing and toString all cover the same three fields.
 */
package unnamed;

import androidx.compose.ui.unit.InlineClassHelperKt;

public final class DensityWithConverter implements ScreenDensity {
    public final float density;
    public final float fontScale;
    public final FontScaleMapper converter;

    public DensityWithConverter(final float density, final float fontScale, final FontScaleMapper converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public final float toPx(final long textUnit) {
        // The type taken from the packed long must equal the tag 4294967296L, the same tag toSp
        // writes; any other type goes to the throw helper with the "Only Sp" message.
        if (!(UnitTypeOps.isEqual(TextUnitOps.typeOf(textUnit), 4294967296L))) {
            InlineClassHelperKt.throwIllegalStateException("Only Sp can convert to Px");
            return 0.0f;
        }
        // Only the numeric part of the unit reaches the mapper; the density field is not applied
        // on this path.
        return this.converter.spToDp(TextUnitOps.valueOf(textUnit));
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof DensityWithConverter) {
                DensityWithConverter that = (DensityWithConverter) other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which
                // keeps equals consistent with the Float.hashCode values used in hashCode.
                if (Float.compare(this.density, that.density) == 0 && Float.compare(this.fontScale, that.fontScale) == 0 && this.converter.equals(that.converter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The density hash is multiplied by 31, fontScale is folded in by ObjectHelpers.hashFloat,
        // and the converter's hash is then added with no further multiply.
        var result = Float.hashCode(this.density) * 31;
        result = ObjectHelpers.hashFloat(this.fontScale, result, 31);
        result = result + this.converter.hashCode();
        return result;
    }

    @Override
    public final long toSp(final float pxToSpMultiplier) {
        // The mapper's dpToSp result is wrapped with the same type tag that toPx requires.
        return TextUnitBuilder.of(this.converter.dpToSp(pxToSpMultiplier), 4294967296L);
    }

    @Override
    public final String toString() {
        return ObjectHelpers.builderOf("DensityWithConverter(density=", this.density, ", fontScale=", this.fontScale, ", converter=")
                .append(this.converter).append(")")
                .toString();
    }
}
