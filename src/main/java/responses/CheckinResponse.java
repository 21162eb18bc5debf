/*
 * Gson-shaped reply to a check-in request: the envelope's typed data is Data, a result holding the
 * code plus the server time as text, while days sits on the response object itself.
 */
package responses;

import app.net.ApiResponse;

/**
 * Answer to a check-in: its result code (0 new, 1 already checked in today), the server's time
 * in milliseconds and the days checked in.
 */
public class CheckinResponse extends ApiResponse<CheckinResponse.Data> {

    public int days;

    public static class Data {

        private Result result;
        /**
         * Snake-case name kept because Gson maps JSON keys to field names as written.
         */
        private String server_time;

        public Result getResult() {
            return result;
        }

        public String getServerTime() {
            return server_time;
        }
    }

    public static class Result {

        private int code;

        public int getCode() {
            return code;
        }
    }
}
