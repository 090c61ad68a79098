// An item of the list ActionTask 6 searches: i05 and h05 are the kinds it matches by their a.
package unnamed;

public interface j05 {
}
