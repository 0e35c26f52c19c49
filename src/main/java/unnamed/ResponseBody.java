/*
 * Immutable wrapper whose toString gives back the stored text; fromString always makes a new
 * instance, so fromString("") is never the EMPTY object.
 */
package unnamed;

public class ResponseBody {
    public static final ResponseBody EMPTY = new ResponseBody("");

    private final String text;

    private ResponseBody(final String text) {
        this.text = text;
    }

    public static ResponseBody fromString(final String text) {
        return new ResponseBody(text);
    }

    @Override
    public String toString() {
        return text;
    }
}
