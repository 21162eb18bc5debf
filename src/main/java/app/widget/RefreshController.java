/*
 * Single-method callback; force is passed through to the implementation.
 */
package app.widget;

/**
 * Something that reloads its content; ActionRunnable posts refresh(true) to it.
 */
public interface RefreshController {
    void refresh(boolean force);
}
