package api.request;

import app.net.RequestParams;

import com.dradaza.bible.utils.SPUtil;

public class InformationListRequest extends RequestParams {
    /**
     * Read from SPUtil when each request is built. "A" is the fallback passed in.
     */
    public String abTest = SPUtil.getInstant().get("new_data_ab_test", "A");
    /**
     * The page the list screens ask for, from 0.
     */
    public int page;

    public InformationListRequest() {
        super("/api/information/", "GET");
    }
}
