// The message of an unexpected child in source information: the text followed by the child.
package unnamed;

public final class vz1 {
    public static String r(Object child, String message) {
        return message + child;
    }
}
