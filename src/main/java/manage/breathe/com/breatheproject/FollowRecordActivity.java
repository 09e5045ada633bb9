/*
 * Lets the user file a maintenance record for one customer and upload it as a multipart request.
 * The record holds an optional next-follow-up date, an optional remark and up to three photos.
 * init reads the user, customer and call extras and wires the views. The photo strip, the image
 * selector result and the submit handler all share the imgs path list. sendData turns the form and
 * that list into text and image parts for RequestUtils.add_kehu_record. A reply with code 200
 * posts a ReturnResult on EventBus and closes the screen.
 */
package manage.breathe.com.breatheproject;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import manage.breathe.com.adapter.PhotoAdapters;
import manage.breathe.com.base.BaseActivity;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.request.RequestUtils;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.TimePickerUtils;
import manage.breathe.com.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//新增客户维护
public class FollowRecordActivity extends BaseActivity {
    @BindView(R.id.tvCallBack)
    ImageView tvCallBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.et_Name)
    TextView et_Name;
    @BindView(R.id.rv_image)
    RecyclerView rv_image;
    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.rlTime)
    RelativeLayout rlTime;
    @BindView(R.id.ll_submit_add)
    LinearLayout ll_submit_add;


    /**
     * Rebuilt on every chooseTime call; the previous instance, or null on the first call, is what
     * gets handed to TimePickerUtils.
     */
    private TimePickerView pvTime;
    private PhotoAdapters mAdapter;
    /**
     * Local paths of the chosen photos, passed to the adapter at construction and read by submit,
     * preview and sendData; the delete callback rebinds this field to the list the adapter
     * reports.
     */
    private ArrayList<String> imgs = new ArrayList<>();

    //用户标识
    String user_id;
    String kehu_id;
    //非空时表示通话后的维护记录
    String is_call;
    /**
     * Sent as tel_time only when is_call is non-empty; otherwise tel_time is "0".
     */
    String call_tel_time;

    /**
     * Extra keys for the preview intent, the same strings FollowRecordCheckDetailActivity uses
     * when it opens ShowPhotosActivity.
     */
    private static final String EXTRA_PHOTOS = "extra_photos";
    private static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    /**
     * Tags the image selector launch so onActivityResult can pick out its result.
     */
    private static final int REQUEST_CODE = 17;
    private static final int PERMISSION_WRITE_EXTERNAL_REQUEST_CODE = 18;
    /**
     * Cleared and refilled with one File per path on each sendData call.
     */
    List<File> files = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_record;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        tvCallBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvTitle.setText("维护记录");
        user_id = getUserId_2();
        kehu_id = getIntent().getStringExtra("kehu_id");
        String name = getIntent().getStringExtra("name");
        is_call = getIntent().getStringExtra("is_call");
        call_tel_time = getIntent().getStringExtra("call_tel_time");
        final String ff = SPLoginUtils.getString("name", "");
        et_Name.setText(ff);
        initView();
    }

    private void initView() {

        rlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseTime();
            }
        });
        //添加图片
        rv_image.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new PhotoAdapters(this, imgs, 3);
        rv_image.setAdapter(mAdapter);
        mAdapter.setOnClickDeletePic(new PhotoAdapters.IdeletePicCallBack() {
            @Override
            public void getPicPathCount(View view, int position, ArrayList<String> paths) {
                imgs = paths;
            }
        });
        mAdapter.setOnItemAddClickListener(new PhotoAdapters.OnItemAddClickListener() {
            @Override
            public void onItemAddClick(View view, int position) {
                // Asks for audio, storage and camera permissions before the selector opens; if any
                // are refused, only a toast is shown and nothing is selected.
                Acp.getInstance(context).request(new AcpOptions.Builder().setPermissions(
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
                ).build(), new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Passing imgs to setSelected preselects the current photos, so the
                        // selector returns the full new set and onActivityResult can replace the
                        // list outright.
                        ImageSelector.builder()
                                .useCamera(true)
                                .setSingle(false)
                                .canPreview(true)
                                .setSelected(imgs)
                                .setMaxSelectCount(3)
                                .start(FollowRecordActivity.this, REQUEST_CODE);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.showRoundRectToast(getString(R.string.perssion_no_toast));
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new PhotoAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //预览已选图片
                Intent intent = new Intent(context, ShowPhotosActivity.class);
                intent.putStringArrayListExtra(EXTRA_PHOTOS, imgs);
                intent.putExtra(EXTRA_CURRENT_ITEM, position);
                startActivity(intent);
            }
        });
        ll_submit_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a call (is_call non-empty) the record may be sent with no photo; any other
                // record needs at least one photo. The progress dialog opened here is dismissed in
                // sendData's onNext or onError.
                if (!TextUtils.isEmpty(is_call)) {
                    cloudProgressDialog.show();
                    sendData();
                } else {
                    if (imgs.size() == 0) {
                        ToastUtils.showRoundRectToast("请添加维护凭证");
                        return;
                    }
                    cloudProgressDialog.show();
                    sendData();
                }
            }
        });
    }


    /**
     * Builds a map of text/plain parts plus an array of image parts and posts both in a single
     * request.
     */
    private void sendData() {
        //添加客户回访记录
        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("user_id", convertToRequestBody(user_id));
        maps.put("token", convertToRequestBody(getToken()));
        // For example, is_call "1" with call_tel_time "35" sends is_call "1" and tel_time "35";
        // with no is_call extra, both fields are sent as "0".
        if (!TextUtils.isEmpty(is_call)) {
            maps.put("is_call", convertToRequestBody("1"));
            maps.put("tel_time", convertToRequestBody(call_tel_time));
        } else {
            maps.put("is_call", convertToRequestBody("0"));
            maps.put("tel_time", convertToRequestBody("0"));
        }

        // next_date and remark are left out of the map entirely when their trimmed text is empty,
        // rather than sent as blank fields.
        String tvTimeiistr = tvTime.getText().toString().trim();
        if (!TextUtils.isEmpty(tvTimeiistr)) {
            maps.put("next_date", convertToRequestBody(tvTimeiistr));
        }
        String conText = etText.getText().toString().trim();
        if (!TextUtils.isEmpty(conText)) {
            maps.put("remark", convertToRequestBody(conText));
        }
        maps.put("kh_id", convertToRequestBody(kehu_id));
        //如果没有上传图片的话,证明啥都不传
        MultipartBody.Part[] imgsBody = new MultipartBody.Part[imgs.size()];
        files.clear();
        int i = 0;
        for (String image : imgs) {
            File file1 = new File(image);
            files.add(file1);
            // Every photo is labelled image/jpeg whatever its real format, and all share the form
            // name "images[]" with the file's own name.
            RequestBody photo1 = RequestBody.create(MediaType.parse("image/jpeg"), file1);
            imgsBody[i] = MultipartBody.Part.createFormData("images[]", file1.getName(), photo1);
            i++;
        }
        // onNext parses the body as JSON with code and msg. On 200 it broadcasts
        // ReturnResult("添加成功"), shows msg and finishes; otherwise it only shows msg. A read or
        // parse failure shows the exception message.
        RequestUtils.add_kehu_record(maps, imgsBody, new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                cloudProgressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(responseBody.string());
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        ReturnResult returnResult = new ReturnResult("添加成功");
                        EventBus.getDefault().post(returnResult);
                        ToastUtils.showRoundRectToast(msg);
                        finish();
                    } else {
                        ToastUtils.showRoundRectToast(msg);
                    }
                } catch (Exception e) {
                    ToastUtils.showRoundRectToast(e.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network failure keeps the form open with its contents, so the user can submit
                // again.
                cloudProgressDialog.dismiss();
                ToastUtils.showRoundRectToast(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Opens a date picker that starts at the current date and writes the chosen day into tvTime as
     * yyyy-MM-dd; sendData later sends that text as next_date.
     */
    private void chooseTime() {
        TimePickerUtils timePickerUtils = new TimePickerUtils(pvTime, context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date != null) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    String str = format.format(date);
                    tvTime.setText(str);
                }
            }
        });
        pvTime = timePickerUtils.initCurrentDate();
        pvTime.show();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from REQUEST_CODE that carries data replaces
        // the whole photo list with "select_result".
        if (requestCode == REQUEST_CODE && data != null) {
            ArrayList<String> images = data.getStringArrayListExtra("select_result");
            boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
            imgs.clear();
            imgs.addAll(images);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Wraps one string as a text/plain request body for the multipart map.
     */
    private RequestBody convertToRequestBody(String param) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), param);
        return requestBody;
    }

}
