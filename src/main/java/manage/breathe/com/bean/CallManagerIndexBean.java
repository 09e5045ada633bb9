/*
 * Holds a response whose data has four int counts and a nested weather record.
 */
package manage.breathe.com.bean;

public class CallManagerIndexBean {
    public int code;
    public String msg;
    public CallManagerIndexInfo data;

    public class CallManagerIndexInfo {
        public int call_count;
        public int no_call_count;
        public int work_count;
        public int work_must_count;
        public CallManagerIndexWeatherInfo weather;
    }

    /**
     * Every weather field, including temp, update_time and today, is a String, so any numeric or
     * date use requires parsing.
     */
    public class CallManagerIndexWeatherInfo {
        public String id;
        public String city;
        public String bg_image;
        public String update_time;
        public String today;
        public String today_week;
        public String temp;
        public String weather;
        public String weather_icon;
        public String tips;
    }
}
