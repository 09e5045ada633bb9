/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface that Retrofit turns into a
 * client at runtime. Each method posts to a path relative to the client's base URL and returns an
 * RxJava 2 Observable, except one that returns a Retrofit Call. With an Observable, nothing is
 * sent until someone subscribes. Most methods are form-encoded: each entry in the caller's map
 * becomes one form field. Two methods send multipart bodies, meaning named text parts plus an
 * array of file parts. Methods typed as ResponseBody hand back the raw body for the caller to
 * read, while bean-typed methods need the Retrofit instance to have a converter that can parse the
 * reply into that class.
 */
package manage.breathe.com.netService;

import io.reactivex.Observable;

import java.util.Map;

import manage.breathe.com.bean.AllBankJifenBean;
import manage.breathe.com.bean.AllBankQueryBean;
import manage.breathe.com.bean.BankCommentCountBean;
import manage.breathe.com.bean.BankKehuTongjiBean;
import manage.breathe.com.bean.BranchBankAndBranchPersonalBean;
import manage.breathe.com.bean.BranchBankCommentDetailBean;
import manage.breathe.com.bean.BranchBankJifenBean;
import manage.breathe.com.bean.BranchBankJifenDetailBean;
import manage.breathe.com.bean.BranchBankManageLearnDataBean;
import manage.breathe.com.bean.BranchBankWorkArrangeBean;
import manage.breathe.com.bean.BranchBankWorkHenjiBean;
import manage.breathe.com.bean.BranchBankerKehuDetailBean;
import manage.breathe.com.bean.BranchBankerUserManagerBean;
import manage.breathe.com.bean.CallManagerIndexBean;
import manage.breathe.com.bean.CallManagerLianListBean;
import manage.breathe.com.bean.CallManagerReviewBean;
import manage.breathe.com.bean.CallManagerReviewDetailBean;
import manage.breathe.com.bean.GetResetUserManageBean;
import manage.breathe.com.bean.HomeBean;
import manage.breathe.com.bean.HuoDongKeHuGroupBean;
import manage.breathe.com.bean.IndexRedDotBean;
import manage.breathe.com.bean.KehuCustomerCountBean;
import manage.breathe.com.bean.KehuDetailBean;
import manage.breathe.com.bean.KehuFollowDetailBean;
import manage.breathe.com.bean.KehuPhoneBean;
import manage.breathe.com.bean.LeaderKuiBean;
import manage.breathe.com.bean.LearnDataDetailBean;
import manage.breathe.com.bean.LoginBean;
import manage.breathe.com.bean.ManageLearnDataBean;
import manage.breathe.com.bean.ManagerWorkReviewDetailBean;
import manage.breathe.com.bean.MineActitityKeHuBean;
import manage.breathe.com.bean.MineReadCommentBean;
import manage.breathe.com.bean.MustWorkDetailBean;
import manage.breathe.com.bean.MustWorkMonthBean;
import manage.breathe.com.bean.MyKehulListBean;
import manage.breathe.com.bean.StudyDownloadFileBean;
import manage.breathe.com.bean.StudyFileInfoBean;
import manage.breathe.com.bean.StudyListBean;
import manage.breathe.com.bean.ToDayCallManagerBean;
import manage.breathe.com.bean.TodayCheckWorkWorkBean;
import manage.breathe.com.bean.TodayWorkArrangeBean;
import manage.breathe.com.bean.TotalBankLookKehuBean;
import manage.breathe.com.bean.TotalBankWorkHenjiBean;
import manage.breathe.com.bean.TwoManagerCheckBean;
import manage.breathe.com.bean.TwoMustWorkBean;
import manage.breathe.com.bean.TwoMustworkDetailBean;
import manage.breathe.com.bean.UserCallListBean;
import manage.breathe.com.bean.UserCommentListBean;
import manage.breathe.com.bean.UserJifenNoneDetailBean;
import manage.breathe.com.bean.UserListCommetBean;
import manage.breathe.com.bean.UserLookcommentCountBean;
import manage.breathe.com.bean.UserWorkArrangeBean;
import manage.breathe.com.bean.UserWorkArrangeDetailBean;
import manage.breathe.com.bean.UserWorkHenjiBean;
import manage.breathe.com.bean.UserWorkMustDetailBean;
import manage.breathe.com.bean.UserjifendetailBean;
import manage.breathe.com.bean.WorkNoCheckUserBean;
import manage.breathe.com.bean.WorkPlanReviewBean;
import manage.breathe.com.bean.WorkRedPointBean;
import manage.breathe.com.bean.ZhangHaoManagerBean;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Several paths are bound more than once under different result types, so the same server reply
 * can be read in different shapes: Study/get_study_file_info, kehu/kehu_info,
 * work/check_kehu_arrange_info and user/get_user_commment each appear twice, and manage/reset_user
 * appears three times. Changing the server's reply for one of these paths affects every method
 * bound to it. Retrofit rejects a null key or null value in a FieldMap with an
 * IllegalArgumentException, so callers must drop empty entries first. Adding an endpoint only
 * needs an annotated method here.
 */
