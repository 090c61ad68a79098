// What ContentLambda's row (a Row of a 10 dp spacer and a 24 dp icon button) calls, by the names it uses, handing on to
// Compose's Row, Spacer and material3's IconButton on the real Composer.
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

interface Callback0 extends Function0<Object> {
}

interface Callback1 extends Function1<Object, Object> {
}

/** The row's scope (Compose's RowScope). */
interface LayoutScope extends RowScope {
}

/** The row button's click (kind 13): hands on to the row's block. */
final class ClickCallback implements Callback0 {
    final int kind;
    final Callback1 block;

    ClickCallback(int kind, Callback1 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public Object invoke() {
        return block.invoke(Unit.INSTANCE);
    }
}

/** The real Composer under the names the row's body calls; its key hash and inserting state as they are when it is handed over. */
final class UiComposer {
    final Composer composer;
    final long compoundKeyHash;
    final boolean inserting;

    UiComposer(Object composer) {
        this.composer = (Composer) composer;
        this.compoundKeyHash = this.composer.getCompositeKeyHashCode();
        this.inserting = this.composer.getInserting();
    }

    LocalValues currentLocals() {
        return new LocalValues(composer.getCurrentCompositionLocalMap());
    }

    void startReusableNode() {
        composer.startReusableNode();
    }

    void createNode(Function0 factory) {
        composer.createNode(factory);
    }

    void useNode() {
        composer.useNode();
    }

    boolean changed(Object value) {
        return composer.changed(value);
    }

    Object rememberedValue() {
        return composer.rememberedValue();
    }

    void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    void endNode(boolean unused) {
        composer.endNode();
    }
}

final class VerticalAlignment {
    final Alignment.Vertical alignment;

    VerticalAlignment(Alignment.Vertical alignment) {
        this.alignment = alignment;
    }
}

final class LayoutPolicy {
    final MeasurePolicy policy;

    LayoutPolicy(MeasurePolicy policy) {
        this.policy = policy;
    }
}

final class LocalValues {
    final CompositionLocalMap map;

    LocalValues(CompositionLocalMap map) {
        this.map = map;
    }
}

final class UiModifier {
    final Modifier modifier;

    UiModifier(Modifier modifier) {
        this.modifier = modifier;
    }
}

final class RowLayouts {
    static LayoutPolicy rowPolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement, VerticalAlignment alignment, UiComposer composer, int changed) {
        return new LayoutPolicy(RowKt.rowMeasurePolicy(arrangement, alignment.alignment, composer.composer, changed));
    }
}

final class Modifiers {
    static UiModifier materialize(UiComposer composer, BaseModifier base) {
        return new UiModifier(androidx.compose.ui.ComposedModifierKt.materializeModifier(composer.composer, Modifier.Companion));
    }
}

final class UiNodes {
    static final ComposeUiNode.Companion companion = ComposeUiNode.Companion;
}

final class NodeFactories {
    static final Function0 layoutNode = ComposeUiNode.Companion.getConstructor();
}

final class ComposerSentinel {
    static final Object EMPTY = Composer.Companion.getEmpty();
}

/** Sets the row node's values (Compose's Updater.set) and emits its spacer. */
final class ComposeNodes {
    static void set(Function2 setter, UiComposer composer, Object value) {
        if (value instanceof LayoutPolicy) {
            value = ((LayoutPolicy) value).policy;
        } else if (value instanceof LocalValues) {
            value = ((LocalValues) value).map;
        } else if (value instanceof UiModifier) {
            value = ((UiModifier) value).modifier;
        }
        LayoutNodes.set(setter, composer.composer, value);
    }

    /** Nothing more to do before the modifier: the key hash is set by set. */
    static void prepare(UiComposer composer) {
    }

    static void spacer(UiComposer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.composer, 0);
    }
}

final class IconButtons {
    static void iconButton(Callback0 onClick, Modifier modifier, boolean enabled, Object colors, Object interactionSource, Function2 content, UiComposer composer, int changed, int defaults) {
        IconButtonKt.IconButton((Function0) onClick, modifier, enabled, (IconButtonColors) colors, (MutableInteractionSource) interactionSource, null, content, composer.composer, changed, defaults);
    }
}
