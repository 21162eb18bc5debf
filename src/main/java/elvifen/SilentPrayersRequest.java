/*
 * GET request for silent prayers. At construction it captures today's date as yyyy-MM-dd and the
 * stored A/B test group, defaulting to "A".
 */
package elvifen;

import app.net.RequestParams;

import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

public class SilentPrayersRequest extends RequestParams {
    public String specDate = Utils.getCurrentDate("yyyy-MM-dd");
    public String abTest = SPUtil.getInstant().get("pray_data_ab_test", "A");

    public SilentPrayersRequest() {
        super("/api/silent_prayers/", "GET");
    }
}
