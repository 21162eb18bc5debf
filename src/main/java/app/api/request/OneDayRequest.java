/*
 * Describes a GET to /api/onedays/ for the current day.
 */
package app.api.request;

import app.net.RequestParams;

import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

public class OneDayRequest extends RequestParams {

    /**
     * Both fields are read at construction: the stored A/B value, "A" when none is saved, and
     * today's date as yyyy-MM-dd.
     */
    public String abTest = SPUtil.getInstant().get("pray_data_ab_test", "A");
    public String specDate = Utils.getCurrentDate("yyyy-MM-dd");

    public OneDayRequest() {
        super("/api/onedays/", "GET");
    }
}
