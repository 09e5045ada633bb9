/*
 * Holds a response whose data is one record of int counts. Any count left unset stays 0, the Java
 * default for int.
 */
package manage.breathe.com.bean;

public class KehuCustomerCountBean {
    public int code;
    public String msg;
    public KehuCustomerCountInfo data;

    public class KehuCustomerCountInfo {
        public int kehu_count;
        public int call_count;
        public int nocall_count;
        public int kh_a_count;
        public int kh_b_count;
        public int kh_c_count;
        public int kh_d_count;
        public int kh_e_count;
        public int kh_dk_count_1;
        public int kh_dk_count_2;
        public int kh_dk_count_3;
        public int grzd_count;
        public int hdkh_count;
        public int zdkh_count;
    }
}