public interface ApiService {
    //验证码登陆
    @FormUrlEncoded
    @POST("login/user_login")
    Observable<LoginBean> login(@FieldMap Map<String, String> map);

    //    -------------------------------android接口------------------------------------------
    //获取用户信息
    @FormUrlEncoded
    @POST("login/refresh_user")
    Observable<LoginBean> refreshMine(@FieldMap Map<String, String> map);

    //更改头像
    @Multipart
    @POST("user/set_headimg")
    Observable<ResponseBody> uploadImages(@PartMap Map<String, RequestBody> params,
                                          @Part MultipartBody.Part[] file);

    //修改密码
    @FormUrlEncoded
    @POST("user/set_pass")
    Observable<ResponseBody> alter_pwd(@FieldMap Map<String, String> map);

    //首页展示
    @FormUrlEncoded
    @POST("Index/index")
    Observable<HomeBean> index(@FieldMap Map<String, String> map);

    //首页文章阅读
    @FormUrlEncoded
    @POST("Index/read_content")
    Observable<ResponseBody> home_atrcile_look(@FieldMap Map<String, String> map);

    //学习资料显示
    @FormUrlEncoded
    @POST("Study/get_study_list")
    Observable<StudyListBean> study_list(@FieldMap Map<String, String> map);

    //下载资料获取信息
    @FormUrlEncoded
    @POST("Study/get_study_file_info")
    Observable<StudyDownloadFileBean> study_download(@FieldMap Map<String, String> map);

    //学习资料获取信息
    @FormUrlEncoded
    @POST("Study/get_study_file_info")
    Observable<StudyFileInfoBean> study_file_info(@FieldMap Map<String, String> map);

    //总行 总行管理员资料学习
    @FormUrlEncoded
    @POST("manage/study_data")
    Observable<ManageLearnDataBean> manage_learn_data(@FieldMap Map<String, String> map);

    //分行 总行管理员资料学习
    @FormUrlEncoded
    @POST("manage/bank_study_data")
    Observable<BranchBankManageLearnDataBean> branch_bank_manage_learn_data(@FieldMap Map<String, String> map);

    //用户资料学习详情
    @FormUrlEncoded
    @POST("manage/user_study_data")
    Observable<LearnDataDetailBean> person_bank_manage_learn_data(@FieldMap Map<String, String> map);

    //客户详情
    @FormUrlEncoded
    @POST("kehu/kehu_info")
    Observable<KehuDetailBean> kehu_detail_info(@FieldMap Map<String, String> map);

    //客户详情
    @FormUrlEncoded
    @POST("kehu/kehu_info")
    Call<KehuDetailBean> kehu_detail_call_info(@FieldMap Map<String, String> map);

