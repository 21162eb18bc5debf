/*
 * Gson type token for a LinkedHashMap from String to UserCheckInBean, so parsed values keep their
 * bean type.
 */
package checkin;

import com.google.gson.reflect.TypeToken;
import com.dradaza.bible.entity.checkin.UserCheckInBean;

import java.util.LinkedHashMap;

public class CheckInMapTypeToken extends TypeToken<LinkedHashMap<String, UserCheckInBean>> {
    public CheckInMapTypeToken(CheckInRepository repository) {
    }
}
