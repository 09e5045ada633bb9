/*
 * Reuses StudyTabDocumentAdapter's rows and data handling for the PPT tab; the constructor only
 * passes context and list through.
 */
package manage.breathe.com.adapter;

import android.content.Context;

import java.util.List;

import manage.breathe.com.bean.StudyListBean;

/**
 * 学习园地-PPT：与文档列表相同的行
 */
public class StudyTabPPTAdapter extends StudyTabDocumentAdapter {

    public StudyTabPPTAdapter(Context context, List<StudyListBean.StudyListBeanInfo> listDatas) {
        super(context, listDatas);
    }
}
