/*
 * Request parameters POSTed to /api/point_book/, with an int user_id and a long duration.
 */
package app.request3;

import app.net.RequestParams;

public class PointBookRequest extends RequestParams {

    public int user_id;
    public long duration;

    public PointBookRequest() {
        super("/api/point_book/", "POST");
    }

}
