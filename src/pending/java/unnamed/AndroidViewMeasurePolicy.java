package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapts an Android view group to constraint-based layout by turning the constraints into
 * MeasureSpecs and measuring the view.
 */
public final class AndroidViewMeasurePolicy implements MeasurePolicy {
    public final AndroidViewGroup view;
    public final MeasureConfig measureScope;

    public AndroidViewMeasurePolicy(AndroidViewGroup view, MeasureConfig measureScope) {
        this.view = view;
        this.measureScope = measureScope;
    }

    @Override
    public final int minIntrinsicWidth(RtlAwareView rtlAwareView, List measurables, int height) {
        AndroidViewGroup androidViewGroup = view;
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = androidViewGroup.getLayoutParams();
        // Intrinsic queries measure the real view, so each one overwrites its measured size. Width
        // mode 0 is unspecified, so the result is the natural width at this height.
        view.measure(measureSpec, ViewSizing.obtainMeasureSpec(androidViewGroup, 0, height, layoutParams.height));
        return androidViewGroup.getMeasuredWidth();
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long constraints) {
        AndroidViewGroup androidViewGroup = view;
        // Without children the view takes the minimum size of the constraints.
        if (androidViewGroup.getChildCount() == 0) {
            return measureScope.layout(Constraints.getMinWidth(constraints), Constraints.getMinHeight(constraints), IntrinsicSize.INSTANCE, new InnerTubeConfigurator(5));
        }
        // A zero minimum is skipped, so any minimum already on the first child is kept.
        if (Constraints.getMinWidth(constraints) != 0) {
            view.getChildAt(0).setMinimumWidth(Constraints.getMinWidth(constraints));
        }
        if (Constraints.getMinHeight(constraints) != 0) {
            view.getChildAt(0).setMinimumHeight(Constraints.getMinHeight(constraints));
        }
        int minWidth = Constraints.getMinWidth(constraints);
        int maxWidth = Constraints.getMaxWidth(constraints);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int widthSpec = ViewSizing.obtainMeasureSpec(androidViewGroup, minWidth, maxWidth, layoutParams.width);
        int minHeight = Constraints.getMinHeight(constraints);
        int maxHeight = Constraints.getMaxHeight(constraints);
        ViewGroup.LayoutParams heightLayoutParams = view.getLayoutParams();
        androidViewGroup.measure(widthSpec, ViewSizing.obtainMeasureSpec(androidViewGroup, minHeight, maxHeight, heightLayoutParams.height));
        // The reported size is what the view chose after measuring, not the constraint bounds.
        // Placement happens later in PlaceViewAction.
        return measureScope.layout(androidViewGroup.getMeasuredWidth(), androidViewGroup.getMeasuredHeight(), IntrinsicSize.INSTANCE, new PlaceViewAction(androidViewGroup, this.measureScope, 2));
    }

    @Override
    public final int maxIntrinsicWidth(RtlAwareView rtlAwareView, List measurables, int height) {
        AndroidViewGroup androidViewGroup = view;
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewGroup.LayoutParams layoutParams = androidViewGroup.getLayoutParams();
        // This matches minIntrinsicWidth, so both intrinsic widths are the same value.
        view.measure(measureSpec, ViewSizing.obtainMeasureSpec(androidViewGroup, 0, height, layoutParams.height));
        return androidViewGroup.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicHeight(RtlAwareView rtlAwareView, List measurables, int width) {
        AndroidViewGroup androidViewGroup = view;
        ViewGroup.LayoutParams layoutParams = androidViewGroup.getLayoutParams();
        // Height mode 0 is unspecified, so this is the natural height at this width. The max
        // variant returns the same value.
        view.measure(ViewSizing.obtainMeasureSpec(androidViewGroup, 0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return androidViewGroup.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicHeight(RtlAwareView rtlAwareView, List measurables, int width) {
        AndroidViewGroup androidViewGroup = view;
        ViewGroup.LayoutParams layoutParams = androidViewGroup.getLayoutParams();
        view.measure(ViewSizing.obtainMeasureSpec(androidViewGroup, 0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return androidViewGroup.getMeasuredHeight();
    }
}
