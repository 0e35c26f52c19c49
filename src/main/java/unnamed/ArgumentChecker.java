package unnamed;

public class ArgumentChecker {
    private ArgumentChecker() {
    }

    /** @throws IllegalArgumentException when the value is null or empty */
    public static void check(final String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("null or empty");
        }
    }
}
