/*
 * Request parameters POSTed to /api/adRecords/, carrying edition_id, chapter, space and user_id as
 * int fields.
 */
package app.request3;

import app.net.RequestParams;

public class AdRecordsRequest extends RequestParams {

    public int edition_id;
    public int chapter;
    public int space;
    public int user_id;

    public AdRecordsRequest() {
        super("/api/adRecords/", "POST");
    }
}
