/*
 * POST request to the statistics-open endpoint with three string fields: exact_date, push_type and
 * data_time.
 */
package app.net2;

import app.net.RequestParams;

public class StatisticsOpenRequest extends RequestParams {

    public StatisticsOpenRequest() {
        super("/api/statistics_open/", "POST");
    }

    public String exact_date;
    public String push_type;
    public String data_time;

}
