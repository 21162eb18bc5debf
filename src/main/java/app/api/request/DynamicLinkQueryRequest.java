/*
 * Describes a GET to /api/get_dynamic_links/ whose uuid field holds the device id.
 */
package app.api.request;

import app.net.PathParam;
import app.net.RequestParams;

import com.dradaza.bible.App;
import com.dradaza.bible.utils.MyEnvironment;

public class DynamicLinkQueryRequest extends RequestParams {

    /**
     * Set from MyEnvironment.getDeviceId each time an instance is constructed, after the super
     * constructor has run.
     */
    @PathParam
    public String uuid = MyEnvironment.getDeviceId(App.c);

    public DynamicLinkQueryRequest() {
        super("/api/get_dynamic_links/", "GET");
    }
}
