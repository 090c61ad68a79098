// The input a MeasureOutcome carries (DispatchingThunk case 28); no line reads a member of it.
package unnamed;

public final class MeasureInput {
}
