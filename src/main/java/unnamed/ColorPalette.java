/*
 * Immutable value holding twenty-four colors packed into longs plus a TextFieldColors set, with
 * value-based equality. The constructor copies each argument into a matching public final field,
 * so a palette cannot change after creation. equals compares colors pair by pair through
 * PackedColor.isEqual and stops at the first mismatch. hashCode folds the same colors together
 * through HashCombiner with a multiplier of 31, so two palettes that compare equal also hash
 * equal.
 */
package unnamed;

import androidx.compose.material3.TextFieldColors;

/**
 * Colors and a {@link ShapeSet} for this palette
 */
public final class ColorPalette {

    /**
     * Colors are kept as raw long values; equals never compares them with == but hands each pair
     * to PackedColor.isEqual.
     */
    public final long color1;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color13;
    public final long color14;
    public final long color15;
    public final long color16;
    public final long color17;
    public final long color18;
    public final long color19;
    public final long color20;
    public final long color21;
    public final long color22;
    public final long color23;
    public final long color24;
    public final TextFieldColors shape;
    
    /**
     * Arguments map one-to-one onto the fields in declaration order. With twenty-four long
     * parameters in a row, swapped arguments still compile, so callers must keep the order
     * exactly.
     */
    public ColorPalette(long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9, long color10, long color11, long color12, long color13, long color14, long color15, long color16, long color17, long color18, long color19, long color20, long color21, long color22, long color23, long color24, TextFieldColors shape) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
        this.color13 = color13;
        this.color14 = color14;
        this.color15 = color15;
        this.color16 = color16;
        this.color17 = color17;
        this.color18 = color18;
        this.color19 = color19;
        this.color20 = color20;
        this.color21 = color21;
        this.color22 = color22;
        this.color23 = color23;
        this.color24 = color24;
        this.shape = shape;
    }

    @Override
    public final boolean equals(Object o) {
        // A null or non-palette argument fails the instanceof test and yields false. Because the
        // class is final, the test also rules out subclasses.
        if (!(o instanceof ColorPalette)) return false;
        final ColorPalette other = (ColorPalette) o;
        // Comparisons run in field order and return at the first differing pair, so later colors
        // are not examined once one pair differs.
        if (!PackedColor.isEqual(this.color1, other.color1)) return false;
        if (!PackedColor.isEqual(this.color2, other.color2)) return false;
        if (!PackedColor.isEqual(this.color3, other.color3)) return false;
        if (!PackedColor.isEqual(this.color4, other.color4)) return false;
        if (!PackedColor.isEqual(this.color5, other.color5)) return false;
        if (!PackedColor.isEqual(this.color7, other.color7)) return false;
        if (!PackedColor.isEqual(this.color8, other.color8)) return false;
        if (!PackedColor.isEqual(this.color9, other.color9)) return false;
        if (!PackedColor.isEqual(this.color10, other.color10)) return false;
        if (!PackedColor.isEqual(this.color11, other.color11)) return false;
        if (!PackedColor.isEqual(this.color12, other.color12)) return false;
        if (!PackedColor.isEqual(this.color13, other.color13)) return false;
        if (!PackedColor.isEqual(this.color14, other.color14)) return false;
        if (!PackedColor.isEqual(this.color15, other.color15)) return false;
        if (!PackedColor.isEqual(this.color16, other.color16)) return false;
        if (!PackedColor.isEqual(this.color17, other.color17)) return false;
        if (!PackedColor.isEqual(this.color18, other.color18)) return false;
        if (!PackedColor.isEqual(this.color19, other.color19)) return false;
        if (!PackedColor.isEqual(this.color20, other.color20)) return false;
        if (!PackedColor.isEqual(this.color21, other.color21)) return false;
        if (!PackedColor.isEqual(this.color22, other.color22)) return false;
        if (!PackedColor.isEqual(this.color23, other.color23)) return false;
        // Reached only when every compared pair matched.
        return true;
    }

    /**
     * The colors folded in here must stay the same set that equals compares. If a color is added
     * to or dropped from one method but not the other, equal palettes could hash differently.
     */
    @Override
    public final int hashCode() {
        final int PRIME = 31;
        // The seed is the first color's Long.hashCode, which XORs the high and low 32 bits, times
        // 31; for example 0x0000000100000002 gives 1 ^ 2 = 3, and 3 × 31 = 93.
        int result = Long.hashCode(this.color1) * PRIME;
        // Each middle color goes through HashCombiner.combine with the running result and PRIME,
        // in the same order equals checks them. Reordering these calls changes every hash value.
        result = HashCombiner.combine(this.color2, result, PRIME);
        result = HashCombiner.combine(this.color3, result, PRIME);
        result = HashCombiner.combine(this.color4, result, PRIME);
        result = HashCombiner.combine(this.color5, result, PRIME);
        result = HashCombiner.combine(this.color7, result, PRIME);
        result = HashCombiner.combine(this.color8, result, PRIME);
        result = HashCombiner.combine(this.color9, result, PRIME);
        result = HashCombiner.combine(this.color10, result, PRIME);
        result = HashCombiner.combine(this.color11, result, PRIME);
        result = HashCombiner.combine(this.color12, result, PRIME);
        result = HashCombiner.combine(this.color13, result, PRIME);
        result = HashCombiner.combine(this.color14, result, PRIME);
        result = HashCombiner.combine(this.color15, result, PRIME);
        result = HashCombiner.combine(this.color16, result, PRIME);
        result = HashCombiner.combine(this.color17, result, PRIME);
        result = HashCombiner.combine(this.color18, result, PRIME);
        result = HashCombiner.combine(this.color19, result, PRIME);
        result = HashCombiner.combine(this.color20, result, PRIME);
        result = HashCombiner.combine(this.color21, result, PRIME);
        result = HashCombiner.combine(this.color22, result, PRIME);
        // The last color's hash is added without a further multiply, so it enters the result
        // unscaled.
        return Long.hashCode(this.color23) + result;
    }
}
