/*
 * Holds layout hints for a pane: preferred width and height, margins, whether it animates and a
 * minimum touch target size. Its equals, hashCode and toString are value-style.
 */
package unnamed;

import com.google.common.base.Objects;

public final class PaneScaffoldParentData {
    public final PaneMargins paneMargins;
    public final float minTouchTargetSize;
    /**
     * The only mutable field. It takes part in equals and hashCode, so changing it changes both
     * results.
     */
    public boolean isAnimatedPane;
    public final PaneDimension preferredWidth;
    public final PaneDimension preferredHeight;

    public PaneScaffoldParentData() {
        PaneMarginDefaults.INSTANCE.getClass();
        this.preferredWidth = PaneDimension.Unspecified;
        // Height starts as the same Unspecified value as width, and minTouchTargetSize starts as
        // NaN.
        this.preferredHeight = this.preferredWidth;
        this.paneMargins = DefaultPaneMargins.VALUE;
        this.isAnimatedPane = false;
        this.minTouchTargetSize = Float.NaN;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaneScaffoldParentData)) {
            return false;
        }
        PaneScaffoldParentData paneScaffoldParentData = (PaneScaffoldParentData) obj;
        // minTouchTargetSize is compared with DpValues.areEqual, the object fields with
        // Objects.equal and the flag with ==.
        return Objects.equal(this.preferredWidth, paneScaffoldParentData.preferredWidth) && Objects.equal(this.preferredHeight, paneScaffoldParentData.preferredHeight) && Objects.equal(this.paneMargins, paneScaffoldParentData.paneMargins) && this.isAnimatedPane == paneScaffoldParentData.isAnimatedPane && DpValues.areEqual(this.minTouchTargetSize, paneScaffoldParentData.minTouchTargetSize);
    }

    @Override
    public final int hashCode() {
        // Combines width, height, margins, isAnimatedPane and minTouchTargetSize in that order,
        // multiplying the running sum by 31 before each addition, so equal objects hash equally.
        return Float.hashCode(this.minTouchTargetSize) + ((this.paneMargins.hashCode() + ((this.preferredHeight.hashCode() + (this.preferredWidth.hashCode() * 31)) * 31)) * 31 + Boolean.hashCode(this.isAnimatedPane)) * 31;
    }

    @Override
    public final String toString() {
        return "PaneScaffoldParentDataImpl(preferredWidthInternal=" + this.preferredWidth + ", preferredHeightInternal=" + this.preferredHeight + ", paneMargins=" + this.paneMargins + ", isAnimatedPane=" + this.isAnimatedPane + ", minTouchTargetSize=" + DpValues.format(this.minTouchTargetSize) + ")";
    }
}
