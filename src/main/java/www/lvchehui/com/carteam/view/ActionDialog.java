/*
 * Builds and shows a modal dialog from one inflated layout, with an optional title, an optional
 * message and either one button or a pair of buttons. Builder only collects texts and listeners.
 * create() makes the ActionDialog, sizes its content to 85% of the screen width and decides which
 * views are visible. show() and dismiss() then act on the wrapped Dialog. Every button and the
 * close icon dismiss the dialog, after any listener has run.
 */
package www.lvchehui.com.carteam.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;

public class ActionDialog {

    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private Button leftButton;
    private Button rightButton;
    private LinearLayout twoButtonLayout;
    private Button oneButton;
    private LinearLayout oneButtonLayout;
    private ImageView closeButton;
    private LinearLayout contentLayout;

    /**
     * Private, so instances come from Builder.create(). It looks up every child view once and
     * attaches the layout to a Dialog with ActionDialogStyle. Texts and visibility are left for
     * create() to set.
     */
    private ActionDialog(Context context) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.layout_action_dialog, null);
        titleView = dialogLayout.findViewById(R.id.tv_title);
        messageView = dialogLayout.findViewById(R.id.message);
        leftButton = dialogLayout.findViewById(R.id.button_left);
        rightButton = dialogLayout.findViewById(R.id.button_right);
        twoButtonLayout = dialogLayout.findViewById(R.id.layout_two_button);
        oneButton = dialogLayout.findViewById(R.id.button_only);
        oneButtonLayout = dialogLayout.findViewById(R.id.layout_one_button);
        closeButton = dialogLayout.findViewById(R.id.icon_close);
        contentLayout = dialogLayout.findViewById(R.id.layout_content);

        dialog = new Dialog(context, R.style.ActionDialogStyle);
        dialog.setContentView(dialogLayout);
    }

    public void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void show() {
        // The isShowing check makes a second show() on a visible dialog do nothing.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Holds plain values only, and no views exist until create(), so the setters can be called in
     * any order. Fields that are never set keep their defaults, which create() reads as: not
     * cancelable, centered message and the first button order.
     */
    public static class Builder {
        private boolean cancelable;
        private int gravity;
        private int buttonOrder = 0;
        private CharSequence leftButtonText;
        private CharSequence message;
        private CharSequence rightButtonText;
        private CharSequence singleButtonText;
        private CharSequence title;
        private Context context;
        private View.OnClickListener leftListener;
        private View.OnClickListener rightListener;
        private View.OnClickListener singleListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSingleButton(CharSequence singleButtonText, View.OnClickListener singleListener) {
            this.singleButtonText = singleButtonText;
            this.singleListener = singleListener;
            return this;
        }

        public ActionDialog create() {
            ActionDialog dialog = new ActionDialog(context);
            // Uses the default display's width. On a 1080-pixel-wide screen the content is
            // (int)(1080 * 0.85) = 918 pixels wide, and its height wraps the content.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            int width = display.getWidth();
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    (int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.contentLayout.setLayoutParams(layoutParams);
            // With cancelable left false, the back key cannot close the dialog, so only the
            // buttons and the close icon dismiss it.
            dialog.dialog.setCancelable(cancelable);

            // A null or empty title sets the view to GONE, which removes it from the layout
            // instead of leaving a blank line.
            if (TextUtils.isEmpty(title)) {
                dialog.titleView.setVisibility(View.GONE);
            } else {
                dialog.titleView.setVisibility(View.VISIBLE);
                dialog.titleView.setText(title);
            }

            if (TextUtils.isEmpty(message)) {
                dialog.messageView.setVisibility(View.GONE);
            } else {
                dialog.messageView.setVisibility(View.VISIBLE);
                // A gravity of 0 means none was chosen, so the message is centered. Any other
                // value is passed to setGravity as is.
                if (this.gravity == 0) {
                    dialog.messageView.setGravity(Gravity.CENTER);
                } else {
                    dialog.messageView.setGravity(this.gravity);
                }
                dialog.messageView.setText(message);
            }

            // The close icon calls the wrapper's dismiss() directly, so closing this way fires
            // none of the button listeners.
            dialog.closeButton.setOnClickListener(view -> dialog.dismiss());

            // A non-empty single-button text selects the one-button layout and hides the pair.
            // Otherwise the pair is shown even when no texts were given, in which case the buttons
            // keep the layout's own labels.
            if (TextUtils.isEmpty(singleButtonText)) {
                dialog.oneButtonLayout.setVisibility(View.GONE);
                dialog.twoButtonLayout.setVisibility(View.VISIBLE);
                // With buttonOrder 0, the left button is black and the right button green, and
                // each carries its own text and listener. Any other order keeps each action's
                // colour but swaps which side it appears on.
                if (buttonOrder == 0) {
                    dialog.leftButton.setTextColor(context.getResources().getColor(R.color.blackTextColor));
                    dialog.rightButton.setTextColor(context.getResources().getColor(R.color.greenTextColor));
                    if (!TextUtils.isEmpty(this.leftButtonText)) {
                        dialog.leftButton.setText(this.leftButtonText);
                    }
                    // The lambda reads this.leftListener from the Builder at click time, not at
                    // create time. The listener runs before dismiss(), and a null listener only
                    // dismisses.
                    dialog.leftButton.setOnClickListener(view -> {
                            if (this.leftListener != null) {
                                this.leftListener.onClick(view);
                            }
                            dialog.dismiss();
                        });
                    if (!TextUtils.isEmpty(this.rightButtonText)) {
                        dialog.rightButton.setText(this.rightButtonText);

                    }
                    dialog.rightButton.setOnClickListener(view -> {
                            if (this.rightListener != null) {
                                this.rightListener.onClick(view);
                            }
                            dialog.dismiss();
                        });
                } else {
                    // Swapped order: the left action's black colour, text and listener go on the
                    // right-hand button, and the right action's green colour, text and listener go
                    // on the left-hand button.
                    dialog.leftButton.setTextColor(context.getResources().getColor(R.color.greenTextColor));
                    dialog.rightButton.setTextColor(context.getResources().getColor(R.color.blackTextColor));
                    if (!TextUtils.isEmpty(this.leftButtonText)) {
                        dialog.rightButton.setText(this.leftButtonText);
                    }
                    dialog.rightButton.setOnClickListener(view -> {
                            if (this.leftListener != null) {
                                this.leftListener.onClick(view);
                            }
                            dialog.dismiss();
                        });
                    if (!TextUtils.isEmpty(this.rightButtonText)) {
                        dialog.leftButton.setText(this.rightButtonText);

                    }
                    dialog.leftButton.setOnClickListener(view -> {
                            if (this.rightListener != null) {
                                this.rightListener.onClick(view);
                            }
                            dialog.dismiss();
                        });
                }
            } else {
                dialog.oneButtonLayout.setVisibility(View.VISIBLE);
                dialog.twoButtonLayout.setVisibility(View.GONE);
                dialog.oneButton.setText(singleButtonText);
                // The single button runs its listener, if one is set, and then closes the dialog,
                // matching the two-button path.
                dialog.oneButton.setOnClickListener(view -> {
                        if (this.singleListener != null) {
                            this.singleListener.onClick(view);
                        }
                        dialog.dismiss();
                    });
            }

            return dialog;
        }
    }
}
