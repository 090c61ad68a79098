// A `when` that matched no branch (Kotlin's NoWhenBranchMatchedException).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class UnknownCaseException extends NoWhenBranchMatchedException {
}
