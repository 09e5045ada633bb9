/*
 * Loads pages of the study list, optionally filtered by keyword, and routes the results to the
 * view. study_list shows the loading state, then getList builds the parameters and issues the
 * request. The page number decides whether the view replaces its data or appends to it.
 */
package manage.breathe.com.presenter;

import android.text.TextUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import manage.breathe.com.bean.StudyListBean;
import manage.breathe.com.contract.StduyAreaContract;
import manage.breathe.com.request.RequestUtils;

public class StudyAreaListPresenter implements StduyAreaContract.Presenter {
    private StduyAreaContract.View view;
    Map<String,String> map;
    public StudyAreaListPresenter(StduyAreaContract.View view){
        this.view=view;
        map=new HashMap<>();
    }


    @Override
    public void study_list(String type, String token, String user_id, int page, String keyword) {
        view.onStartLoading();
        getList(type,token,user_id,page,keyword);
    }

    private void getList(String type, String token, String user_id, final int page, String keyword){
        // A fresh map per request drops a keyword left over from an earlier search; reusing the
        // constructor's map would keep sending it.
        map=new HashMap<>();
        map.put("type",type);
        map.put("token",token);
        map.put("user_id",user_id);
        map.put("page",page+"");
        if (!TextUtils.isEmpty(keyword)){
            map.put("keyword",keyword);
        }
        RequestUtils.study_list(map, new Observer<StudyListBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(StudyListBean listBean) {
            // Page 1 is a first load or a refresh and any other page is appended, so page 3, for
            // example, goes to onLoadMoreSuccess.
            if (page==1){
                view.onLoadSuccess(listBean);
            }else{
                view.onLoadMoreSuccess(listBean);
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
