package callback;

/**
 * Something that carries a screen for the code that calls back into it (see MainActivityHolder).
 */
public interface ActivityCallback {
}
