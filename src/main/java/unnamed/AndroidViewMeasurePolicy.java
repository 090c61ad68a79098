/*
 * Translates Compose layout requests into Android measure passes on a single AndroidViewHolder.
 * Each of the four intrinsic queries measures the holder with an UNSPECIFIED MeasureSpec on the
 * axis it asks about. The other axis gets a spec from ViewSizing.obtainMeasureSpec, bounded by the
 * offered size, and the query then reads back the measured dimension. measure copies nonzero
 * minimum constraints onto the first child and builds both specs from the constraint ranges and
 * the holder's layout params. It then reports the measured size with a PlaceViewAction that
 * carries the holder and the LayoutNode.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import kotlin.collections.MapsKt;

import java.util.List;

public final class AndroidViewMeasurePolicy implements PackedMeasurePolicy {
    public final AndroidViewHolder view;
    /**
     * LayoutNode handed to the PlaceViewAction built in measure; it is a different object from the
     * MeasureScope parameter of measure.
     */
    public final LayoutNode measureScope;

    public AndroidViewMeasurePolicy(AndroidViewHolder view, LayoutNode measureScope) {
        this.view = view;
        this.measureScope = measureScope;
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope rtlAwareView, List measurables, int height) {
        AndroidViewHolder androidViewGroup = view;
        // makeMeasureSpec(0, 0) is size 0 with UNSPECIFIED mode, leaving the width entirely to the
        // view.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = androidViewGroup.getLayoutParams();
        // Height is bounded between 0 and the offered height, combined with the holder's
        // layoutParams.height.
        view.measure(measureSpec, ViewSizing.obtainMeasureSpec(androidViewGroup, 0, height, layoutParams.height));
        return androidViewGroup.getMeasuredWidth();
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long constraints) {
        AndroidViewHolder androidViewGroup = view;
        // Without children the view takes the minimum size of the constraints.
        if (androidViewGroup.getChildCount() == 0) {
            // No placement is needed for an empty holder, so PlaceViewAction.NONE is passed.
            return measureScope.layout(PackedConstraints.getMinWidth(constraints), PackedConstraints.getMinHeight(constraints), MapsKt.emptyMap(), PlaceViewAction.NONE);
        }
        // Zero minimums are skipped so the child keeps any minimum it already has; only the first
        // child is touched.
        if (PackedConstraints.getMinWidth(constraints) != 0) {
            view.getChildAt(0).setMinimumWidth(PackedConstraints.getMinWidth(constraints));
        }
        if (PackedConstraints.getMinHeight(constraints) != 0) {
            view.getChildAt(0).setMinimumHeight(PackedConstraints.getMinHeight(constraints));
        }
        // For width constraints 50..300, obtainMeasureSpec receives (holder, 50, 300,
        // layoutParams.width); height below follows the same pattern with its own min, max and
        // layoutParams.height.
        int minWidth = PackedConstraints.getMinWidth(constraints);
        int maxWidth = PackedConstraints.getMaxWidth(constraints);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int widthSpec = ViewSizing.obtainMeasureSpec(androidViewGroup, minWidth, maxWidth, layoutParams.width);
        int minHeight = PackedConstraints.getMinHeight(constraints);
        int maxHeight = PackedConstraints.getMaxHeight(constraints);
        ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
        androidViewGroup.measure(widthSpec, ViewSizing.obtainMeasureSpec(androidViewGroup, minHeight, maxHeight, heightLayoutParams.height));
        // The holder's measured size becomes the Compose layout size unchanged, with no alignment
        // lines.
        return measureScope.layout(androidViewGroup.getMeasuredWidth(), androidViewGroup.getMeasuredHeight(), MapsKt.emptyMap(), new PlaceViewAction(androidViewGroup, this.measureScope, 2));
    }

    /**
     * Performs the same measurement as minIntrinsicWidth, so both intrinsic widths return the same
     * value for a given height.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope rtlAwareView, List measurables, int height) {
        AndroidViewHolder androidViewGroup = view;
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = androidViewGroup.getLayoutParams();
        view.measure(measureSpec, ViewSizing.obtainMeasureSpec(androidViewGroup, 0, height, layoutParams.height));
        return androidViewGroup.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope rtlAwareView, List measurables, int width) {
        AndroidViewHolder androidViewGroup = view;
        ViewGroup.LayoutParams layoutParams = androidViewGroup.getLayoutParams();
        // Roles swap for heights: the width is bounded by the offered width and the height is
        // UNSPECIFIED.
        view.measure(ViewSizing.obtainMeasureSpec(androidViewGroup, 0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return androidViewGroup.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope rtlAwareView, List measurables, int width) {
        AndroidViewHolder androidViewGroup = view;
        ViewGroup.LayoutParams layoutParams = androidViewGroup.getLayoutParams();
        view.measure(ViewSizing.obtainMeasureSpec(androidViewGroup, 0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return androidViewGroup.getMeasuredHeight();
    }
}
