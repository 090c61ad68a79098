package unnamed;

import android.content.Context;

/**
 * Observable enum preference value.
 *
 * <p>Reads the current enum value from the wrapped state and writes updates
 * through a task launched in the given coroutine scope.
 *
 * @see StateHolder
 */
public final class EnumPreferenceDelegate implements StateHolder {
  public final ReadableState valueHolder;
  public final CoroutineScope scope;
  public final Context context;
  public final PreferenceKey preferenceStore;

  public EnumPreferenceDelegate(StateHolder valueHolder, CoroutineScope scope,
                                Context context, PreferenceKey preferenceStore) {
    this.valueHolder = valueHolder;
    this.scope = scope;
    this.context = context;
    this.preferenceStore = preferenceStore;
  }

  @Override
  public final Function1 asCallback() {
    return new CallbackAdapter(18, this);
  }

  @Override
  public final Object getSnapshot() {
    // Both reads come from valueHolder. setValue never writes it directly, so a read right after
    // setValue may still return the old value.
    return (Enum) valueHolder.getValue();
  }

  @Override
  public final Object getValue() {
    return (Enum) valueHolder.getValue();
  }

  @Override
  public final void setValue(Object value) {
    Enum enumValue = (Enum) value;
    // A null value throws here, before any write is launched.
    enumValue.getClass();

    PreferenceWriteTask task = new PreferenceWriteTask(context, preferenceStore, enumValue, null, 13);
    // The write runs in scope, so setValue returns before it finishes. Cancelling scope can drop
    // the write.
    CoroutineLauncher.launch(scope, null, null, task, 3);
  }
}
