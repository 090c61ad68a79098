/*
 * Exposes an enum preference as Compose MutableState. Reads come from a wrapped state. A write is
 * not applied locally; it is launched as a PreferenceWriter task in the given coroutine scope, so
 * getValue keeps returning the wrapped state's value until that state changes.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.datastore.preferences.core.Preferences;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Observable enum preference value.
 *
 * <p>Reads the current enum value from the wrapped state and writes updates
 * through a task launched in the given coroutine scope.
 *
 * @see MutableState
 */
public final class EnumPreferenceDelegate implements MutableState {
  public final State valueHolder;
  public final CoroutineScope scope;
  public final Context context;
  public final Preferences.Key preferenceStore;

  public EnumPreferenceDelegate(MutableState valueHolder, CoroutineScope scope,
                                Context context, Preferences.Key preferenceStore) {
    this.valueHolder = valueHolder;
    this.scope = scope;
    this.context = context;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public final Function1 component2() {
    // The setter half of destructuring is a StateAction with branch 0 bound to this delegate.
    return new StateAction(0, this);
  }

  @Override
  public final Object component1() {
    // component1 and getValue both read the wrapped state and cast the result to Enum.
    return (Enum) valueHolder.getValue();
  }

  @Override
  public final Object getValue() {
    return (Enum) valueHolder.getValue();
  }

  @Override
  public final void setValue(Object value) {
    Enum enumValue = (Enum) value;
    // A null value fails here with NullPointerException before any task is launched.
    enumValue.getClass();

    // The task carries the context, the preference key and the new enum, with null and 13 passed
    // as its remaining arguments.
    PreferenceWriter task = new PreferenceWriter(context, preferenceStore, enumValue, null, 13);
    CoroutineLauncher.launch(scope, null, null, task, 3);
  }
}
