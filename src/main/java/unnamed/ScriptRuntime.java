// Rhino's ScriptRuntime, with the statics it has under other names in the builtins.
package unnamed;

public class ScriptRuntime extends org.mozilla.javascript.ScriptRuntime {
    public static final Object[] EMPTY_ARGS = emptyArgs;
}
