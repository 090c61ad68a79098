/*
 * Function that takes a DynamicScheme and returns a ToneDeltaPair linking two color roles of a
 * ColorSpec2021. The kind value fixed at construction chooses the roles. The scheme argument is
 * only null-checked, so the result depends on the spec and the kind alone. Fixed and fixed-dim
 * roles form the LIGHTER pairs, and container and base roles form the NEARER pairs.
 */
package unnamed;

import com.materialkolor.dynamiccolor.ColorSpec2021;
import com.materialkolor.dynamiccolor.ToneDeltaPair;
import com.materialkolor.dynamiccolor.TonePolarity;
import com.materialkolor.scheme.DynamicScheme;
import kotlin.jvm.functions.Function1;

/**
 * Maps a scheme spec to a tone pair chosen by kind. Every pair uses 10.0 and the EXACT constraint; LIGHTER pairs
 * pass true and NEARER pairs pass false.
 */
public final class ItemPlacementMapper implements Function1 {
    /**
     * Kinds 0 and 1 give the primary fixed pair, 3 and 11 secondary fixed, 10 and 12 tertiary
     * fixed, 2 and 4 primary container, 5 and 8 secondary container, 7 and 9 error container, and
     * 6 and any other value tertiary container.
     */
    public final int kind;
    public final ColorSpec2021 source;

    /**
     * The constructor takes the source first and the kind second, the reverse of the field order.
     */
    public ItemPlacementMapper(ColorSpec2021 source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final Object invoke(Object object) {
        int i = this.kind;
        ColorSpec2021 source = this.source;
        DynamicScheme it = (DynamicScheme) object;
        switch (i) {
            case 3:
                // Throws NullPointerException when invoked with null, even though the scheme is
                // not otherwise used; every branch repeats this check.
                it.getClass();
                // In the fixed pairs the full role comes first and its dim variant second.
                return new ToneDeltaPair(source.secondaryFixed(), source.secondaryFixedDim(), 10.0d, TonePolarity.LIGHTER, true, ToneDeltaPair.DeltaConstraint.EXACT);
            case 6:
                it.getClass();
                // In the container pairs the container role comes first and the base role second.
                return new ToneDeltaPair(source.tertiaryContainer(), source.tertiary(), 10.0d, TonePolarity.NEARER, false, ToneDeltaPair.DeltaConstraint.EXACT);
            case 0:
                it.getClass();
                return new ToneDeltaPair(source.primaryFixed(), source.primaryFixedDim(), 10.0d, TonePolarity.LIGHTER, true, ToneDeltaPair.DeltaConstraint.EXACT);
            case 1:
                it.getClass();
                return new ToneDeltaPair(source.primaryFixed(), source.primaryFixedDim(), 10.0d, TonePolarity.LIGHTER, true, ToneDeltaPair.DeltaConstraint.EXACT);
            case 2:
                it.getClass();
                return new ToneDeltaPair(source.primaryContainer(), source.primary(), 10.0d, TonePolarity.NEARER, false, ToneDeltaPair.DeltaConstraint.EXACT);
            case 4:
                it.getClass();
                return new ToneDeltaPair(source.primaryContainer(), source.primary(), 10.0d, TonePolarity.NEARER, false, ToneDeltaPair.DeltaConstraint.EXACT);
            case 5:
                it.getClass();
                return new ToneDeltaPair(source.secondaryContainer(), source.secondary(), 10.0d, TonePolarity.NEARER, false, ToneDeltaPair.DeltaConstraint.EXACT);
            case 7:
                it.getClass();
                return new ToneDeltaPair(source.errorContainer(), source.error(), 10.0d, TonePolarity.NEARER, false, ToneDeltaPair.DeltaConstraint.EXACT);
            case 8:
                it.getClass();
                return new ToneDeltaPair(source.secondaryContainer(), source.secondary(), 10.0d, TonePolarity.NEARER, false, ToneDeltaPair.DeltaConstraint.EXACT);
            case 9:
                it.getClass();
                return new ToneDeltaPair(source.errorContainer(), source.error(), 10.0d, TonePolarity.NEARER, false, ToneDeltaPair.DeltaConstraint.EXACT);
            case 10:
                it.getClass();
                return new ToneDeltaPair(source.tertiaryFixed(), source.tertiaryFixedDim(), 10.0d, TonePolarity.LIGHTER, true, ToneDeltaPair.DeltaConstraint.EXACT);
            case 11:
                it.getClass();
                return new ToneDeltaPair(source.secondaryFixed(), source.secondaryFixedDim(), 10.0d, TonePolarity.LIGHTER, true, ToneDeltaPair.DeltaConstraint.EXACT);
            case 12:
                it.getClass();
                return new ToneDeltaPair(source.tertiaryFixed(), source.tertiaryFixedDim(), 10.0d, TonePolarity.LIGHTER, true, ToneDeltaPair.DeltaConstraint.EXACT);
            default:
                it.getClass();
                // Kind 13, negatives and any value above 12 land here, giving the same tertiary
                // container pair as kind 6.
                return new ToneDeltaPair(source.tertiaryContainer(), source.tertiary(), 10.0d, TonePolarity.NEARER, false, ToneDeltaPair.DeltaConstraint.EXACT);
        }
    }
}