    //个人构架 本部门最大权限 子级部门 最小部门
    @FormUrlEncoded
    @POST("manage/work_log")
    Observable<BranchBankAndBranchPersonalBean> branch_bank_and_branch_personal(@FieldMap Map<String, String> map);

    //总行 总分行管理员工作轨迹
    @FormUrlEncoded
    @POST("manage/work_arrange")
    Observable<BranchBankWorkArrangeBean> branch_bank_work_arrange(@FieldMap Map<String, String> map);

    //  身份页面
    @FormUrlEncoded
    @POST("user/set_sentence")
    Observable<ResponseBody> user_set_sentence(@FieldMap Map<String, String> map);

    //总行 分行员工列表
    @FormUrlEncoded
    @POST("manage/bank_account")
    Observable<ZhangHaoManagerBean> user_manager(@FieldMap Map<String, String> map);

    //总行 重置用户信息
    @FormUrlEncoded
    @POST("manage/reset_user")
    Observable<ResponseBody> reset_user_manage(@FieldMap Map<String, String> map);

    //重置用户
    @FormUrlEncoded
    @POST("manage/reset_user")
    Observable<ResponseBody> reset_user(@FieldMap Map<String, String> map);

    //帐号管理员，人员管理

    //总行 管理员查看客户
    @FormUrlEncoded
    @POST("manage/bank_kehu")
    Observable<AllBankQueryBean> all_bank_query(@FieldMap Map<String, String> map);

    //总行 管理员查看客户信息
    @FormUrlEncoded
    @POST("manage/user_kehu")
    Observable<BranchBankerKehuDetailBean> branch_banker_kehu_detail(@FieldMap Map<String, String> map);

    //分行 用户信息
    @FormUrlEncoded
    @POST("manage/user_account")
    Observable<BranchBankerUserManagerBean> branch_banker_user_manager(@FieldMap Map<String, String> map);

    //分行 用户工作记录
    @FormUrlEncoded
    @POST("manage/bank_work_arrange")
    Observable<UserWorkArrangeBean> user_work_arrange(@FieldMap Map<String, String> map);

    //分行 用户工作轨迹
    @FormUrlEncoded
    @POST("manage/user_work_arrange")
    Observable<UserWorkArrangeDetailBean> user_work_arrange_detail(@FieldMap Map<String, String> map);

    //总行 分行 用户资源 tongji
    @FormUrlEncoded
    @POST("manage/bank_kehu_tongji")
    Observable<BankKehuTongjiBean> bank_kehu_tongji(@FieldMap Map<String, String> map);

    //分行 用户工作记录
    @FormUrlEncoded
    @POST("manage/user_work_log")
    Observable<UserWorkHenjiBean> user_work_henji(@FieldMap Map<String, String> map);

    //分行 用户通话记录
    @FormUrlEncoded
    @POST("manage/bank_call_log")
    Observable<BranchBankWorkHenjiBean> branch_bank_call_henji(@FieldMap Map<String, String> map);

    //总行 分行 工作日志
    @FormUrlEncoded
    @POST("manage/bank_work_log")
    Observable<BranchBankWorkHenjiBean> branch_bank_work_henji(@FieldMap Map<String, String> map);

    //总行 总分行通话记录
    @FormUrlEncoded
    @POST("manage/call_log")
    Observable<TotalBankWorkHenjiBean> total_bank_call_henji(@FieldMap Map<String, String> map);

    //工作打卡
    @FormUrlEncoded
    @POST("work/index")
    Observable<CallManagerIndexBean> callMagerIndex(@FieldMap Map<String, String> map);

    //今日打卡查看
    @FormUrlEncoded
    @POST("work/today_check_work")
    Observable<TwoManagerCheckBean> two_manager_check(@FieldMap Map<String, String> map);

    //今日打卡
    @FormUrlEncoded
    @POST("work/check_today_work")
    Observable<ResponseBody> check_work(@FieldMap Map<String, String> map);
    //今日打卡

