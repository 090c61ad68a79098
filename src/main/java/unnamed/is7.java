// The value that ValueProvider2's kind 1 finds in am5.Y: its cell m0, whose j() gives the cell's value.
package unnamed;

public final class is7 {
    public final Cell m0;

    public is7(Object value) {
        this.m0 = new Cell(value);
    }

    public static final class Cell {
        private final Object value;

        Cell(Object value) {
            this.value = value;
        }

        public Object j() {
            return value;
        }
    }
}
