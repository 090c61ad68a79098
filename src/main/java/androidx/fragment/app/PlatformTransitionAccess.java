// Makes fragment's package-private FragmentTransitionCompat21 constructible from outside its package.
package androidx.fragment.app;

public class PlatformTransitionAccess extends FragmentTransitionCompat21 {
    public PlatformTransitionAccess() {
    }
}