    @FormUrlEncoded
    @POST("work/today_check_work_work")
    Observable<TodayCheckWorkWorkBean> today_check_work_work(@FieldMap Map<String, String> map);

    //今日打卡 工作安排
    @FormUrlEncoded
    @POST("work/work_arrange")
    Observable<TodayWorkArrangeBean> today_work_arrange(@FieldMap Map<String, String> map);

    //今日通话安排
    @FormUrlEncoded
    @POST("work/kehu_arrange")
    Observable<ToDayCallManagerBean> today_call(@FieldMap Map<String, String> map);

    //今日工作安排------今日工作检查
    @FormUrlEncoded
    @POST("work/today_check_work_user")
    Observable<WorkNoCheckUserBean> work_no_check_user(@FieldMap Map<String, String> map);

    //今日工作检查多个评论
    @FormUrlEncoded
    @POST("work/check_today_work_pl")
    Observable<ResponseBody> user_check_more_choose_pl(@FieldMap Map<String, String> map);

    //通讯录
    @FormUrlEncoded
    @POST("kehu/get_kehu_arrange_info")
    Observable<KehuFollowDetailBean> kehu_follow_detail_info(@FieldMap Map<String, String> map);

    //通讯录----跟进评论
    @FormUrlEncoded
    @POST("work/answer_work_comment")
    Observable<ResponseBody> kehu_follow_reply(@FieldMap Map<String, String> map);

    //通讯录
    @FormUrlEncoded
    @POST("work/check_kehu_arrange_info")
    Observable<CallManagerLianListBean> callManagerReviewList(@FieldMap Map<String, String> map);

    //通讯录
    @FormUrlEncoded
    @POST("work/check_kehu_arrange")
    Observable<CallManagerReviewBean> callManagerReview(@FieldMap Map<String, String> map);

    //通讯录
    @FormUrlEncoded
    @POST("work/check_kehu_arrange_info")
    Observable<CallManagerReviewDetailBean> callManagerReviewDetail(@FieldMap Map<String, String> map);

    //   工作日志审核日历
    @FormUrlEncoded
    @POST("work/check_work")
    Observable<WorkPlanReviewBean> workPlanReview(@FieldMap Map<String, String> map);

    //    工作日志审核详情
    @FormUrlEncoded
    @POST("work/check_work_info")
    Observable<ManagerWorkReviewDetailBean> workPlanReviewDetail(@FieldMap Map<String, String> map);

//  工作

    //工作添加评论
    @FormUrlEncoded
    @POST("work/add_work_comment")
    Observable<ResponseBody> work_add_comment(@FieldMap Map<String, String> map);

    //查看评论个数
    @FormUrlEncoded
    @POST("user/get_user_comment_count")
    Observable<UserLookcommentCountBean> user_look_comment_count(@FieldMap Map<String, String> map);

    // 获取评论列表
    @FormUrlEncoded
    @POST("user/get_user_commment")
    Observable<UserCommentListBean> user_comment_list(@FieldMap Map<String, String> map);

    // 获取评论用户列表
    @FormUrlEncoded
    @POST("user/get_user_commment")
    Observable<UserListCommetBean> get_user_list_commet(@FieldMap Map<String, String> map);

    // 我的已读评论
    @FormUrlEncoded
    @POST("manage/read_comment")
    Observable<MineReadCommentBean> mine_read_comment(@FieldMap Map<String, String> map);

    //工作提交
    @FormUrlEncoded
    @POST("work/finish_work")
    Observable<ResponseBody> work_finish(@FieldMap Map<String, String> map);

    //必做工作提交
    @FormUrlEncoded
    @POST("work/finish_work_must")
    Observable<ResponseBody> finish_work_must(@FieldMap Map<String, String> map);

    //删除执行中工作
    @FormUrlEncoded
    @POST("work/del_user_work")
    Observable<ResponseBody> work_del_user(@FieldMap Map<String, String> map);

    //敲响工钟
    @FormUrlEncoded
    @POST("work/add_work")
    Observable<ResponseBody> add_work(@FieldMap Map<String, String> map);

