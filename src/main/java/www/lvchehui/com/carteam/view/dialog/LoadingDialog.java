package www.lvchehui.com.carteam.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;

/**
 * Non-cancelable loading dialog with a message view and a progress bar.
 */
public class LoadingDialog extends Dialog {

	private TextView messageView;
	private ProgressBar progressBar;

	private LoadingDialog(Context context) {
		// The theme is applied through the constructor, so it must be chosen before the content is
		// set.
		super(context, R.style.wait_progress_dialog);

		// The content view must be set before bindViews(), because findViewById searches only the
		// inflated content.
		setContentView(R.layout.dialog_loading);
		bindViews();
		disableCancel();
		((WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	}

	public static LoadingDialog createDialog(Context context) {
		return new LoadingDialog(context);
	}

	/**
	 * Shows the text under the progress bar.
	 */
	public void setMessage(String message) {
		messageView.setText(message);
	}

	/**
	 * Disables cancellation from back action and outside touch.
	 */
	private void disableCancel() {
		setCancelable(false);
	}

	/**
	 * Resolves dialog child views.
	 */
	private void bindViews() {
		messageView = (TextView) findViewById(R.id.tv);
		progressBar = (ProgressBar) findViewById(R.id.pb);
	}

	/**
	 * Title hook; does nothing.
	 */
	private void setTitleText(CharSequence title) {
	}

	/**
	 * Message hook; does nothing.
	 */
	private void setMessage(CharSequence message) {
	}

	/**
	 * Secondary message hook; does nothing.
	 */
	private void setSubMessage(CharSequence subMessage) {
	}

	/**
	 * Timeout hook; does nothing.
	 */
	private void setTimeout(long timeout) {
	}

	/**
	 * Builder/creator for {@link LoadingDialog}.
	 */
	public static class LoadingDialogBuilder {

		private Context context;
		private CharSequence title;
		private CharSequence message;
		private CharSequence subMessage;
		private long timeout;

		private LoadingDialog dialog;

		/**
		 * Creates builder with host context.
		 */
		public LoadingDialogBuilder(Context context) {
			this.context = context;
		}

		/**
		 * Builds {@link LoadingDialog} once and returns the same instance afterwards.
		 */
		public LoadingDialog create() {
			// The dialog is built only on the first call. Setter calls made after that do not
			// reach the returned instance.
			if (dialog == null) {
				dialog = new LoadingDialog(context);

				if (!TextUtils.isEmpty(title)) {
					dialog.setTitleText(title);
				}
				if (!TextUtils.isEmpty(message)) {
					dialog.setMessage(message);
				}
				if (!TextUtils.isEmpty(subMessage)) {
					dialog.setSubMessage(subMessage);
				}
				// A timeout of 0 counts as no timeout and skips the hook.
				if (this.timeout != 0) {
					dialog.setTimeout(timeout);
				}
			}

			return dialog;
		}

		/**
		 * Sets main title text.
		 */
		public LoadingDialogBuilder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		/**
		 * Sets middle prompt text.
		 */
		public LoadingDialogBuilder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		/**
		 * Sets secondary prompt text.
		 */
		public LoadingDialogBuilder setSubMessage(CharSequence subMessage) {
			this.subMessage = subMessage;
			return this;
		}
	}

}
