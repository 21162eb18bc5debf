/*
 * Parameters for posting a comment: a POST to /api/information_comment/ carrying the user, news id
 * and comment text.
 */
package api.request;

import app.net.RequestParams;

public class CommentPostRequest extends RequestParams {

    public int user_id;

    public String news_id;

    public String comment;

    public CommentPostRequest(){
        super("/api/information_comment/","POST");
    }
}
