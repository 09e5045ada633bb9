/*
 * Pairs a View that gets StudyListBean on load or load-more, or a failure message, with a
 * Presenter whose study_list takes token, id, date, an int status and studyUserId.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.StudyListBean;

public interface StduyAreaContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(StudyListBean bean);
        void onLoadMoreSuccess(StudyListBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void study_list(String token, String id, String date, int status, String studyUserId);
    }
}