    //敲响工钟
    @FormUrlEncoded
    @POST("work/add_work_must")
    Observable<ResponseBody> add_work_must(@FieldMap Map<String, String> map);

//    添加客户跟进安排
    @FormUrlEncoded
    @POST("kehu/add_kehu_arrange")
    Observable<ResponseBody> add_customer_arrange(@FieldMap Map<String, String> map);

//  添加客户
    @FormUrlEncoded
    @POST("kehu/add_kehu")
    Observable<ResponseBody> add_customer(@FieldMap Map<String, String> map);

    //完成客户跟进安排（带附件）
    @Multipart
    @POST("kehu/finish_kehu_arrange")
    Observable<ResponseBody> add_kehu_record(@PartMap Map<String, RequestBody> params,
                                             @Part MultipartBody.Part[] file);

    //必做工作提交
    @FormUrlEncoded
    @POST("work/pub_work_must")
    Observable<ResponseBody> must_work_send(@FieldMap Map<String, String> map);

    //必做工作提交
    @FormUrlEncoded
    @POST("work/pub_work_must")
    Observable<ResponseBody> send_user_must(@FieldMap Map<String, String> map);

    //必做工作获取月份
    @FormUrlEncoded
    @POST("work/get_user_work_must_month")
    Observable<MustWorkMonthBean> user_work_must_month(@FieldMap Map<String, String> map);

    //必做工作获取月份总行分行必做
    @FormUrlEncoded
    @POST("work/user_work_must_month")
    Observable<MustWorkMonthBean> total_or_brnach_must_work_month(@FieldMap Map<String, String> map);

    //必做工作获取月份分行用户
    @FormUrlEncoded
    @POST("work/bank_work_must_month")
    Observable<MustWorkMonthBean> brnach_must_work_month(@FieldMap Map<String, String> map);

    //  个人必做详情
    @FormUrlEncoded
    @POST("work/user_work_must_info")
    Observable<UserWorkMustDetailBean> user_work_must_detail(@FieldMap Map<String, String> map);

//    2个必做工作获取信息
    @FormUrlEncoded
    @POST("work/get_user_work_must")
    Observable<TwoMustWorkBean> two_must_work(@FieldMap Map<String, String> page);

    //  2个必做详情信息
    @FormUrlEncoded
    @POST("work/work_must_info")
    Observable<TwoMustworkDetailBean> two_must_work_detail(@FieldMap Map<String, String> map);

    //  大众必做详情，分行执行中详情，运营详情
    @FormUrlEncoded
    @POST("work/user_work_must")
    Observable<MustWorkDetailBean> must_work_detail(@FieldMap Map<String, String> map);

    //  运营被评论
    @FormUrlEncoded
    @POST("work/user_work_must_run")
    Observable<TwoMustWorkBean> work_must_look_run(@FieldMap Map<String, String> page);

    //分行评论数量
    @FormUrlEncoded
    @POST("manage/bank_comment_count")
    Observable<BankCommentCountBean> bank_comment_count(@FieldMap Map<String, String> page);

    //必做评论列表
    @FormUrlEncoded
    @POST("manage/bank_comment")
    Observable<BranchBankCommentDetailBean> branch_bank_comment_detail(@FieldMap Map<String, String> page);

    //客户页面
    @FormUrlEncoded
    @POST("kehu/my_kehu_list")
    Observable<MyKehulListBean> my_customer_List(@FieldMap Map<String, String> page);

    //总行通讯录跟进数量获取
    @FormUrlEncoded
    @POST("manage/kehu_tongji")
    Observable<TotalBankLookKehuBean> main_manage_bank_kehu(@FieldMap Map<String, String> map);

    //删除我的重点关注客户
    @FormUrlEncoded
    @POST("kehu/del_my_keynote_kehu")
    Observable<ResponseBody> kehu_del_important(@FieldMap Map<String, String> page);

