/*
 * Holds the string constants for the app's server API: an app secret key, a base URL, and relative
 * endpoint paths grouped by their first segment (login, manage, kehu, jifen, work, user, Index,
 * Study). Only net_url_jifen is joined with BASE_URL here; the two agreement pages are absolute
 * and the other paths carry no host. NetWork.doPost uses SECRETKEY as the AES key when it encrypts
 * the concatenated form values. All fields are static final, so BASE_URL reads the
 * breathe.base_url system property once when the class loads, and setting the property later has
 * no effect.
 */
package manage.breathe.com.net;

/**
 * Some names share one path, so they reach the same endpoint: send_user_must and must_work_send,
 * study_file_info and study_list_download_file, user_comment_list and get_user_list_commet, and
 * manager_reset_user and reset_user_manage.
 */
public class HttpUrlTool<锁屏验证密码> {
    //APP秘钥
    public static final String SECRETKEY="YOUR_SECRET_KEY";
    /*
    常用的地址
    */
public static final String BASE_URL=System.getProperty("breathe.base_url", "http://203.0.113.11:10080/index.php/api/");


    //排名 网址
    public static final String net_url_jifen=BASE_URL+"web/jifen_rule";
/*
*  用户登录
*/
   //用户登录
    public static final String Login="login/user_login";
//刷新个人信息
    public static final String Mine_refresh="login/refresh_user";
    //分行用户账号管理
    public static final String branch_banker_user_manager="manage/user_account";
    //修改用户权限
    public static final String set_kehu_role="kehu/set_kehu_role";
    //修改用户手机号
    public static final String set_kehu_phone="kehu/set_kehu_phone";
    //总行  分行一级管理  的 用户账号管理
    public static final String User_manager="manage/bank_account";
    //时间安排
    public static final String user_work_arrange="manage/bank_work_arrange";
    //工作和记
    public static final String branch_bank_work_henji="manage/bank_work_log";
    //个人用户 工作和记
    public static final String user_work_henji="manage/user_work_log";
    //电话和记
    public static final String branch_bank_call_henji="manage/bank_call_log";

    //分行总行  查看 个人用户的 时间安排
    public static final String branch_bank_work_arrange="manage/work_arrange";

    //分行、支行用户登录之后  查看个人用户的 工作||电话 和记
    public static final String branch_bank_and_branch_personal="manage/work_log";

//分行 查看评论列表
    public static final String branch_bank_comment_detail="manage/bank_comment";

//分行回收利润排行
    public static final String branch_bank_jifen="jifen/bank_jifen";


    //分行客户详情
    public static final String branch_banker_kehu_detail="manage/user_kehu";

//基本档案   删除用户档案中的客户
    public static final String kehu_dele_huodong="kehu/del_my_activities_kehu";
    //基本档案   删除重要用户档案中的客户
    public static final String kehu_del_important="kehu/del_my_keynote_kehu";
//低分行 重置用户（如：丢手机）
    public static final String manager_reset_user="manage/reset_user";
    //分行积分详细
    public static final String branch_bank_jifen_detail="jifen/bank_jifen_log";
    //个人积分详细
    public static final String user_jifen_detail="jifen/user_jifen_log";
    //总行一级、分行二级 积分排名
    public static final String all_bank_jifen="jifen/bank_jifen_sort";

    //查看评论详细
    public static final String user_comment_list="user/get_user_commment";
    //查看总行积分详细
    public static final String user_jifen_none_detail="jifen/user_jifen_info";
    /**
     * Path in the index group for icon red dots, separate from work_red_point, which sits under
     * user/get_work_status.
     */
    public static final String index_red_dot="index/icon_reddot";

