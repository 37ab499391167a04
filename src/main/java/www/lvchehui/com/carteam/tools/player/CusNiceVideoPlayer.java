/*
 * Extends NiceVideoPlayer so that full-screen changes reach a FullScreenChangeListener and leaving
 * full screen can force portrait orientation. enterFullScreen and exitFullScreen run the base
 * behaviour first, then call onScreenChanged followed by the matching enter or exit callback.
 * onPlayerClick leaves full screen on a click during playback, or starts an idle or completed
 * player.
 */
package www.lvchehui.com.carteam.tools.player;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;

import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceUtil;

public class CusNiceVideoPlayer extends NiceVideoPlayer{

    public FullScreenChangeListener fullScreenListener;

    /**
     * False by default, which leaves the orientation as super.exitFullScreen() set it.
     */
    private boolean playerPortrait;

    public CusNiceVideoPlayer(Context context) {
        super(context);
    }

    public CusNiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public boolean enterFullScreen() {
        // The listener is called whatever super returns, including false.
        boolean enter = super.enterFullScreen();
        if(this.fullScreenListener != null){
            this.fullScreenListener.onScreenChanged();
            this.fullScreenListener.onEnterFullScreen();
        }
        return enter;
    }

    @Override
    public void exitFullScreen() {
        super.exitFullScreen();
        // Runs after super.exitFullScreen(), so this portrait request is the last orientation request made
        // here.
        if(playerPortrait){
            NiceUtil.scanForActivity(this.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if(this.fullScreenListener != null){
            this.fullScreenListener.onScreenChanged();
            this.fullScreenListener.onExitFullScreen();
        }
    }

    public void onPlayerClick(){
        // An idle or completed player is started with start(1L) only when isNormal() holds;
        // otherwise such a click does nothing.
        if(!isIdle() && !isCompleted()){
            if(isFullScreen()){
                // 单击时退出全屏
                exitFullScreen();
            }
        }else if(isNormal()){
            start(1L);
        }
    }

    public void setOnFullScreenChangeListener(FullScreenChangeListener listener){
        this.fullScreenListener = listener;
    }

    public interface FullScreenChangeListener{

        void onScreenChanged();

        void onExitFullScreen();

        void onEnterFullScreen();
    }

    //设置过全屏是竖屏
    public void setPlayerPortrait(boolean playerPortrait) {
        this.playerPortrait = playerPortrait;
    }
}
