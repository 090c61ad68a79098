/*
 * Immutable pair of an int control code and a URL string, exposed as a CoordinateSource. toString
 * renders them as Ait(controlCode=5,url=...) with no space after the comma.
 */
package unnamed;

public final class ControlCodeUrl implements CoordinateSource {
    public final int controlCode;
    public final String url;

    public ControlCodeUrl(int controlCode, String url) {
        super();
        this.controlCode = controlCode;
        this.url = url;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Ait(controlCode=").append(this.controlCode).append(",url=").append(this.url).append(")").toString();
    }
}
