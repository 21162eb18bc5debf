/*
 * Describes a GET to /api/max_reward/ with user_id as a path parameter.
 */
package groupapi;

import app.net.PathParam;
import app.net.RequestParams;

public class MaxRewardRequest extends RequestParams {

    public MaxRewardRequest() {
        super("/api/max_reward/", "GET");
    }

    @PathParam
    public int user_id;

}