      //我的客户 搜索
    public static final String get_kehu_group="kehu/get_kehu_group";


/*
考核 排名
 */
    //总行 分行一级|| 二级 用户审核 内容
    public static final String work_plan_review="work/check_work";
//总行 分行一级|| 二级 用户审核 内容 详细
    public static final String work_plan_review_detail="work/check_work_info";
    //分行 二级审核中未审核用户
    public static final String work_no_check_user="work/today_check_work_user";
    //总行 分行一级 二级 用户 查看选择的今天  取消审核中用户
    public static final String work_del_user="work/del_user_work";
//分行二级  领导审批
    public static final String user_check_more_choose_pl="work/check_today_work_pl";

//总行 查看自己上个月的审核详细
    public static final String user_work_must_month="work/get_user_work_must_month";
//分行 查看自己上个月的审核详细
    public static final String brnach_must_work_month="work/bank_work_must_month";


    /*
  工作
   */
//添加工作计划
    public static final String Add_work="work/add_work";
//必做工作安排
    public static final String add_work_must="work/add_work_must";
//添加必做工作
    public static final String send_user_must="work/pub_work_must";
    /**
     * Same value as send_user_must ("work/pub_work_must"), so changing one path without the other
     * makes the two names point to different endpoints.
     */
    public static final String must_work_send="work/pub_work_must";
//必做工作完成
    public static final String finish_work_must="work/finish_work_must";
//点击工作计划详情接口
    public static final String Work_Finish="work/finish_work";
//获取工作计划审核详情
    public static final String two_must_work_detail="work/work_must_info";
    /**
     * Differs from user_work_must_month ("work/get_user_work_must_month") only by the missing
     * _month suffix, so the two are distinct endpoints.
     */
    public static final String two_must_work="work/get_user_work_must";
/*
  首页
 */

    public static final String must_work_detail="work/user_work_must";
    /**
     * Same path as must_work_detail plus a _run suffix ("work/user_work_must" becomes
     * "work/user_work_must_run").
     */
    public static final String work_must_look_run="work/user_work_must_run";
//    首页 轮播
    public static final String Home_Index="Index/index";
//首页 总行和分行用户查看最近点赞情况
    public static final String Call_Manager_Index="work/index";


/*
*
* 校验 密码 接口
*
* */
    public static final String user_check_password="user/check_password";

/*
 修改 密码
 */
    public static final String alter_pwd="user/set_pass";


    /*
   内部工作  总行变彪做的内容 安排接口
   */
//总行用户今日工作审核 个人完成情况
    public static final String two_manager_check="work/today_check_work";
    /**
     * Sits in the user group, not the work group, even though it reports work status.
     */
    public static final String work_red_point="user/get_work_status";



//今日提交工作安排
    public static final String today_work_arrange="work/work_arrange";
/*
审核  总行 手机客户  审核客户详情
 */
//真正 总行的审核
    public static final String check_work="work/check_today_work";

//今日提交工作
    public static final String toDay_call_manager="work/kehu_arrange";

    
    /*
      个人资料修改内容
     */
    //修改头像
    public static final String changeIcon="user/set_headimg";
    //修改个人的资料
    public static final String user_set_sentence="user/set_sentence";
    /*
      总行 二级领导审核今日领导审核      手机客户  电话（领导查看的）
     */
//获取选择的今天  供领导审批
    public static final String call_manager_review_detail="work/check_kehu_arrange_info";


//审批 情况提交
    public static final String call_manager_review="work/check_kehu_arrange";
//二级   个人所有的今日领导审批
public static final String leader_kui="user/get_user_check_info";

    /**
     * Per-user counterpart of two_must_work_detail: "work/user_work_must_info" versus
     * "work/work_must_info".
     */
    public static final String user_work_must_detail="work/user_work_must_info";
/*
Study   学习资料
 */
    public static final String study_list="Study/get_study_list";
//点击文件标题 获取文件详情
    public static final String study_file_info="Study/get_study_file_info";
//用户下载
    public static final String study_list_download_file="Study/get_study_file_info";
//查看 主页 文章
    public static final String home_atrcile_look="Index/read_content";

    /**
     * User-level comment count; bank_comment_count below is the manage-group counterpart.
     */
    public static final String user_look_comment_count="user/get_user_comment_count";

