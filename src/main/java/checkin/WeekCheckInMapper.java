/*
 * Turns the stored check-in map into a list of seven beans, one per day of the week that holds
 * weekStart. It finds the week's first day from the calendar and steps forward one day at a time.
 * Each day is looked up by its formatted date key, and gaps are filled with placeholder beans.
 */
package checkin;

import com.dradaza.bible.entity.checkin.UserCheckInBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Function;

public final class WeekCheckInMapper implements Function {
    public final CheckInRepository repository;
    public final long weekStart;

    public WeekCheckInMapper(CheckInRepository repository, long weekStart) {
        this.repository = repository;
        this.weekStart = weekStart;
    }

    @Override
    public final Object apply(Object object) {
        CheckInRepository repository = this.repository;
        long time = this.weekStart;
        LinkedHashMap map = (LinkedHashMap) object;
        Objects.requireNonNull(repository);
        List<Long> weekTimeList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Field 7 is Calendar.DAY_OF_WEEK, 1 for Sunday through 7 for Saturday.
        int dayOfWeek = calendar.get(7);
        // position of the day within the week, respecting the locale's first day of week
        int dayIndex = 1;
        // With a Sunday-first locale the condition short-circuits and dayIndex equals dayOfWeek.
        // Otherwise dayOfWeek is first raised by one, and a Saturday becomes 8 and leaves dayIndex
        // at 1.
        if (calendar.getFirstDayOfWeek() != dayIndex && ++dayOfWeek == 8) {
            // wrapped around to the first day of the week
        }
        else {
            dayIndex = dayOfWeek;
        }
        // Sunday-first example: weekStart on a Wednesday gives dayIndex 4, so the start lies three
        // days of 86400000 ms earlier. Only whole days are subtracted, so weekStart's time of day
        // carries into every entry.
        long sunday = time - (dayIndex - 1) * 86400000L;
        int dayCount = 0;
        while (dayCount < 7) {
            weekTimeList.add(dayCount * 86400000L + sunday);
            dayCount++;
        }
        List<Object> trace = new ArrayList<>();
        final Iterator<Long> iterator = weekTimeList.iterator();
        while (iterator.hasNext()) {
            long dayTime = iterator.next();
            String key = repository.formatDate(dayTime);
            if (map.containsKey(key)) {
                trace.add((UserCheckInBean) map.get(key));
            }
            else {
                // A day with no saved entry gets a bean holding only time, so the list has seven
                // entries even when the map is empty.
                UserCheckInBean bean = new UserCheckInBean();
                bean.time = dayTime;
                trace.add(bean);
            }
        }
        return trace;
    }
}
