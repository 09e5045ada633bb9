/*
 * Reuses StudyTabDocumentAdapter's rows and data handling for the video tab; the constructor only
 * passes context and list through.
 */
package manage.breathe.com.adapter;

import android.content.Context;

import java.util.List;

import manage.breathe.com.bean.StudyListBean;

/**
 * 学习园地-视频：与文档列表相同的行
 */
public class StudyTabVideoAdapter extends StudyTabDocumentAdapter {

    public StudyTabVideoAdapter(Context context, List<StudyListBean.StudyListBeanInfo> listDatas) {
        super(context, listDatas);
    }
}
