/*
 * Describes a POST to /api/stranger_community_storys/shield/ naming a user to exclude, with
 * exclude preset to true.
 */
package app.api.request;

import app.net.RequestParams;

public class StrangerStoryShieldRequest extends RequestParams {

    public int exclude_user_id;
    public boolean exclude = true;

    public StrangerStoryShieldRequest() {
        super("/api/stranger_community_storys/shield/", "POST");
    }
}
