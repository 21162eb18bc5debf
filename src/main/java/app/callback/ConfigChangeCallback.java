package app.callback;

/**
 * Told when the reading settings change; ReadFragmentListener holds the fragment that
 * ReadConfigDialog refreshes through it.
 */
public interface ConfigChangeCallback {
}
