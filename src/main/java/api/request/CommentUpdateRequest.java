/*
 * Parameters for a PUT to /api/information_comment/, where news_id is marked @PathParam and
 * user_id is not.
 */
package api.request;

import app.net.PathParam;
import app.net.RequestParams;

public class CommentUpdateRequest  extends RequestParams {

    public String user_id;

    @PathParam
    public String news_id;

    public CommentUpdateRequest(){
        super("/api/information_comment/","PUT");
    }
}
