package app.net;

/**
 * What enqueueRequest reports a result to; HttpClient's own callback extends it.
 */
public abstract class RequestCallback {
}
