/*
 * Loads one page of MineReadCommentBean data through RequestUtils.mine_read_comment and delivers
 * it to the view. getData may signal loading, then writes token, user_id and the page into a map
 * reused across calls, and subscribes. Page 1 results go to onLoadSuccess and later pages go to
 * onLoadMoreSuccess.
 */
package manage.breathe.com.presenter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.MineReadCommentBean;
import manage.breathe.com.contract.CommentLookContract;
import manage.breathe.com.request.RequestUtils;

public class CommentLookPresenter implements CommentLookContract.Presenter{
    private CommentLookContract.View view;

    Map<String,String> map;

    public CommentLookPresenter(CommentLookContract.View view){
        this.view = view;
        map = new HashMap<>();
    }

    @Override
    public void getData(String token, String user_id,final int page,boolean isFresh) {
        // isFresh true skips onStartLoading. The request is sent either way.
        if (!isFresh){
            view.onStartLoading();
        }
        map.put("token",token);
        map.put("user_id",user_id);
        // The page is sent as text, e.g. 2 becomes "2". It also overwrites the previous call's
        // page.
        map.put("page",""+ page);
        RequestUtils.mine_read_comment(map, new Observer<MineReadCommentBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MineReadCommentBean commentBean) {
                // Page 1 goes to onLoadSuccess. Every other page number, including 0, goes to
                // onLoadMoreSuccess.
                if (page == 1){
                    view.onLoadSuccess(commentBean);
                }else{
                    view.onLoadMoreSuccess(commentBean);
                }

            }

            @Override
            public void onError(Throwable e) {
                view.onLoadFailed(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
