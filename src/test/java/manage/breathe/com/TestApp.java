package manage.breathe.com;

import com.alibaba.android.arouter.core.RouteRegistry;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;

import java.lang.reflect.Field;

import manage.breathe.com.application.ExitAppliation;

/** The app's Application, with the route roots registered before ARouter.init as the arouter-register
 *  build plugin does on a device build (Robolectric has no dex for ARouter to scan). */
public class TestApp extends ExitAppliation {
    @Override
    public void onCreate() {
        RouteRegistry.root(new ARouter$$Root$$arouterapi());
        RouteRegistry.providers(new ARouter$$Providers$$arouterapi());
        RouteRegistry.root(new ARouter$$Root$$app());
        super.onCreate();
        // ARouter inits once per JVM and keeps that first Application; a later test's Application takes
        // its place, as a new process would.
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