    /**
     * Manage-group comment count, paired with user_look_comment_count above.
     */
    public static final String bank_comment_count="manage/bank_comment_count";
//读取评论内容
    public static final String mine_read_comment="manage/read_comment";
    /**
     * One of three study-data paths: bank_study_data here, user_study_data next, and study_data in
     * manage_learn_data.
     */
    public static final String branch_bank_manage_learn_data="manage/bank_study_data";
    /**
     * Per-user study data, the user-level sibling of bank_study_data.
     */
    public static final String person_bank_manage_learn_data="manage/user_study_data";
    //总行学习资料要掌握
    public static final String manage_learn_data="manage/study_data";
//总行统计分行
    public static final String main_manage_bank_kehu="manage/kehu_tongji";
//总行/分行 查看 分行/支行资料
    public static final String bank_kehu_tongji="manage/bank_kehu_tongji";
//    分行 管理   查询所有分行
    public static final String all_bank_query="manage/bank_kehu";
    //必做行程
    public static final String today_check_work_work="work/today_check_work_work";


    /*
   客户2.0
    */

//点赞客户统计列表
    public static final String kehu_customer_count="kehu/get_kehu_count";
//我的客户/我的客户 列表
    public static final String my_customer_List="kehu/my_kehu_list";
//查看某个用户客户列表（总行/分行）
    public static final String user_call_list="manage/user_call_list";

//查看某个用户所属分行所有客户
    public static final String total_bank_call_henji="manage/call_log";

    /*
  他人
   */
//  获取他人
    public static  final String get_user_list_commet="user/get_user_commment";

/*
系统设置 重置审核
 */

//获取审核情况及历史记录 重置审核记录
    public static  final String reset_user_manage="manage/reset_user";

    /*
   * 客户二期
    */
//我的客户 客户详情接口
    public static final String kehu_detail_info="kehu/kehu_info";

    /**
     * Lives under work/, not kehu/, despite its name; work_add_comment on the next constant is its
     * sibling in the same group.
     */
    public static final String kehu_follow_reply="work/answer_work_comment";

    /**
     * Adds a work comment; kehu_follow_reply answers one through work/answer_work_comment.
     */
    public static final String work_add_comment="work/add_work_comment";

    /*
       * 添加跟进/跟进记录
        */
    public static final String kehu_follow_detail_info="kehu/get_kehu_arrange_info";

    /**
     * Finishes a kehu arrangement, the write side of kehu_follow_detail_info
     * (kehu/get_kehu_arrange_info).
     */
    public static final String add_kehu_record="kehu/finish_kehu_arrange";
    /*
      * 添加客户到组
       */
    public static final String add_or_delete_group="kehu/set_kehu_group";
    /*
     * 编辑客户信息：
     *
     */
    public static final String kehu_edit_detail="kehu/edit_kehu";
    /*
      * 添加客户：
       */
    public static final String add_customer="kehu/add_kehu";
    /**
     * Adds a kehu arrangement; add_kehu_record finishes one through kehu/finish_kehu_arrange.
     */
    public static final String add_customer_arrange="kehu/add_kehu_arrange";
    /**
     * Holds the path manage/user_work_arrange, while the constant named user_work_arrange holds
     * manage/bank_work_arrange, so pick by path rather than by name.
     */
    public static final String user_work_arrange_detail="manage/user_work_arrange";
    /**
     * List path matching kehu_dele_huodong, which deletes through kehu/del_my_activities_kehu.
     */
    public static final String mine_activitity_kehu="kehu/my_activities_kehu";

    /*
      * 意见反馈
       */
    public static final String idea_kui="index/feedback";


    /**
     * Differs from user_work_must_month only by the get_ prefix ("work/get_user_work_must_month"),
     * so the two are separate endpoints.
     */
    public static final String total_or_brnach_must_work_month="work/user_work_must_month";

//    服务协议
    public static final String server_xie_yi="http://app.example/index.php/index/agreement/fwxy";
//    用户隐私政策
    public static final String yin_si_policy="http://app.example/index.php/index/Agreement/ysxy";


}
