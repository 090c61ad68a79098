/*
 * Wraps a call to ItemListComposables.renderItems as a Compose restart lambda that takes a
 * Composer and a changed-flags argument, capturing the items, title, click handler and completion
 * callback. The constructor's changed value is not stored. The branch is stored, but both branches
 * make the same call.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Lambda wrapper for composable function with 4 parameters.
 */
public final class ItemListRenderer implements Function2 {
  public final List items;
  public final String title;
  public final Function1 onItemClick;
  public final Function0 onDone;

  public ItemListRenderer(List items, String title, Function1 onItemClick,
                          Function0 onDone, int changed, int branch) {
    // Java sets this field even though it is declared after the methods.
    this.branch = branch;
    this.items = items;
    this.title = title;
    this.onItemClick = onItemClick;
    this.onDone = onDone;
  }

  @Override
  public final Object invoke(Object composerArg, Object changed) {
    switch (branch) {
      case 0: {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // The flags are computed from a fixed 1, not from the incoming changed argument, which is
        // only checked for null through getClass.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ItemListComposables.renderItems(this.items, title, onItemClick, onDone, composer, updatedFlags);
        return Unit.INSTANCE;
      }
      case 1:
      default: {
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        ItemListComposables.renderItems(this.items, title, onItemClick, onDone, composer, updatedFlags);
        return Unit.INSTANCE;
      }
    }
  }

  public final int branch;
}
