/*
 * Shows the user's credit score with pass or fail marks for car checks, identity and learning, and
 * opens either the credit record list or a study popup. initView creates the main-thread Handler
 * and the self-reference that showStudyPopup needs, then initData requests user info for the score
 * and credit status for the marks and learningStatus. The study popup runs a 59-second countdown:
 * a Timer ticks every second and posts each tick to the Handler, which advances the count only
 * while the activity window has focus. While counting, taps on the countdown label are ignored and
 * back closes the popup; afterwards a tap submits the study if learningStatus is 0, otherwise it
 * just closes.
 */
package www.lvchehui.com.carteam.modules.creditvalue;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseActivity;
import www.lvchehui.com.carteam.base.BaseBean;
import www.lvchehui.com.carteam.bean.GetCreditStatusBean;
import www.lvchehui.com.carteam.entity.UserDetailEntity;
import www.lvchehui.com.carteam.http.ResponseCallback;
import www.lvchehui.com.carteam.http.ServerApi;
import www.lvchehui.com.carteam.http.rx.EntityObserver;
import www.lvchehui.com.carteam.http.rx.XbcClient;
import www.lvchehui.com.carteam.tools.LogUtils;
import www.lvchehui.com.carteam.view.CustomToolbar;

@ContentView(R.layout.activity_credit_value)
public class CreditValueActivity extends BaseActivity {

    private static final String TAG = CreditValueActivity.class.getSimpleName();

    @ViewInject(R.id.toolbar)
    private CustomToolbar toolbar;

    @ViewInject(R.id.credit_score)
    private TextView creditScoreView;

    @ViewInject(R.id.checkCars)
    private ImageView checkCarsIcon;
    @ViewInject(R.id.identity)
    private ImageView identityIcon;
    @ViewInject(R.id.learning)
    private ImageView learningIcon;
    @ViewInject(R.id.ll_root)
    LinearLayout rootLayout;

    /**
     * The tv_close label of the latest popup, reassigned on each showStudyPopup.
     */
    private TextView countdownView;

    /**
     * Number of ticks elapsed; reset to 0 when the countdown finishes or the popup is dismissed.
     */
    private int countdownSeconds;
    /**
     * True from showing the popup until the countdown ends or it is dismissed; gates label taps
     * and back presses.
     */
    private boolean isCounting;
    private Handler handler;

    public CreditValueActivity() {
        // 未被使用的倒计时任务
        new Runnable() {
            @Override
            public void run() {
                if (countdownSeconds < 15) {
                    countdownView.setText(15 - countdownSeconds + "秒");
                    countdownSeconds++;
                    countdownView.postDelayed(this, 1000L);
                } else {
                    isCounting = false;
                    countdownView.setText(getString(R.string.i_have_study));
                    countdownSeconds = 0;
                }
            }
        };
    }

    public static Intent createIntent(Context context) {

        return new Intent(context, CreditValueActivity.class);
    }

    @Event(R.id.credit_layout)
    private void creditOnClick(View view) {
        startActivity(new Intent(this, CreRecordListAct.class));
    }

    @Event(R.id.learning_layout)
    private void showStudy(View view) {
        showStudyPopup();
    }

    /**
     * Set in initView; showStudyPopup dereferences it, so the popup can only open after initView.
     */
    private CreditValueActivity activity;

