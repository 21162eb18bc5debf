/*
 * Records a morning or evening text for today in the stored check-in map and saves the map back as
 * JSON. It works as an RxJava map step over the loaded map. Mode 0 writes the evening field and
 * any other mode writes the morning field. Both paths return Boolean.TRUE after the save.
 */
package checkin;

import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.utils.SPUtil;

import java.util.LinkedHashMap;
import java.util.Objects;

import io.reactivex.functions.Function;

import util.JsonUtil;

public final class CheckInUpdater implements Function {
    /**
     * Selects the branch: 0 means evening, every other value means morning.
     */
    public final int mode;

    public final CheckInRepository manager;
    /**
     * Text written into the chosen field of today's bean.
     */
    public final String value;

    public CheckInUpdater(CheckInRepository manager, String s, int mode) {
        this.mode  = mode;
        this.manager = manager;
        this.value = s;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            default: {
                CheckInRepository repository = this.manager;
                String morning = this.value;
                LinkedHashMap map = (LinkedHashMap) o;
                Objects.requireNonNull(repository);
                String key = repository.formatDate(System.currentTimeMillis());
                // An existing entry keeps its original time and only gains update_time. A new
                // entry gets time but no update_time, matching the check-in path in
                // CheckInOnSubscribe.
                if (map.containsKey(key)) {
                    ((UserCheckInBean) map.get(key)).morning = morning;
                    ((UserCheckInBean) map.get(key)).update_time = System.currentTimeMillis();
                } else {
                    UserCheckInBean bean = new UserCheckInBean();
                    bean.morning = morning;
                    bean.time = System.currentTimeMillis();
                    map.put(key, bean);
                }
                // Same preference key the loader reads, so the next getCheckIns sees this change.
                SPUtil.getInstant().save("check_in_data_local_save", JsonUtil.toJson(map));
                return Boolean.TRUE;
            }
            case 0: {
                CheckInRepository repository = this.manager;
                String evening = this.value;
                LinkedHashMap map = (LinkedHashMap) o;
                Objects.requireNonNull(repository);
                String key = repository.formatDate(System.currentTimeMillis());
                // Same existing-or-new handling as the morning branch, writing evening instead.
                if (map.containsKey(key)) {
                    ((UserCheckInBean) map.get(key)).evening = evening;
                    ((UserCheckInBean) map.get(key)).update_time = System.currentTimeMillis();
                } else {
                    UserCheckInBean bean = new UserCheckInBean();
                    bean.evening = evening;
                    bean.time = System.currentTimeMillis();
                    map.put(key, bean);
                }
                SPUtil.getInstant().save("check_in_data_local_save", JsonUtil.toJson(map));
                return Boolean.TRUE;
            }
        }
    }
}
