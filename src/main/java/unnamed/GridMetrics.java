/*
 * Read-only contract that reports a grid's cell, column and row counts.
 */
package unnamed;

public interface GridMetrics {
   int getCellCount();

   int getColumnCount();

   int getRowCount();
}
