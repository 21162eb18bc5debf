/*
 * Response envelope for the API: the parsed status, typed data and error message, plus the raw
 * body text that HttpClient attaches with setResponseString after parsing.
 */
package app.net;

public class ApiResponse<T> {
    /**
     * HttpClient treats 200 and 201 as success, and only those bodies are written to the cache.
     */
    private int status;
    private String responseString;
    private T data;
    private ErrorInfo error;

    public T getData() {
        return data;
    }

    public ErrorInfo getError() {
        return error;
    }

    public String getResponseString() {
        return responseString;
    }

    public int getStatus() {
        return status;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    /**
     * Its message is what deliverResult passes to onFailure; a missing message becomes an empty
     * string there.
     */
    public static class ErrorInfo {
        private String msg;

        public String getMessage() {
            return msg;
        }
    }
}
