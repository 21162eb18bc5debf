package app.net;

/**
 * Callbacks for one asynchronous request; only onSuccess must be implemented, and the type
 * argument picks the parse type.
 */
public abstract class ResponseHandler<T extends ApiResponse> {
    public void onStart() {

    }
    public void onStartWithCache(T apiResponse) {

    }

    public void onFinish() {

    }

    public abstract void onSuccess(T apiResponse);

    public void onFailure(int statusCode, String error) {

    }
}
