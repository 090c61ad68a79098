// The source a MeasureOutcome comes from (DispatchingThunk case 28); no line reads a member of it.
package unnamed;

public final class MeasureSource {
}
