// What a measure gives back: its source, a map (empty from DispatchingThunk case 28, its one maker) and its input.
package unnamed;

import java.util.Map;

public final class MeasureOutcome {
    public final MeasureSource source;
    public final Map map;
    public final MeasureInput input;

    public MeasureOutcome(MeasureSource source, Map map, MeasureInput input) {
        this.source = source;
        this.map = map;
        this.input = input;
    }
}
