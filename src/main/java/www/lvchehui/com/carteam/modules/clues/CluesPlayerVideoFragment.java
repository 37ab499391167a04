/*
 * Plays the clue-message video once the view exists, fetching the URL from the server if the field
 * is still empty. It then starts the player inherited from the base fragment. A loading indicator
 * covers the network request and is dismissed in the observer's onFinished callback.
 */
package www.lvchehui.com.carteam.modules.clues;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import www.lvchehui.com.carteam.helper.AutoPlayPrefs;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.modules.comm.PlayerVideoFragment;

public class CluesPlayerVideoFragment extends PlayerVideoFragment {

    // Fetches the video URL first if it is not known yet, then starts playback.
    private void loadVideoUrlAndPlay() {
        if (TextUtils.isEmpty(videoUrl)) {
            showLoading();
            XbcClient.getCluesMsgVideo(new EntityObserver<String>() {
                @Override
                protected void onGot(String videoUrl, String msg, int statusCode) {
                    // Cached on the fragment, so a later call with the field set skips the
                    // request. An empty response leaves the player unstarted.
                    CluesPlayerVideoFragment.this.videoUrl = videoUrl;
                    // The auto-play-ended flag is set before starting, in both branches, whether
                    // or not a URL exists.
                    AutoPlayPrefs.setAutoPlayEnded(true);
                    if (!TextUtils.isEmpty(CluesPlayerVideoFragment.this.videoUrl)) {
                        mNiceVideoPlayer.start();
                    }
                }

                @Override
                protected void onFinished() {
                    super.onFinished();
                    CluesPlayerVideoFragment.this.dismissLoading();
                }
            });
        } else {
            AutoPlayPrefs.setAutoPlayEnded(true);
            if (!TextUtils.isEmpty(videoUrl)) {
                mNiceVideoPlayer.start();
            }
        }
    }

    /**
     * The arguments bundle is empty; the URL is resolved at runtime rather than passed in.
     */
    public static CluesPlayerVideoFragment newInstance() {
        Bundle args = new Bundle();
        CluesPlayerVideoFragment fragment = new CluesPlayerVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called after super.onViewCreated, so the base fragment's view setup has already run.
        loadVideoUrlAndPlay();
    }
}
