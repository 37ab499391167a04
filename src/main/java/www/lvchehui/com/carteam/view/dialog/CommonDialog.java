package www.lvchehui.com.carteam.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;

/**
 * Reusable themed dialog with optional single-button or dual-button layout.
 */
public class CommonDialog {
	/**
	 * The views are resolved once in the constructor, and only the builder's create() fills them.
	 */
	private TextView titleView;
	private TextView messageView;
	private Button leftButton, rightButton;
	private LinearLayout buttonsLayout;
	private Button singleButton;
	private LinearLayout singleButtonLayout;
	private Dialog dialog;
	private LinearLayout rootLayout;

	/**
	 * Creates the underlying themed dialog container view.
	 */
	private CommonDialog(Context context) {
		// Inflated without a parent, so the root's layout params come only from what create()
		// assigns.
		View contentView = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_common, null);
		titleView = (TextView) contentView.findViewById(R.id.tv_title);
		messageView = (TextView) contentView.findViewById(R.id.tv_message);
		leftButton = (Button) contentView.findViewById(R.id.btn_left);
		rightButton = (Button) contentView.findViewById(R.id.btn_right);
		buttonsLayout = (LinearLayout) contentView
				.findViewById(R.id.layout_two_buttons);
		singleButton = (Button) contentView.findViewById(R.id.btn_single);
		singleButtonLayout = (LinearLayout) contentView
				.findViewById(R.id.layout_single_button);
		rootLayout = (LinearLayout) contentView.findViewById(R.id.layout_root);
		dialog = new Dialog(context, R.style.dialog_loading);
		dialog.setContentView(contentView);
	}

	/**
	 * Builder for {@link CommonDialog}.
	 */
	public static class CommonDialogBuilder {
		/**
		 * Header text displayed at the top of the dialog.
		 */
		private CharSequence title;

		/**
		 * Main body text.
		 */
		private CharSequence message;

		/**
		 * Left button text.
		 */
		private CharSequence leftText;

		/**
		 * Right button text.
		 */
		private CharSequence rightText;

		/**
		 * Single confirm button text.
		 */
		private CharSequence singleText;

		/**
		 * This context resolves the resource strings, reads the display width and hosts the
		 * dialog. It must be able to show a window.
		 */
		private Context context;

		/**
		 * Click handler for the left button.
		 */
		private OnClickListener leftListener;

		/**
		 * Click handler for the right button.
		 */
		private OnClickListener rightListener;

		/**
		 * Click handler for the single button.
		 */
		private OnClickListener singleListener;

		/**
		 * Whether the dialog can be cancelled.
		 */
		private boolean cancelable = false;

		/**
		 * Body text alignment behavior.
		 * <p>
		 * Default is centered text.
		 * </p>
		 */
		private int messageGravity = 0;

		/**
		 * Button order mode.
		 * <p>
		 * Supports normal order and reversed order.
		 * </p>
		 */
		private int buttonOrder = 0;

		/**
		 * Creates builder with the host context.
		 */
		public CommonDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Sets message from string resource id.
		 */
		public CommonDialogBuilder setMessage(int message) {
			// Resource ids are resolved right away. An unknown id throws
			// Resources.NotFoundException here, not at create().
			this.message = context.getText(message);
			return this;
		}

		/**
		 * Sets title from string resource id.
		 */
		public CommonDialogBuilder setTitle(int title) {
			this.title = context.getText(title);
			return this;
		}

		/**
		 * Sets left button from string resource id.
		 */
		public CommonDialogBuilder setLeftButton(int leftButton,
				OnClickListener listener) {
			this.leftText = context.getText(leftButton);
			this.leftListener = listener;
			return this;
		}

		/**
		 * Sets message content.
		 */
		public CommonDialogBuilder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * Sets title content.
		 */
		public CommonDialogBuilder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		/**
		 * Sets right button from string resource id.
		 */
		public CommonDialogBuilder setRightButton(int rightButton,
				OnClickListener listener) {
			this.rightText = context.getText(rightButton);
			this.rightListener = listener;
			return this;
		}

		/**
		 * Sets single button from string resource id.
		 */
		public CommonDialogBuilder setSingleButton(int singleButton,
				OnClickListener listener) {
			this.singleText = context.getText(singleButton);
			this.singleListener = listener;
			return this;
		}
		
		/**
		 * Sets left button text/listener.
		 */
		public CommonDialogBuilder setLeftButton(CharSequence leftButton,
				OnClickListener listener) {
			this.leftText = leftButton;
			this.leftListener = listener;
			return this;
		}

		/**
		 * Sets right button text/listener.
		 */
		public CommonDialogBuilder setRightButton(CharSequence rightButton,
				OnClickListener listener) {
			this.rightText = rightButton;
			this.rightListener = listener;
			return this;
		}

		/**
		 * Sets single button text/listener.
		 */
		public CommonDialogBuilder setSingleButton(CharSequence singleButton,
				OnClickListener listener) {
			this.singleText = singleButton;
			this.singleListener = listener;
			return this;
		}

		/**
		 * Sets whether the dialog is cancelable.
		 */
		public CommonDialogBuilder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		/**
		 * Builds and initializes the dialog instance.
		 */
		public CommonDialog create() {
			// Every create() call builds a fresh dialog and views from the builder's current
			// state, so one builder can produce several dialogs.
			final CommonDialog commonDialog = new CommonDialog(context);
			final OnClickListener leftListener = this.leftListener;
			final OnClickListener rightListener = this.rightListener;
			final OnClickListener singleListener = this.singleListener;
			// The width is 85% of the display width. For example, a 1080 px wide display gives 918
			// px.
			Display dis = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			// Set the dialog width
			commonDialog.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
					(int) (dis.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
			commonDialog.dialog.setCancelable(cancelable);
			// A null or empty title hides the title view completely rather than leaving a blank
			// line.
			if (TextUtils.isEmpty(title)) {
				commonDialog.titleView.setVisibility(View.GONE);
			} else {
				commonDialog.titleView.setVisibility(View.VISIBLE);
				commonDialog.titleView.setText(title);
			}
			if (TextUtils.isEmpty(message)) {
				commonDialog.messageView.setVisibility(View.GONE);
			} else {
				commonDialog.messageView.setVisibility(View.VISIBLE);
				if (messageGravity == 0) {
					commonDialog.messageView.setGravity(Gravity.CENTER);
				} else {
					commonDialog.messageView.setGravity(messageGravity);
				}
				commonDialog.messageView.setText(message);
			}
			// Single-button text takes priority. Once it is set, the two-button layout is hidden
			// and the left and right texts and listeners are ignored.
			if (TextUtils.isEmpty(singleText)) {
				commonDialog.singleButtonLayout.setVisibility(View.GONE);
				commonDialog.buttonsLayout.setVisibility(View.VISIBLE);
				// Normal order
				if (buttonOrder == 0) {
					commonDialog.leftButton.setTextColor(context.getResources()
							.getColor(R.color.dialog_corlor_right));
					commonDialog.rightButton.setTextColor(context
							.getResources().getColor(
									R.color.dialog_corlor_title));
					// Empty text keeps the label that comes from the layout, while the click
					// handler is still installed.
					if (!TextUtils.isEmpty(leftText)) {
						commonDialog.leftButton.setText(leftText);
					}
					commonDialog.leftButton
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (leftListener != null) {
										leftListener.onClick(v);
									}
									// The dialog is dismissed after the listener runs, whether or
									// not a listener was given.
									commonDialog.dismiss();
								}
							});
					if (!TextUtils.isEmpty(rightText)) {
						commonDialog.rightButton.setText(rightText);
					}
					commonDialog.rightButton
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (rightListener != null) {
										rightListener.onClick(v);
									}
									commonDialog.dismiss();
								}
							});
				} else {
					// Reverse order
					commonDialog.leftButton.setTextColor(context.getResources()
							.getColor(R.color.dialog_corlor_title));
					commonDialog.rightButton.setTextColor(context
							.getResources().getColor(
									R.color.dialog_corlor_right));
					if (!TextUtils.isEmpty(leftText)) {
						// In reversed order, the left text and listener move to the right button
						// and the right ones to the left. The text colours swap to match.
						commonDialog.rightButton.setText(leftText);
					}
					commonDialog.rightButton
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (leftListener != null) {
										leftListener.onClick(v);
									}
									commonDialog.dismiss();
								}
							});
					if (!TextUtils.isEmpty(rightText)) {
						commonDialog.leftButton.setText(rightText);
					}
					commonDialog.leftButton
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									if (rightListener != null) {
										rightListener.onClick(v);
									}
									commonDialog.dismiss();
								}
							});
				}

			} else {
				commonDialog.singleButtonLayout.setVisibility(View.VISIBLE);
				commonDialog.buttonsLayout.setVisibility(View.GONE);
				commonDialog.singleButton.setText(singleText);
				commonDialog.singleButton
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								if (singleListener != null) {
									singleListener.onClick(v);
								}
								commonDialog.dismiss();
							}
						});
			}
			return commonDialog;
		}
	}

	/**
	 * Dismisses the dialog if initialized.
	 */
	public void dismiss() {
		// Guards dismissal through the instance's dismiss method.
		if (null != dialog) {
			dialog.dismiss();
		}
	}
	/**
	 * Shows the dialog when it is not already visible.
	 */
	public void show() {
		// A second show() on a visible dialog does nothing.
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}
}
