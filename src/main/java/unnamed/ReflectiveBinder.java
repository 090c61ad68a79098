/*
 * Declares applying a command, which can fail with reflection errors, and binding one to a view.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

public interface ReflectiveBinder {
    void applyCommand(Command command) throws IllegalAccessException, InvocationTargetException;

    void bindView(Context context, ViewTarget view, Command command);
}
