/*
 * Pairs a View that gets MineReadCommentBean on load or load-more with a Presenter whose getData
 * puts id before token, the reverse of most contracts here.
 */
package manage.breathe.com.contract;

import manage.breathe.com.bean.MineReadCommentBean;

public interface CommentLookContract {
    interface View{
        void onStartLoading();
        void onLoadSuccess(MineReadCommentBean bean);
        void onLoadMoreSuccess(MineReadCommentBean bean);
        void onLoadFailed(String msg);
    }
    interface Presenter extends BasePresenter{
        void getData(String id, String token,int page, boolean isClearOldList);
    }
}
