// The fourth part of a Quadruple: any value that tells equal markers apart by equals and hashCode.
package unnamed;

public interface Marker {
}
