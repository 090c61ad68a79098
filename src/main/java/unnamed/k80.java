// The key an innertubex hinted fetch (qw3.c) keeps its answer under; HintedFetchContinuation carries it. No line reads a member.
package unnamed;

public final class k80 {
}
