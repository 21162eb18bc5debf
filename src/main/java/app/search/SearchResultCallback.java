package app.search;

/**
 * Handles a tap on a search hit; SearchResultClickListener opens the hit through the
 * SearchFragment.ResultCallback it is given.
 */
public interface SearchResultCallback {
}
