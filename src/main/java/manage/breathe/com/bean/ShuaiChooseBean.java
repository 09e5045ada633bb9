/*
 * Holds a set of filter and sort settings, all as strings, including an age range split into
 * age_start and age_end.
 */
package manage.breathe.com.bean;

public class ShuaiChooseBean {
    public String product;
    public String star;
    public String rank;
    public String sort_rank;
    public String sort_money;
    public String sort_call_time;
    public String age_start;
    public String age_end;
    public String sex;
    public String is_call;
    public String keyword;
    public String other;
}
