// The enum verifier of a ProtoSettings field: the enum's numbers are not in the first commit, so every number is kept, as for an open enum.
package unnamed;

import com.google.protobuf.Internal;

public final class FieldEnumVerifiers {
    public static final Internal.EnumVerifier VERIFIER = number -> true;
}
