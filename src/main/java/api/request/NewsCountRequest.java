/*
 * POST parameters for /api/newscounts/: a news id, a news type and an integer covid field.
 */
package api.request;

import app.net.RequestParams;

public class NewsCountRequest extends RequestParams {

    public int news_id;

    public int news_type;

    public int covid;

    public NewsCountRequest(){
        super("/api/newscounts/","POST");
    }
}
