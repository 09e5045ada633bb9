/*
 * Wraps each backend request of the app in a static method that takes the request parameters and
 * an RxJava Observer, and returns nothing. Every method follows the same path: get the service
 * from RetrofitUtils.getApiServiceNormal(), call one endpoint method with the arguments, subscribe
 * on Schedulers.io(), observe on the Android main thread, then subscribe the caller's Observer.
 * The class holds no state and keeps no reference to a request. Results, errors and the Disposable
 * reach the caller only through the Observer, so cancelling a request is the caller's job. Most
 * methods send a String map; the two upload methods send RequestBody fields plus multipart file
 * parts.
 */
package manage.breathe.com.request;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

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
import manage.breathe.com.retrofit.RetrofitUtils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * 网络请求
 * 统一异步
 */
public class RequestUtils {
    /**
     * 登录
     */
    public static void Login(Map<String, String> map, Observer<LoginBean> consumer) {
        // The caller's map goes to the service unchanged; the LoginBean reaches onNext on the main
        // thread, and a failed request reaches onError there instead.
        RetrofitUtils
                .getApiServiceNormal()
                .login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 更新我的界面信息
     */
    public static void refreshMine(Map<String, String> map, Observer<LoginBean> consumer) {
        // Yields the same LoginBean type as Login, so one parsing path on the mine screen can
        // handle both the login result and this refresh.
        RetrofitUtils
                .getApiServiceNormal()
                .refreshMine(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页
     */
    public static void index(Map<String, String> map, Observer<HomeBean> consumer) {
        // observeOn is the last operator before subscribe, so the observer can update views
        // directly in onNext without posting to the UI thread, even if index is called from a
        // background thread.
        RetrofitUtils
                .getApiServiceNormal()
                .index(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * call客服管理首页
     */
    public static void callMagerIndex(Map<String, String> map, Observer<CallManagerIndexBean> consumer) {
        // The observer's onSubscribe receives the Disposable; a screen should keep and dispose it
        // when it is destroyed, because nothing here cancels the request or drops a late callback.
        RetrofitUtils
                .getApiServiceNormal()
                .callMagerIndex(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 添加工作计划
     */
    public static void add_Work(Map<String, String> map, Observer<ResponseBody> consumer) {
        // The wrapper is named add_Work but calls the service's lowercase add_work; the reply is a
        // raw ResponseBody that the observer must read and parse itself.
        RetrofitUtils
                .getApiServiceNormal()
                .add_work(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 完成工作计划
     */
    public static void work_finish(Map<String, String> map, Observer<ResponseBody> consumer) {
        // An OkHttp ResponseBody can be read only once, so the observer should consume it a single
        // time, for example with string(), which also closes it.
        RetrofitUtils
                .getApiServiceNormal()
                .work_finish(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 直线主管查看工作落实情况接口
     */
    public static void workManagerReview(Map<String, String> map, Observer<WorkPlanReviewBean> consumer) {
        // Calls the same workPlanReview service method as workPlanReview further down, so both
        // wrappers send the same request and deliver the same bean type.
        RetrofitUtils
                .getApiServiceNormal()
                .workPlanReview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 学习资料
     */
    public static void study_list(Map<String, String> map, Observer<StudyListBean> consumer) {
        // The request starts as soon as subscribe runs; nothing here caches or deduplicates, so
        // two calls with the same map send two requests.
        RetrofitUtils
                .getApiServiceNormal()
                .study_list(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 直线主管查看工作落实情况接口详情
     */
    public static void workManagerReviewDetail(Map<String, String> map, Observer<ManagerWorkReviewDetailBean> consumer) {
        // Despite the wrapper's name this calls workPlanReviewDetail, the detail counterpart of
        // the request sent by workManagerReview.
        RetrofitUtils
                .getApiServiceNormal()
                .workPlanReviewDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * call客服管理首页 通测查看3-5
     * 用户通测大于5条
     * 直线主管call客服管理通测查看
     */
    public static void callManagerReview(Map<String, String> map, Observer<CallManagerReviewBean> consumer) {
        // No default or shared fields are added in this class; every parameter the endpoint needs
        // must already be in the map the caller builds.
        RetrofitUtils
                .getApiServiceNormal()
                .callManagerReview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * call客服管理首页 通测查看3-5详情
     * 用户通测大于5条
     * 直线主管call客服管理通测查看
     */
    public static void callManagerReviewDetail(Map<String, String> map, Observer<CallManagerReviewDetailBean> consumer) {
        // Detail counterpart of callManagerReview; the observer receives a
        // CallManagerReviewDetailBean on the main thread.
        RetrofitUtils
                .getApiServiceNormal()
                .callManagerReviewDetail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * call客服管理首页 联系
     */
    public static void call_lianxi_list(Map<String, String> map, Observer<CallManagerLianListBean> consumer) {
        // The names differ here: call_lianxi_list sends the service's callManagerReviewList and
        // yields a CallManagerLianListBean.
        RetrofitUtils
                .getApiServiceNormal()
                .callManagerReviewList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 今日call客服管理
     */
    public static void todayCallManager(Map<String, String> map, Observer<ToDayCallManagerBean> consumer) {
        // Forwards to the service's today_call method; threading is the same as in every other
        // wrapper, so the ToDayCallManagerBean lands on the main thread.
        RetrofitUtils
                .getApiServiceNormal()
                .today_call(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 学习资料 下载文件
     */
    public static void studyDownLoadFile(Map<String, String> map, Observer<StudyDownloadFileBean> consumer) {
        // Despite the word download, the observer gets a parsed StudyDownloadFileBean, not a raw
        // ResponseBody stream of file bytes.
        RetrofitUtils
                .getApiServiceNormal()
                .study_download(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 添加客户
     */
    public static void addCustomer(Map<String, String> map, Observer<ResponseBody> consumer) {
        // The reply to add_customer is an unparsed ResponseBody, so any success flag the server
        // writes into the body has to be checked by the observer.
        RetrofitUtils
                .getApiServiceNormal()
                .add_customer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面管户界面
     */
    public static void user_manager(Map<String, String> map, Observer<ZhangHaoManagerBean> consumer) {
        // The service method runs on the calling thread when this line is evaluated; only the
        // subscription is moved to the io scheduler by subscribeOn.
        RetrofitUtils
                .getApiServiceNormal()
                .user_manager(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 银行已读点评条数
     */
    public static void bank_comment_count(Map<String, String> map, Observer<BankCommentCountBean> consumer) {
        // Yields a BankCommentCountBean; the count shown on the mine screen comes from that bean
        // as delivered in onNext.
        RetrofitUtils
                .getApiServiceNormal()
                .bank_comment_count(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面支行客服管理界面
     */
    public static void branch_banker_user_manager(Map<String, String> map, Observer<BranchBankerUserManagerBean> consumer) {
        // Same chain as the others; an exception thrown inside the observer's onNext on the main
        // thread is not caught here.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_banker_user_manager(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 我的界面全行信息
     */
    public static void all_bank_query(Map<String, String> map, Observer<AllBankQueryBean> consumer) {
        // Whole-bank query for the mine screen; the AllBankQueryBean arrives on the main thread
        // like every other result in this class.
        RetrofitUtils
                .getApiServiceNormal()
                .all_bank_query(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 恢复用户交接规则
     */
    public static void reset_user(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Returns a raw ResponseBody; this call and reset_user_manage hit different service
        // methods, so a caller must pick the one matching its action.
        RetrofitUtils
                .getApiServiceNormal()
                .reset_user(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面支行客服管户详情
     */
    public static void branch_banker_kehu_detail(Map<String, String> map, Observer<BranchBankerKehuDetailBean> consumer) {
        // Detail counterpart of branch_banker_user_manager, delivering a
        // BranchBankerKehuDetailBean to the observer.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_banker_kehu_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面用户call客户接口
     */
    public static void user_call_list(Map<String, String> map, Observer<UserCallListBean> consumer) {
        // The UserCallListBean arrives in onNext; if the request fails, onError is called instead
        // and onNext is not.
        RetrofitUtils
                .getApiServiceNormal()
                .user_call_list(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 个人/支行用户接口
     */
    public static void branch_bank_and_branch_personal(Map<String, String> map, Observer<BranchBankAndBranchPersonalBean> consumer) {
        // One endpoint serves both the personal and branch views; any choice between them has to
        // travel in the map, since this method adds nothing.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_bank_and_branch_personal(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 支行工作
     */
    public static void branch_bank_work_henji(Map<String, String> map, Observer<BranchBankWorkHenjiBean> consumer) {
        // Shares the BranchBankWorkHenjiBean result type with branch_bank_call_henji, so one
        // adapter or parser can serve both screens.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_bank_work_henji(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 支行call
     */
    public static void branch_bank_call_henji(Map<String, String> map, Observer<BranchBankWorkHenjiBean> consumer) {
        // Sends branch_bank_call_henji but parses into the same BranchBankWorkHenjiBean used by
        // the branch work call above.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_bank_call_henji(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 总行call
     */
    public static void total_bank_call_henji(Map<String, String> map, Observer<TotalBankWorkHenjiBean> consumer) {
        // Head-office counterpart of the branch call request, delivering a TotalBankWorkHenjiBean
        // instead of the branch bean.
        RetrofitUtils
                .getApiServiceNormal()
                .total_bank_call_henji(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 个人工作/支行工作直线主管显示
     */
    public static void user_work_henji(Map<String, String> map, Observer<UserWorkHenjiBean> consumer) {
        // Yields a UserWorkHenjiBean; the subscription starts on the io scheduler, so this can be
        // called from the main thread without blocking it.
        RetrofitUtils
                .getApiServiceNormal()
                .user_work_henji(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * * 我的界面 支行工作直线主管显示
     */
    public static void branch_bank_work_arrange(Map<String, String> map, Observer<BranchBankWorkArrangeBean> consumer) {
        // Branch-level work arrangement, paired with user_work_arrange below for the personal
        // level and its detail call.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_bank_work_arrange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 我的界面 个人工作直线主管显示
     */
    public static void user_work_arrange(Map<String, String> map, Observer<UserWorkArrangeBean> consumer) {
        // Personal work arrangement list; user_work_arrange_detail fetches the detail for an entry
        // chosen from this result.
        RetrofitUtils
                .getApiServiceNormal()
                .user_work_arrange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 我的界面 个人工作直线主管工作安排详情
     */
    public static void user_work_arrange_detail(Map<String, String> map, Observer<UserWorkArrangeDetailBean> consumer) {
        // Detail counterpart of user_work_arrange; whatever identifies the entry must be put in
        // the map by the caller.
        RetrofitUtils
                .getApiServiceNormal()
                .user_work_arrange_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 我的已读点评列表
     */
    public static void mine_read_comment(Map<String, String> map, Observer<MineReadCommentBean> consumer) {
        // Read-comment list for the mine screen; the MineReadCommentBean reaches the observer on
        // the main thread.
        RetrofitUtils
                .getApiServiceNormal()
                .mine_read_comment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 上传图片文件
     */
    public static void uploadImages(Map<String, RequestBody> params, MultipartBody.Part[] parts, Observer<ResponseBody> consumer) {
        // Multipart upload: params carries text fields as RequestBody values and parts carries the
        // file parts, both passed to uploadImages unchanged.
        RetrofitUtils.getApiServiceNormal()
                .uploadImages(params, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 修改密码
     */
    public static void alter_pwd(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Password change with a raw ResponseBody reply, so whether the change succeeded has to be
        // read from the body by the observer.
        RetrofitUtils
                .getApiServiceNormal()
                .alter_pwd(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 支行个人点评详情
     */
    public static void branch_bank_comment_detail(Map<String, String> map, Observer<BranchBankCommentDetailBean> consumer) {
        // Yields a BranchBankCommentDetailBean; like every wrapper here it returns void, so the
        // result is available only through the observer.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_bank_comment_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 学习资料直线主管显示
     */
    public static void manage_learn_data(Map<String, String> map, Observer<ManageLearnDataBean> consumer) {
        // Study material view for a manager, with branch_bank_manage_learn_data and
        // person_bank_manage_learn_data giving the branch list and the names list.
        RetrofitUtils
                .getApiServiceNormal()
                .manage_learn_data(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 我的界面 支行学习资料直线主管列表显示
     */
    public static void branch_bank_manage_learn_data(Map<String, String> map, Observer<BranchBankManageLearnDataBean> consumer) {
        // Branch list of study data, delivered as a BranchBankManageLearnDataBean on the main
        // thread.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_bank_manage_learn_data(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 支行直线主管查看学习  人员名字列表
     */
    public static void person_bank_manage_learn_data(Map<String, String> map, Observer<LearnDataDetailBean> consumer) {
        // The names list comes back as a LearnDataDetailBean, a type that differs from this
        // method's name.
        RetrofitUtils
                .getApiServiceNormal()
                .person_bank_manage_learn_data(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 点评
     */
    public static void work_add_comment(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Posting a comment returns only a raw ResponseBody, so a screen wanting the new comment
        // shown has to refresh with one of the list calls.
        RetrofitUtils
                .getApiServiceNormal()
                .work_add_comment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 进行休假
     */
    public static void reset_user_manage(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Despite its name, this leave action sends reset_user_manage, a different service method
        // from reset_user above.
        RetrofitUtils
                .getApiServiceNormal()
                .reset_user_manage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 查看支行用户是否到期，恢复交接规则弹窗
     */
    public static void get_reset_user_manage(Map<String, String> map, Observer<GetResetUserManageBean> consumer) {
        // Yields a GetResetUserManageBean that the caller can use to decide whether to show the
        // dialog before calling reset_user.
        RetrofitUtils
                .getApiServiceNormal()
                .get_reset_user_manage(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 查看工作计划
     */
    public static void workPlanReview(Map<String, String> map, Observer<WorkPlanReviewBean> consumer) {
        // Sends the same workPlanReview request as workManagerReview; both methods can be used
        // interchangeably by callers.
        RetrofitUtils
                .getApiServiceNormal()
                .workPlanReview(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页 安排工作必做
     */
    public static void add_work_must(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Creates a must-do work item and returns a raw ResponseBody; the observer reads and
        // closes the body once.
        RetrofitUtils
                .getApiServiceNormal()
                .add_work_must(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 客户管理我的客户列表
     */
    public static void my_customer_List(Map<String, String> map, Observer<MyKehulListBean> consumer) {
        // Customer list; the MyKehulListBean type name is kept as declared in the bean package.
        RetrofitUtils
                .getApiServiceNormal()
                .my_customer_List(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 客户管理客户详情基础信息
     */
    public static void kehu_detail_info(Map<String, String> map, Observer<KehuDetailBean> consumer) {
        // Basic customer detail, paired with kehu_follow_detail_info, which loads the follow
        // section separately.
        RetrofitUtils
                .getApiServiceNormal()
                .kehu_detail_info(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 客户管理客户详情关注
     */
    public static void kehu_follow_detail_info(Map<String, String> map, Observer<KehuFollowDetailBean> consumer) {
        // Follow detail for a customer; kehu_follow_reply posts a reply to it and returns a raw
        // body.
        RetrofitUtils
                .getApiServiceNormal()
                .kehu_follow_detail_info(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 客户管理客户详回复
     */
    public static void kehu_follow_reply(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Reply with a raw ResponseBody result; the follow detail must be fetched again to show
        // the new reply.
        RetrofitUtils
                .getApiServiceNormal()
                .kehu_follow_reply(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 客户管理客户详添加痕迹
     */
    public static void add_kehu_record(Map<String, RequestBody> params, MultipartBody.Part[] parts, Observer<ResponseBody> consumer) {
        // Second multipart upload in the class: text fields and file parts go to add_kehu_record
        // unchanged, as in uploadImages.
        RetrofitUtils
                .getApiServiceNormal()
                .add_kehu_record(params, parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }



    /**
     * 客户管理客户详情添加编辑痕迹
     */
    public static void kehu_edit_detail(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Edit-record request with a String map, unlike add_kehu_record, which needs multipart
        // parts.
        RetrofitUtils
                .getApiServiceNormal()
                .kehu_edit_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页 工作安排
     */
    public static void today_work_arrange(Map<String, String> map, Observer<TodayWorkArrangeBean> consumer) {
        // Today's work arrangement for the home screen, delivered as a TodayWorkArrangeBean on the
        // main thread.
        RetrofitUtils
                .getApiServiceNormal()
                .today_work_arrange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页必做实现详情
     */
    public static void must_work_detail(Map<String, String> map, Observer<MustWorkDetailBean> consumer) {
        // Must-do detail; the map has to identify the item, since nothing is added to it in this
        // class.
        RetrofitUtils
                .getApiServiceNormal()
                .must_work_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 两级用户的截图查看
     */
    public static void two_manager_check(Map<String, String> map, Observer<TwoManagerCheckBean> consumer) {
        // Screenshot review for two-level users, delivered as a TwoManagerCheckBean.
        RetrofitUtils
                .getApiServiceNormal()
                .two_manager_check(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》查看 检查工作情况 接口
     */
    public static void check_work(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Records a work check and returns a raw ResponseBody rather than a parsed bean.
        RetrofitUtils
                .getApiServiceNormal()
                .check_work(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》第一次：我的界面查看支行积分
     */
    public static void branch_bank_jifen(Map<String, String> map, Observer<BranchBankJifenBean> consumer) {
        // Branch points summary, with branch_bank_jifen_detail for one entry and all_bank_jifen
        // for the whole bank.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_bank_jifen(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》第一次：我的界面查看支行 积分详情
     */
    public static void branch_bank_jifen_detail(Map<String, String> map, Observer<BranchBankJifenDetailBean> consumer) {
        // Detail counterpart of branch_bank_jifen, delivering a BranchBankJifenDetailBean to the
        // observer.
        RetrofitUtils
                .getApiServiceNormal()
                .branch_bank_jifen_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》第一次：我的界面查看全行积分
     */
    public static void all_bank_jifen(Map<String, String> map, Observer<AllBankJifenBean> consumer) {
        // Whole-bank points, parsed into an AllBankJifenBean on the main thread.
        RetrofitUtils
                .getApiServiceNormal()
                .all_bank_jifen(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》第一次：我的界面查看 我的积分详情
     */
    public static void user_jifen_detail(Map<String, String> map, Observer<UserjifendetailBean> consumer) {
        // Current user's points detail; user_jifen_none_detail further down covers the case of no
        // points.
        RetrofitUtils
                .getApiServiceNormal()
                .user_jifen_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》第一次：我的界面查看 我的界面删除用户
     */
    public static void work_del_user(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Deletes a user and returns a raw ResponseBody; nothing here asks for confirmation, so
        // that belongs to the calling screen.
        RetrofitUtils
                .getApiServiceNormal()
                .work_del_user(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》第一次：客户管理，客户详情页添加安排
     */
    public static void add_customer_arrange(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Adds an arrangement from the customer detail page and returns a raw ResponseBody.
        RetrofitUtils
                .getApiServiceNormal()
                .add_customer_arrange(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》用户完成这个必做工作
     */
    public static void finish_work_must(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Marks a must-do item finished; the reply is a raw body the observer must check for the
        // outcome.
        RetrofitUtils
                .getApiServiceNormal()
                .finish_work_must(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》用户强制删除完成这个必做工作
     */
    public static void send_user_must(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Forced deletion of a must-do item, a separate endpoint from finish_work_must with the
        // same raw ResponseBody reply.
        RetrofitUtils
                .getApiServiceNormal()
                .send_user_must(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》活动客户列表
     */
    public static void mine_activitity_kehu(Map<String, String> map, Observer<MineActitityKeHuBean> consumer) {
        // Activity customer list, delivered as a MineActitityKeHuBean; the type name is used as
        // declared.
        RetrofitUtils
                .getApiServiceNormal()
                .mine_activitity_kehu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》分组活动客户列表(删除或增加)
     */
    public static void add_or_delete_group(Map<String, String> map, Observer<ResponseBody> consumer) {
        // One endpoint handles both adding and deleting a group, so the choice must be carried in
        // the map.
        RetrofitUtils
                .getApiServiceNormal()
                .add_or_delete_group(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》活动客户群列表
     */
    public static void get_kehu_group(Map<String, String> map, Observer<HuoDongKeHuGroupBean> consumer) {
        // Activity customer groups; the HuoDongKeHuGroupBean reaches onNext on the main thread.
        RetrofitUtils
                .getApiServiceNormal()
                .get_kehu_group(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》重要客户设置
     */
    public static void set_kehu_role(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Sets a customer's importance and returns a raw ResponseBody; kehu_del_important removes
        // it.
        RetrofitUtils
                .getApiServiceNormal()
                .set_kehu_role(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》用户点评列表
     */
    public static void user_comment_list(Map<String, String> map, Observer<UserCommentListBean> consumer) {
        // User comment list, delivered as a UserCommentListBean.
        RetrofitUtils
                .getApiServiceNormal()
                .user_comment_list(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》获取用户当前需要查看的一条点评
     */
    public static void user_look_comment_count(Map<String, String> map, Observer<UserLookcommentCountBean> consumer) {
        // Fetches the one comment the user has to view next, parsed into a
        // UserLookcommentCountBean.
        RetrofitUtils
                .getApiServiceNormal()
                .user_look_comment_count(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》用户学习资料锁定
     */
    public static void study_file_info(Map<String, String> map, Observer<StudyFileInfoBean> consumer) {
        // Study file lock state, delivered as a StudyFileInfoBean on the main thread.
        RetrofitUtils
                .getApiServiceNormal()
                .study_file_info(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》管理员查看用户必做工作s情况
     */
    public static void two_must_work(Map<String, String> map, Observer<TwoMustWorkBean> consumer) {
        // Manager view of users' must-do work; work_must_look_run yields the same TwoMustWorkBean
        // type.
        RetrofitUtils
                .getApiServiceNormal()
                .two_must_work(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》管理员查看用户必做工作详情情况
     */
    public static void two_must_work_detail(Map<String, String> map, Observer<TwoMustworkDetailBean> consumer) {
        // Detail counterpart of two_must_work, delivering a TwoMustworkDetailBean.
        RetrofitUtils
                .getApiServiceNormal()
                .two_must_work_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》上级领导的看板
     */
    public static void leader_kui(Map<String, String> map, Observer<LeaderKuiBean> consumer) {
        // Leader dashboard data parsed into a LeaderKuiBean.
        RetrofitUtils
                .getApiServiceNormal()
                .leader_kui(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》获取用户点评
     */
    public static void get_user_list_commet(Map<String, String> map, Observer<UserListCommetBean> consumer) {
        // Comments for a user, parsed into a UserListCommetBean; the type name is used as
        // declared.
        RetrofitUtils
                .getApiServiceNormal()
                .get_user_list_commet(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》用户心语
     */
    public static void user_set_sentence(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Saves the user's sentence and returns a raw ResponseBody the observer must read itself.
        RetrofitUtils
                .getApiServiceNormal()
                .user_set_sentence(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》安排工作 红点
     */
    public static void work_red_point(Map<String, String> map, Observer<WorkRedPointBean> consumer) {
        // Red-dot state for work arrangement; index_red_dot serves the home screen's own dots.
        RetrofitUtils
                .getApiServiceNormal()
                .work_red_point(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 首页-》增加首页心语查看痕迹
     */
    public static void home_atrcile_look(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Records that the home article was viewed; the raw ResponseBody reply can be read and
        // discarded.
        RetrofitUtils
                .getApiServiceNormal()
                .home_atrcile_look(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》活动客户的删除
     */
    public static void kehu_dele_huodong(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Deletes an activity customer; the list from mine_activitity_kehu must be reloaded to
        // reflect it.
        RetrofitUtils
                .getApiServiceNormal()
                .kehu_dele_huodong(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》获取活动名称，上传图片所需id和token
     */
    public static void kehu_customer_count(Map<String, String> map, Observer<KehuCustomerCountBean> consumer) {
        // Yields the KehuCustomerCountBean that carries the activity name and the id and token an
        // image upload needs, so this call comes before such an upload.
        RetrofitUtils
                .getApiServiceNormal()
                .kehu_customer_count(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 客户管理至为-》上级取消重要
     */
    public static void kehu_del_important(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Removes a customer's important mark, the reverse of set_kehu_role, with a raw
        // ResponseBody reply.
        RetrofitUtils
                .getApiServiceNormal()
                .kehu_del_important(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
    /**
     * 客户管理至为—》活动敏感号码
     */
    public static void kehu_phone(Map<String, String> map, Observer<KehuPhoneBean> consumer) {
        // Sensitive numbers for activities, parsed into a KehuPhoneBean.
        RetrofitUtils
                .getApiServiceNormal()
                .kehu_phone(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     *  首页-》总行必做月工作
     */
    public static void total_or_brnach_must_work_month(Map<String, String> map, Observer<MustWorkMonthBean> consumer) {
        // Shares MustWorkMonthBean with brnach_must_work_month and user_work_must_month, so one
        // parser can serve all three screens.
        RetrofitUtils
                .getApiServiceNormal()
                .total_or_brnach_must_work_month(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     *  首页-》支行必做月工作
     */
    public static void brnach_must_work_month(Map<String, String> map, Observer<MustWorkMonthBean> consumer) {
        // Branch monthly must-do work; same result type as the head-office and user monthly calls.
        RetrofitUtils
                .getApiServiceNormal()
                .brnach_must_work_month(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 用户必做工作详情
     */
    public static void user_work_must_detail(Map<String, String> map, Observer<UserWorkMustDetailBean> consumer) {
        // Detail of a user's must-do work, parsed into a UserWorkMustDetailBean.
        RetrofitUtils
                .getApiServiceNormal()
                .user_work_must_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * 首页-》本月必做工作
     */
    public static void must_work_send(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Sends this month's must-do work and returns a raw ResponseBody.
        RetrofitUtils
                .getApiServiceNormal()
                .must_work_send(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * 我的界面 用户必做工作
     */
    public static void user_work_must_month(Map<String, String> map, Observer<MustWorkMonthBean> consumer) {
        // User monthly must-do work for the mine screen, delivered as a MustWorkMonthBean like the
        // other monthly calls.
        RetrofitUtils
                .getApiServiceNormal()
                .user_work_must_month(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     *  首页-》我的必做工作界面（最高级直线主管查看必做工作详情） 直线主管领导看必做工作的时候使用
     */
    public static void work_must_look_run(Map<String, String> map, Observer<TwoMustWorkBean> consumer) {
        // Top manager view of must-do work; it yields the same TwoMustWorkBean as two_must_work,
        // so their screens can share parsing.
        RetrofitUtils
                .getApiServiceNormal()
                .work_must_look_run(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     *  首页-》完成情况检查列表
     */
    public static void today_check_work_work(Map<String, String> map, Observer<TodayCheckWorkWorkBean> consumer) {
        // Check list for completion, parsed into a TodayCheckWorkWorkBean.
        RetrofitUtils
                .getApiServiceNormal()
                .today_check_work_work(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     *  首页-》等待完成情况检查的用户
     */
    public static void work_no_check_user(Map<String, String> map, Observer<WorkNoCheckUserBean> consumer) {
        // Users still waiting for a completion check, delivered as a WorkNoCheckUserBean.
        RetrofitUtils
                .getApiServiceNormal()
                .work_no_check_user(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     *  首页-》检查密码
     */
    public static void user_check_password(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Password check with a raw ResponseBody reply; whether it passed must be read from the
        // body.
        RetrofitUtils
                .getApiServiceNormal()
                .user_check_password(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     *  首页-》检查密码用户选择
     */
    public static void user_check_more_choose_pl(Map<String, String> map, Observer<ResponseBody> consumer) {
        // User choice after a password check, again with a raw ResponseBody reply.
        RetrofitUtils
                .getApiServiceNormal()
                .user_check_more_choose_pl(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     *  首页-》点击暂无奖分的详情
     */
    public static void user_jifen_none_detail(Map<String, String> map, Observer<UserJifenNoneDetailBean> consumer) {
        // Detail for a user without points, the counterpart of user_jifen_detail.
        RetrofitUtils
                .getApiServiceNormal()
                .user_jifen_none_detail(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     *  首页—》新建记事本
     */
    public static void idea_kui(Map<String, String> map, Observer<ResponseBody> consumer) {
        // Creates a notebook entry and returns a raw ResponseBody.
        RetrofitUtils
                .getApiServiceNormal()
                .idea_kui(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     *  首页—》总行查看哪个支行
     */
    public static void main_manage_bank_kehu(Map<String, String> map, Observer<TotalBankLookKehuBean> consumer) {
        // Head office picks a branch to view; the TotalBankLookKehuBean arrives on the main
        // thread.
        RetrofitUtils
                .getApiServiceNormal()
                .main_manage_bank_kehu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     *  首页—》首页未读客户痕迹
     */
    public static void bank_kehu_tongji(Map<String, String> map, Observer<BankKehuTongjiBean> consumer) {
        // Unread customer records for the home screen, parsed into a BankKehuTongjiBean.
        RetrofitUtils
                .getApiServiceNormal()
                .bank_kehu_tongji(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     *  首页—》首页红点
     */
    public static void index_red_dot(Map<String, String> map, Observer<IndexRedDotBean> consumer) {
        // Home screen red dots; like every wrapper here it runs the subscription on io and
        // delivers on the main thread.
        RetrofitUtils
                .getApiServiceNormal()
                .index_red_dot(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

}
