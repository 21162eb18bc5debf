/*
 * GET request for prayers. Its fields are fixed at construction: the stored A/B test group,
 * defaulting to "A", and today's date as yyyy-MM-dd.
 */
package elvifen;

import app.net.RequestParams;

import com.dradaza.bible.utils.SPUtil;
import com.dradaza.bible.utils.Utils;

public class PrayersRequest extends RequestParams {

    public String abTest = SPUtil.getInstant().get("pray_data_ab_test", "A");

    public String specDate = Utils.getCurrentDate("yyyy-MM-dd");

    public PrayersRequest() {
        super("/api/prayers/", "GET");
    }


}
