/*
 * Shows a pushed score result as a short-lived dialog activity: onCreate binds the views, reads
 * the entity from the intent, shows its message with an icon chosen by score_type, and schedules
 * finish() two seconds later. readExtra must run before showScore, which reads the field it sets.
 */
package www.lvchehui.com.carteam.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.entity.GetuiEntity;

public class ScoreDialogActivity extends AppCompatActivity {

    private ImageView scoreIcon;
    private TextView scoreMessage;

    private static final String EXTRA_GETUI_ENTIY = "EXTRA_GETUI_ENTIY";

    /**
     * Uses the same extra key string as PushDialogActivity, but here the extra carries a
     * GetuiEntity; NEW_TASK allows starting from a context that is not an activity.
     */
    public static Intent createIntent(Context context, GetuiEntity getuiEntity) {
        Intent intent = new Intent(context, ScoreDialogActivity.class);
        intent.putExtra(EXTRA_GETUI_ENTIY, getuiEntity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }


    private GetuiEntity getuiEntity;

    private void bindViews() {

        scoreIcon = (ImageView) findViewById(R.id.image_score_icon);
        scoreMessage = (TextView) findViewById(R.id.tv_score_message);
    }

    private void readExtra() {
        getuiEntity = (GetuiEntity) getIntent().getSerializableExtra(EXTRA_GETUI_ENTIY);
    }


    private void showScore() {
        // Nothing is shown when the entity is missing or its message is empty; score_type 1 to 4
        // each pick an icon, and other values leave it unset.
        if (getuiEntity != null && !TextUtils.isEmpty(getuiEntity.message)) {
            scoreMessage.setText(getuiEntity.message);
            switch (getuiEntity.score_type) {
                case 1:
                    scoreIcon.setBackgroundResource(R.drawable.ic_score_level_1);
                    break;
                case 2:
                    scoreIcon.setBackgroundResource(R.drawable.ic_score_level_2);
                    break;
                case 3:
                    scoreIcon.setBackgroundResource(R.drawable.ic_score_level_3);
                    break;
                case 4:
                    scoreIcon.setBackgroundResource(R.drawable.ic_score_level_4);
                    break;
            }
        }

    }

    private void scheduleFinish() {
        // Posted to the thread that runs onCreate, so finish() runs on the UI thread 2000 ms later
        // whether or not a score was shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_score);
        bindViews();
        readExtra();
        showScore();
        scheduleFinish();

    }
}
