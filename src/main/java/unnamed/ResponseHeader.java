/*
 * Immutable name and value pair for one response header, read through public fields.
 */
package unnamed;

public class ResponseHeader {
    public final String name;
    public final String value;

    public ResponseHeader(final String name, final String value) {
        this.name = name;
        this.value = value;
    }
}
