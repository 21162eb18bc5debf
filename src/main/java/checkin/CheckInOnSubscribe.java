/*
 * Loads and updates the daily check-in map kept as JSON in shared preferences under
 * check_in_data_local_save, keyed by yyyy-MM-dd dates. subscribe reads that map and emits it to
 * the Single. apply takes such a map, marks today as checked in and writes the whole map back.
 */
package checkin;

import android.text.TextUtils;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;


import com.google.gson.Gson;
import com.dradaza.bible.entity.checkin.UserCheckInBean;
import com.dradaza.bible.utils.SPUtil;

import java.util.LinkedHashMap;
import java.util.Objects;

import io.reactivex.functions.Function;

import util.JsonUtil;

public final class CheckInOnSubscribe implements Function, SingleOnSubscribe {
    public final CheckInRepository repository;

    public CheckInOnSubscribe(CheckInRepository repository, int n) {
        this.repository = repository;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        CheckInRepository repository = this.repository;
        Objects.requireNonNull(repository);
        // Starts empty, so an absent, empty or unreadable saved value still emits a map;
        // LinkedHashMap keeps the saved key order.
        LinkedHashMap localObject = new LinkedHashMap<>();
        try {
            String json = SPUtil.getInstant().get("check_in_data_local_save", "");
            if (!TextUtils.isEmpty(json)) {
                LinkedHashMap saved = (LinkedHashMap) new Gson().fromJson(json, new CheckInMapTypeToken(repository).getType());
                if (saved.size() > 0) {
                    localObject.putAll(saved);
                }
            }
        }
        catch (Exception e) {
            // Parse failures are only logged. The emitter still gets onSuccess below with whatever
            // was copied, so this Single does not signal an error.
            e.printStackTrace();
        }
        emitter.onSuccess(localObject);
    }

    @Override
    public Object apply(Object o) {
        CheckInRepository repository = this.repository;
        LinkedHashMap map = (LinkedHashMap) o;
        Objects.requireNonNull(repository);
        String checkInDate = repository.formatDate(System.currentTimeMillis());
        // A new day gets a bean with checkin 1 and a creation time. An existing day keeps its time
        // and gains update_time instead.
        if (!map.containsKey(checkInDate)) {
            UserCheckInBean bean = new UserCheckInBean();
            bean.checkin = 1;
            bean.time = System.currentTimeMillis();
            map.put(checkInDate, bean);
        }
        else {
            ((UserCheckInBean) map.get(checkInDate)).checkin = 1;
            ((UserCheckInBean) map.get(checkInDate)).update_time = System.currentTimeMillis();
        }
        // Rewrites the full map, so the stored JSON grows by one entry for each new day key.
        SPUtil.getInstant().save("check_in_data_local_save", JsonUtil.toJson(map));
        return Boolean.TRUE;
    }
}
