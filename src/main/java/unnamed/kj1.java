// Rhino's SerializableConstructable (a constructor body LambdaConstructor can wrap) under the name PersistableCallback extends.
package unnamed;

import org.mozilla.javascript.SerializableConstructable;

public interface kj1 extends SerializableConstructable {
}
