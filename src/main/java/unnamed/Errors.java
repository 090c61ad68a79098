// Failures of the Rhino pieces: a hex digit added to a value being decoded (-1 for a bad one), and a state the code never expects; and a Compose node's draw invalidation.
package unnamed;

public final class Errors {
    public static int accumulateHex(char c, int value) {
        int digit = Character.digit(c, 16);
        return digit < 0 || value < 0 ? -1 : (value << 4) | digit;
    }

    public static void unreachable() {
        throw org.mozilla.javascript.Kit.codeBug();
    }

    public static void invalidateDraw(androidx.compose.ui.node.DrawModifierNode node) {
        androidx.compose.ui.node.DrawModifierNodeKt.invalidateDraw(node);
    }
}
