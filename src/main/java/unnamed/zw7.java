// The context an innertubex hinted fetch (qw3.c) runs its fetch step in; HintedFetchContinuation carries it. No line reads a member.
package unnamed;

public final class zw7 {
}
