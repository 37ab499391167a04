/*
 * Base activity that registers itself with the App instance in onCreate and creates a Handler on
 * demand. On destroy it removes firstTask and secondTask from that handler and drops all three
 * references, so posted tasks do not run after the activity is gone.
 */
package www.lvchehui.com.carteam.base;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import www.lvchehui.com.carteam.app.App;

public class AllBaseActivity extends AppCompatActivity {
    /**
     * Set in onCreate, so registerActivity and cleanupApp only work after onCreate has run.
     */
    private App app;
    public Handler handler;//延时任务Handler
    public Runnable firstTask;//第一个任务
    public Runnable secondTask;//第二个任务
    //向App登记当前Activity
    public void registerActivity() {
        app.addActivity(this);
    }
    public Handler getHandler() {
        if (handler == null) {
            handler = new Handler();
        }
        return handler;
    }
    public void cleanupApp() {
        app.cleanup();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (app == null) {
            app = (App) this.getApplication();
        }

        this.registerActivity();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null){
            // The callbacks are removed before the fields are set to null, because after that the
            // runnables could no longer be matched.
            handler.removeCallbacks(firstTask);
            handler.removeCallbacks(secondTask);
        }

        handler=null;
        firstTask=null;
        secondTask=null;
    }
}
