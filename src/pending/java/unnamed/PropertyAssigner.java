package unnamed;

import java.io.Serializable;

public final class PropertyAssigner implements Serializable {
    public final int kind;

    public PropertyAssigner(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 sets the prototype, kinds 1 and 2 write a, and kind 3 and above write b.
     */
    public final void assignProperty(lo7 interpreterCapture, Object value) {
        switch (this.kind) {
            case 0:
                yr1.L("Object", "__proto__", interpreterCapture);
                ro7 interpreterResolver = (ro7) interpreterCapture;
                // Values that are neither lo7 nor null are silently ignored, as are values where
                // io7.M holds for either side.
                if ((value instanceof lo7) || value == null) {
                    if (!io7.M(value) && !io7.M(interpreterResolver)) {
                        tw5.n3((lo7) value, interpreterResolver);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                ly1.M().a = io7.a0(value);
                return;
            case 2:
                ly1.M().a = io7.a0(value);
                return;
            case 3:
                ly1.M().b = io7.r0(value);
                return;
            default:
                ly1.M().b = io7.r0(value);
                return;
        }
    }
}
