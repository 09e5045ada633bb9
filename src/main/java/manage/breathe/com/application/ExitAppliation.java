/*
 * Stores the application context in a static field during onCreate and initialises ARouter there.
 * getContext returns null if it is read before onCreate has run.
 */
package manage.breathe.com.application;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 应用入口：保存全局 Context（供静态工具类和拦截器使用），初始化路由。
 */
public class ExitAppliation extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        ARouter.init(this);
    }

    public static Context getContext() {
        return context;
    }
}
