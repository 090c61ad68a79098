/*
 * Runs once per segment index and updates shared state. For segments of kind 1 only, it compares
 * the index with four IntHolder bounds and writes a TangentState for that index into temp. It also
 * raises a flag and widens either the running minimum or the running maximum id. All results go
 * into holders passed in by the caller, so repeated calls accumulate into the same
 * updatedLeftMinId and updatedRightMaxId.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeMarker implements Function2 {
    public final IntHolder leftLowerId;
    public final IntHolder rightLowerId;
    public final IntHolder leftUpperId;
    public final IntHolder rightUpperId;
    public final Segment[] segments;
    public final ArrayList temp;
    public final BooleanHolder updatedLeftMin;
    public final IntHolder updatedLeftMinId;
    public final BooleanHolder updatedRightMax;
    public final IntHolder updatedRightMaxId;

    public RangeMarker(IntHolder leftLowerId, IntHolder rightLowerId, IntHolder leftUpperId, IntHolder rightUpperId, Segment[] segments, ArrayList temp, BooleanHolder updatedLeftMin, IntHolder updatedLeftMinId, BooleanHolder updatedRightMax, IntHolder updatedRightMaxId) {
        this.leftLowerId = leftLowerId;
        this.rightLowerId = rightLowerId;
        this.leftUpperId = leftUpperId;
        this.rightUpperId = rightUpperId;
        this.segments = segments;
        this.temp = temp;
        this.updatedLeftMin = updatedLeftMin;
        this.updatedLeftMinId = updatedLeftMinId;
        this.updatedRightMax = updatedRightMax;
        this.updatedRightMaxId = updatedRightMaxId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = (Integer) obj;
        AnimationState state = (AnimationState) obj2;
        TangentState tangentState = SharedConstants.NOT_TANGENT;
        TangentState tangent = SharedConstants.TANGENT;
        // Strict comparisons: an index equal to a lower id counts as not past it, and an index
        // equal to an upper id counts as not before it.
        boolean pastLeft = leftLowerId.value < index;
        boolean pastRight = rightLowerId.value < index;
        boolean beforeLeft = leftUpperId.value > index;
        boolean beforeRight = rightUpperId.value > index;
        if (segments[index].kind == 1) {
            // The index is at or beyond both upper ids. For example, with upper ids 5 and 7 and
            // index 8, the index lowers updatedLeftMinId to at most 8 and is marked tangent.
            if (!beforeLeft && !beforeRight) {
                updatedLeftMin.value = true;
                updatedLeftMinId.value = Math.min(updatedLeftMinId.value, index);
                tangentState = tangent;
            } else if (!pastLeft && !pastRight) {
                updatedRightMax.value = true;
                updatedRightMaxId.value = Math.max(updatedRightMaxId.value, index);
            } else if (beforeLeft) {
                if (!pastLeft) {
                    updatedRightMax.value = true;
                    updatedRightMaxId.value = Math.max(updatedRightMaxId.value, index);
                } else {
                    tangentState = SharedConstants.INVALID;
                }
            } else {
                updatedLeftMin.value = true;
                updatedLeftMinId.value = Math.min(updatedLeftMinId.value, index);
                tangentState = tangent;
            }
            // ArrayList.set needs temp to already hold a slot at index, or it throws
            // IndexOutOfBoundsException. Segments of other kinds leave temp untouched.
            this.temp.set(index, tangentState);
        }
        return Unit.INSTANCE;
    }
}
