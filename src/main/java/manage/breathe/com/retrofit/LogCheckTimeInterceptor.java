/*
 * Signs every outgoing request with salt, timestamp and sign headers, then rewrites the response.
 * The reply is parsed as an encrypted envelope, AES-decrypted, and its code is checked. Any code
 * other than 202 gets the decrypted JSON as the new body. Code 202 clears the stored login data
 * and posts a "token失效" event, then the original body is returned. The original body is also
 * returned when parsing or decrypting fails.
 */
package manage.breathe.com.retrofit;

import com.google.gson.Gson;

import java.io.IOException;

import manage.breathe.com.application.ExitAppliation;
import manage.breathe.com.bean.HomeEncryptBean;
import manage.breathe.com.bean.NetHeaderBean;
import manage.breathe.com.eventBus.ReturnResult;
import manage.breathe.com.utils.AESUtils;
import manage.breathe.com.utils.MD5Utils;
import manage.breathe.com.utils.SPLoginUtils;
import manage.breathe.com.utils.Tools;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class LogCheckTimeInterceptor implements Interceptor {

    private String TAG = "okhttp";
    private boolean isTrue = true;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        // The same timestamp and salt go into both the signature input and the headers, so the
        // server can rebuild the sign from those header values.
        long nowTime = System.currentTimeMillis() ;
        String salt = Tools.generateUpperLowerString(11);
        String keys = "YOUR_SIGN_SECRET"+salt+nowTime;
        String sign =  MD5Utils.md5Key(keys);
        Request modifiedRequest = chain.request().newBuilder()
                .addHeader("sign", sign)
                .addHeader("salt", salt)
                .addHeader("timestamp", nowTime + "")
                .build();

        response = chain.proceed(modifiedRequest);
        MediaType mediaType = response.body().contentType();
        // Reading the body with string() consumes it, so every return path below builds a fresh
        // ResponseBody from mediaType and data.
        final String data = response.body().string();
        try {
            HomeEncryptBean homeHomeEncryptBean = new Gson().fromJson(data, HomeEncryptBean.class);
            String decryptionAES_data = AESUtils.decrypt("YOUR_AES_KEY", homeHomeEncryptBean.getEncrypt_data());
            NetHeaderBean headerBean = new Gson().fromJson(decryptionAES_data, NetHeaderBean.class);
            // Codes 200 and other non-202 codes both return the decrypted text. Only 202 falls
            // through to the logout step.
            if (headerBean.code == 200) {
                return response.newBuilder().body(ResponseBody.create(mediaType, decryptionAES_data)).build();
            }
            if (headerBean.code != 202) {
                return response.newBuilder().body(ResponseBody.create(mediaType, decryptionAES_data)).build();
            }
            //token过期或失效
            SPLoginUtils.clearData(ExitAppliation.getContext(), "Login_data");
            EventBus.getDefault().post(new ReturnResult("token失效"));
        } catch (Exception e) {
        }
        // 解密失败或token失效时返回原始响应内容
        ResponseBody body = ResponseBody.create(mediaType, data);
        return response.newBuilder().body(body).build();
    }
}
