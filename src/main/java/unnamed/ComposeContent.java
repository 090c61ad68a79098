// A composable lambda of three arguments (a scope, the composer, the changed flags): kotlin's Function3, as the Box content is typed.
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ComposeContent extends Function3<Object, Object, Object, Object> {
}