    //我的活动客户
    @FormUrlEncoded
    @POST("kehu/my_activities_kehu")
    Observable<MineActitityKeHuBean> mine_activitity_kehu(@FieldMap Map<String, String> page);

    //获取设置分组
    @FormUrlEncoded
    @POST("kehu/get_kehu_group")
    Observable<HuoDongKeHuGroupBean> get_kehu_group(@FieldMap Map<String, String> page);

//    设置 删除
    @FormUrlEncoded
    @POST("kehu/set_kehu_group")
    Observable<ResponseBody> add_or_delete_group(@FieldMap Map<String, String> page);

//   重置用户信息
    @FormUrlEncoded
    @POST("manage/reset_user")
    Observable<GetResetUserManageBean> get_reset_user_manage(@FieldMap Map<String, String> page);
//  删除活动
    @FormUrlEncoded
    @POST("kehu/del_my_activities_kehu")
    Observable<ResponseBody> kehu_dele_huodong(@FieldMap Map<String, String> page);

//    编辑客户
    @FormUrlEncoded
    @POST("kehu/edit_kehu")
    Observable<ResponseBody> kehu_edit_detail(@FieldMap Map<String, String> page);

    //   设置角色次否
    @FormUrlEncoded
    @POST("kehu/set_kehu_role")
    Observable<ResponseBody> set_kehu_role(@FieldMap Map<String, String> page);
//    客户数量
    @FormUrlEncoded
    @POST("kehu/get_kehu_count")
    Observable<KehuCustomerCountBean> kehu_customer_count(@FieldMap Map<String, String> page);

    // 预约 所有客户
    @FormUrlEncoded
    @POST("kehu/set_kehu_phone")
    Observable<KehuPhoneBean> kehu_phone(@FieldMap Map<String, String> page);

    //    分行高级用户 个人信息
    @FormUrlEncoded
    @POST("user/get_user_check_info")
    Observable<LeaderKuiBean> leader_kui(@FieldMap Map<String, String> page);

//    用户积分信息
    @FormUrlEncoded
    @POST("jifen/user_jifen_info")
    Observable<UserJifenNoneDetailBean> user_jifen_none_detail(@FieldMap Map<String, String> page);

//    用户通话日志

    @FormUrlEncoded
    @POST("manage/user_call_list")
    Observable<UserCallListBean> user_call_list(@FieldMap Map<String, String> page);

    //    校验密码
    @FormUrlEncoded
    @POST("user/check_password")
    Observable<ResponseBody> user_check_password(@FieldMap Map<String, String> page);

//    分行积分排名
    @FormUrlEncoded
    @POST("jifen/bank_jifen_sort")
    Observable<AllBankJifenBean> all_bank_jifen(@FieldMap Map<String, String> page);

//    分行积分
    @FormUrlEncoded
    @POST("jifen/bank_jifen")
    Observable<BranchBankJifenBean> branch_bank_jifen(@FieldMap Map<String, String> page);

    //    分行积分明细
    @FormUrlEncoded
    @POST("jifen/bank_jifen_log")
    Observable<BranchBankJifenDetailBean> branch_bank_jifen_detail(@FieldMap Map<String, String> page);

    //    用户积分明细
    @FormUrlEncoded
    @POST("jifen/user_jifen_log")
    Observable<UserjifendetailBean> user_jifen_detail(@FieldMap Map<String, String> page);

    //首页图标红点
    @FormUrlEncoded
    @POST("index/icon_reddot")
    Observable<IndexRedDotBean> index_red_dot(@FieldMap Map<String, String> page);

    // 意见反馈
    @FormUrlEncoded
    @POST("index/feedback")
    Observable<ResponseBody> idea_kui(@FieldMap Map<String, String> page);

    // 工作检查红点获取 /user/get_work_status
    @FormUrlEncoded
    @POST("user/get_work_status")
    Observable<WorkRedPointBean> work_red_point(@FieldMap Map<String, String> page);
}
