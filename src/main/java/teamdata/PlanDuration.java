/*
 * Holds a days value and a status, with fixed string constants for day counts.
 */
package teamdata;

public class PlanDuration {
    /**
     * These are strings, so compare them with getDays() using equals, not ==.
     */
    public final static String DAYS_NUM_1 = "7";
    public final static String DAYS_NUM_2 = "14";
    public final static String DAYS_NUM_3 = "21";
    public final static String DAYS_NUM_4 = "999";

    private String days;
    private int status;

    public String getDays() {
        return days;
    }

    public int getStatus() {
        return status;
    }
}
