/*
 * GET request for the Trinity endpoint, with abTest and witchDay set at construction from the
 * stored group time. abTest is "A" unless today is the stored day or the day after. On those days
 * it comes from the pray_data_group preference. witchDay is set only when that group is not "A".
 */
package elvifen;

import android.text.TextUtils;

import app.net.RequestParams;

import com.dradaza.bible.utils.SPUtil;

import java.text.SimpleDateFormat;

public class TrinityGroupRequest extends RequestParams {

    public String witchDay ;

    public String abTest ;

    public TrinityGroupRequest() {
        super("/api/utils/Trinity/", "GET");
        String day = computeGroupDay();
        if (TextUtils.isEmpty(day)){
            abTest = "A";
        }else {
            abTest = SPUtil.getInstant().get("pray_data_group", "A");
        }
        if (!"A".equals(abTest)){
            witchDay = computeGroupDay();
        }
    }
    /**
     * Returns Day1 when today's local date equals the date of Pray_data_Group_time, Day2 when it
     * equals the following day, else null. With no stored time, the default 0 formats as the epoch
     * day.
     */
    public final String computeGroupDay(){
        Long groupTime = SPUtil.getInstant().get("Pray_data_Group_time", 0L);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time1 = sdf.format(groupTime);
        String time2 = sdf.format(groupTime+1000*60*60*24);
        String currentTime = sdf.format(System.currentTimeMillis());
        String rep = null;
        if (currentTime.equals(time1)){
            rep = "Day1";
        }else if (time2.equals(currentTime)){
            rep = "Day2";
        }
        return rep;
    }

}