    public void showStudyPopup() {
        View popupView = activity.getLayoutInflater().inflate(R.layout.popup_study, null);
        countdownView = (TextView) popupView.findViewById(R.id.tv_close);
     // The last argument makes the popup non-focusable, so key events reach the activity, which is
     // why onBackPressed handles dismissal.
     popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT, false);
        popupWindow.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.popwindow_background));
        popupWindow.setOutsideTouchable(true);
        // Ticks capture this popup rather than the field, so a tick checks the window it was
        // scheduled for even after a newer popup replaces the field.
        final PopupWindow window = popupWindow;
      // Each popup gets its own Timer, cancelled when the countdown finishes or the popup is
      // dismissed.
      Timer   timer = new Timer();
        // Delay 0 and period 1000 give a first tick at once, then one per second on the Timer's
        // thread; handler.post moves the view updates to the main thread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs on the main thread; a tick queued before this popup was dismissed
                        // is skipped.
                        if (!window.isShowing()) {
                            return;
                        }
                        System.out.println("update...." + countdownSeconds);
                        // Trace: at 0 it shows "59秒" and becomes 1; at 58 it shows "1秒" and
                        // becomes 59; the next tick takes the second branch. Without focus and
                        // below 59 neither branch runs, so the count pauses.
                        if (hasWindowFocus && countdownSeconds < 59) {
                            countdownView.setText(59 - countdownSeconds + "秒");
                            countdownSeconds++;
                        } else if (countdownSeconds >= 59) {
                            isCounting = false;
                            countdownView.setText(getString(R.string.i_have_study));

                            countdownSeconds = 0;
                            timer.cancel();
                        }
                    }
                });
            }
        }, 0, 1000);

        // Resets shared state so the next popup restarts at 59; ticks already queued are skipped
        // by the isShowing check.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                countdownSeconds = 0;
                isCounting = false;
                timer.cancel();
            }
        });

        countdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCounting) {
                    return;
                }

                // learningStatus stays at its default 0 until the status response arrives, so a
                // tap before then submits.
                if (learningStatus == 0) {
                    //  没有学习
                    submitStudy();
                } else {
                    popupWindow.dismiss();
                }
            }
        });
        // Set before showing so the immediate first tick and any tap see the countdown as running.
        isCounting = true;
        popupWindow.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
    }


    @Override
    public void onBackPressed() {
        // popupWindow stays null until the first popup is opened.
        if (isCounting && popupWindow != null) {
            popupWindow.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        LogUtils.logDebug("onPause==");
        // Dismissing triggers the dismiss listener, so leaving the screen resets the countdown and
        // the next popup starts again from 59.
        if(popupWindow != null) {
            popupWindow.dismiss();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.logDebug("onStart==");
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Ticks read this flag, so losing window focus freezes the countdown until focus returns.
        hasWindowFocus = hasFocus;
        LogUtils.logDebug("onWindowFocusChanged==" + hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void initData() {
        super.initData();

        // The two requests are independent; their responses may arrive in either order.
        loadUserInfo();
        loadStatus();
    }

    private int learningStatus;

    /**
     * A response with errCode other than -1 marks learning passed locally; -1 leaves the mark
     * unchanged. Both paths refresh the score and close the popup.
     */
    private void submitStudy() {
        ServerApi.getInstance().submitDriverLearning(new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                super.onSuccess(bean);
                if (bean.errCode != -1) {
                    loadUserInfo();

                    learningIcon.setImageResource(R.drawable.ic_tick_passed);
                    learningStatus = 1;
                    popupWindow.dismiss();
                } else {
                    loadUserInfo();
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void loadStatus() {
        ServerApi.getInstance().getCreditStatus(statusCallback);
    }

    /**
     * errCode -1 or a null resData leaves all marks unchanged; for each flag 0 shows the fail mark
     * and any other value the pass mark.
     */
    private ResponseCallback<GetCreditStatusBean> statusCallback = new ResponseCallback<GetCreditStatusBean>() {
        @Override
        public void onSuccess(GetCreditStatusBean bean) {
            super.onSuccess(bean);
            LogUtils.logDebug("getOnceCreditStatusOrigin:" + bean);
            if (bean.errCode != -1) {
                GetCreditStatusBean.ResDataBean resData = bean.resData;
                if (resData != null) {
                    learningStatus = resData.learning;
                    LogUtils.logDebug("getOnceCreditStatusOrigin:" + learningStatus);
                    if (learningStatus == 0) {
                        // 没有学习，显示没有通过
                        learningIcon.setImageResource(R.drawable.ic_tick_not_pass);
                    } else{
                        // 已经学习完成，显示通过
                        learningIcon.setImageResource(R.drawable.ic_tick_passed);
                    }

                    if (resData.identity_account == 0)
                        identityIcon.setImageResource(R.drawable.ic_tick_not_pass);
                    else {
                        identityIcon.setImageResource(R.drawable.ic_tick_passed);
                    }

                    if (resData.check_cars == 0)
                        checkCarsIcon.setImageResource(R.drawable.ic_tick_not_pass);
                    else {
                        checkCarsIcon.setImageResource(R.drawable.ic_tick_passed);
                    }
                }
            }
        }
    };
    /**
     * Only the entity reaches updateViews; msg and errCode are ignored.
     */
    private void loadUserInfo() {
        XbcClient.userQuery(new EntityObserver<UserDetailEntity>() {
            @Override
            protected void onGot(final UserDetailEntity entity, final String msg, final int errCode) {
                updateViews(entity);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();

        setToolbarTitle(toolbar, getString(R.string.title_credit_value));
        // A Handler created without arguments uses the current thread's Looper, here the main
        // thread, so posts from the Timer thread run on the UI thread.
        handler = new Handler();
        activity = this;
    }

    private void updateViews(UserDetailEntity entity) {
        // A null entity leaves the score text as it was.
        if (entity == null) {
            LogUtils.logDebug(TAG, "updateViews: entity = null");
            return;
        }
        creditScoreView.setText(String.valueOf(entity.credit_score_owner));
    }

    /**
     * False until the first focus callback, so ticks before it do not advance the countdown.
     */
    private boolean hasWindowFocus;
    private PopupWindow popupWindow;

}
