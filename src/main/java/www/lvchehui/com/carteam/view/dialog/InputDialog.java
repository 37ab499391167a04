package www.lvchehui.com.carteam.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.ToastUtils;

/**
 * Prompt dialog, used in situations where text content, action buttons, or
 * an input field are required.
 * <p>
 * Any combination such as title, text content and confirm/cancel buttons inside
 * the dialog can be realized.
 * </p>
 */
public class InputDialog {
	// Container root view
	private LinearLayout rootLayout;
	// Confirm button
	private Button confirmButton;
	// Cancel button
	private Button cancelButton;
	// Title field
	private TextView titleView;
	// Message field
	private TextView messageView;
	// Input field
	private EditText inputField;
	// Divider
	private View divider;
	// Context
	private Context context;
	// Configured dialog
	private Dialog dialog;
	// Confirm/cancel mode layout
	private LinearLayout buttonLayout;
	// Display screen
	private Display display;
	// Whether it contains a title
	private boolean hasTitle = false;
	// Whether it contains content
	private boolean hasMessage = false;
	// Confirmation button in the confirmation dialog
	private boolean hasConfirm = false;
	// Cancel button in the confirmation dialog
	private boolean hasCancel = false;
	// Whether it contains input field
	private boolean hasInput = false;
	// Input field hint
	private String hint;

	/**
	 * Creates the prompt dialog.
	 *
	 * @param context host context used by dialog views and dimensions
	 */
	public InputDialog(Context context) {
		// Only the display is captured here. create() must be called before any setter, because
		// the setters touch views that create() inflates, and calling them earlier throws
		// NullPointerException.
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Initializes the internal view/dialog instances.
	 *
	 * @return current dialog builder
	 */
	public InputDialog create() {
		// Get the custom view
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_dialog_custom_pwd, null);
		// Acquire the container root layout
		rootLayout = (LinearLayout) view.findViewById(R.id.layout_root);
		// Get the layout of the confirm and cancel buttons
		buttonLayout = (LinearLayout) view.findViewById(R.id.layout_buttons);
		// Acquire the title
		titleView = (TextView) view.findViewById(R.id.tv_title);
		// Initially hidden
		titleView.setVisibility(View.GONE);
		// Content
		messageView = (TextView) view.findViewById(R.id.tv_message);
		// Initially hidden
		messageView.setVisibility(View.GONE);
		// Get the confirmation and cancel buttons
		confirmButton = (Button) view.findViewById(R.id.btn_pos);
		// Initially hidden
		confirmButton.setVisibility(View.GONE);
		// Every part starts hidden; applyConfig() in show() reveals only the configured ones.
		cancelButton = (Button) view.findViewById(R.id.btn_neg);
		// Initially hidden
		cancelButton.setVisibility(View.GONE);
		// Divider
		divider = view.findViewById(R.id.view_divider);
		// The divider is shown only when both confirm and cancel buttons are present.
		divider.setVisibility(View.GONE);
		// Initialize and get the input field
		inputField = (EditText) view.findViewById(R.id.et_single);
		inputField.setVisibility(View.GONE);
		// Define the dialog
		dialog = new Dialog(context, R.style.dialog_loading);
		// The style is shared with CommonDialog, and the width is 85% of the display width. For
		// example, 1080 px gives 918 px.
		dialog.setContentView(view);
		// Set width
		rootLayout.setLayoutParams(new FrameLayout.LayoutParams(
				(int) (display.getWidth() * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));

		return this;
	}

	/**
	 * Sets the title and marks it for display. An empty string shows a fixed placeholder title
	 * instead.
	 */
	public InputDialog setTitle(String title) {
		hasTitle = true;
		if ("".equals(title)) {
			titleView.setText("标题");
		} else {
			titleView.setText(title);
		}
		return this;
	}

	/**
	 * Changes the style so the prompt dialog includes a cancel button.
	 *
	 * @param hasCancel whether cancel button should be displayed
	 * @return current dialog builder
	 */
	public InputDialog setHasCancel(boolean hasCancel) {
		this.hasCancel = hasCancel;
		return this;
	}

	public InputDialog setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	public InputDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	/**
	 * Enables or disables title area display.
	 *
	 * @param hasTitle whether title should be displayed
	 * @return current dialog builder
	 */
	public InputDialog setHasTitle(boolean hasTitle) {
		this.hasTitle = hasTitle;
		return this;
	}

	/**
	 * Applies current dialog configuration to UI visibility states.
	 */
	private void applyConfig() {
		// No title is set
		if (!hasTitle && !hasMessage) {
			// When neither a title nor a message is configured, a fixed default title is shown so
			// the dialog is never headless.
			titleView.setText("提示");
			titleView.setVisibility(View.VISIBLE);
		}
		// Title is set
		if (hasTitle) {
			titleView.setVisibility(View.VISIBLE);
		}

		// If message is set
		if (hasMessage) {
			messageView.setVisibility(View.VISIBLE);
		}

		// If an input field is present
		if (hasInput) {
			inputField.setVisibility(View.VISIBLE);
			if (hint != null && !hint.equals("")) {
				inputField.setHint(hint);
				if (hint.equals("请输入手机号码")) {
					inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
					inputField.setMaxWidth(11);
				} else {
					inputField.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
				}
			}

		}

		// If no buttons are set
		if (!hasConfirm && !hasCancel) {
			// With no button configured, a lone confirm button appears that only dismisses the
			// dialog.
			confirmButton.setText("确定");
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton.setBackgroundResource(R.drawable.dialog_single_selector);
			confirmButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
		}

		// If only two buttons are present, both confirm and cancel effects are
		// shown
		if (hasConfirm && hasCancel) {
			// With both buttons, cancel uses the left-edge background and confirm the right-edge
			// one, with the divider between them.
			confirmButton.setVisibility(View.VISIBLE);
			confirmButton
					.setBackgroundResource(R.drawable.dialog_right_selector);
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton
					.setBackgroundResource(R.drawable.dialog_left_selector);
			divider.setVisibility(View.VISIBLE);
		}

		// If only one confirm button is needed
		if (hasConfirm && !hasCancel) {
			confirmButton.setVisibility(View.VISIBLE);
			// With confirm only, the divider is hidden and the button uses the single-button
			// background.
			divider.setVisibility(View.GONE);
			confirmButton.setBackgroundResource(R.drawable.dialog_single_selector);
		}

		// If only one cancel button is needed
		if (!hasConfirm && hasCancel) {
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setBackgroundResource(R.drawable.dialog_single_selector);
		}
	}

	/**
	 * Controls whether the prompt dialog displays the message.
	 *
	 * @param showMessage whether message area should be displayed
	 * @return current dialog builder
	 */
	public InputDialog setHasMessage(boolean showMessage) {
		this.hasMessage = showMessage;
		return this;
	}

	/**
	 * Sets the confirm button.
	 *
	 * @param text confirm button text, default is used when empty
	 * @param onClickListener click callback for confirm action
	 * @return current dialog builder
	 */
	public InputDialog setConfirmButton(String text,
			final View.OnClickListener onClickListener) {
		// Setting this flag makes applyConfig() show the confirm button. Either this method or
		// setConfirmInput can set the click handler, and the last call wins.
		hasConfirm = true;
		// If the display text field is empty
		if ("".equals(text)) {
			confirmButton.setText("确定");
		} else {
			confirmButton.setText(text);
		}
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
				// The dialog is dismissed after the callback, even without a listener.
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Updates confirm button text color.
	 *
	 * @param color color resource id
	 * @return current dialog builder
	 */
	public InputDialog setConfirmTextColor(int color) {
		// This takes a colour resource id, not a colour value.
		confirmButton.setTextColor(context.getResources().getColor(color));
		return this;
	}

	/**
	 * Updates confirm button typeface.
	 *
	 * @param face typeface to apply
	 * @return current dialog builder
	 */
	public InputDialog setConfirmTypeface(Typeface face) {
		confirmButton.setTypeface(face);
		return this;
	}

	/**
	 * Displays the prompt dialog.
	 */
	public void show() {
		// applyConfig() runs on every show(). It only ever turns views visible, apart from the
		// divider, so clearing a flag after a show does not hide what is already shown.
		applyConfig();
		if (!dialog.isShowing()) {
			dialog.show();
		}
	}

	/**
	 * Callback interface for input confirmation.
	 */
	public interface InputListener {
		/**
		 * Triggered when input is confirmed.
		 *
		 * @param input user input text
		 */
		void onInput(String input);
	}

	/**
	 * Sets prompt dialog message content.
	 *
	 * @param msg content text, default is used when empty
	 * @return current dialog builder
	 */
	public InputDialog setMessage(String msg) {
		hasMessage = true;
		// If the display text field is empty
		if ("".equals(msg)) {
			messageView.setText("内容");
		} else {
			messageView.setText(msg);
		}
		return this;
	}

	/**
	 * Configures the prompt dialog for text input.
	 *
	 * @param hasInput whether input field should be displayed
	 * @return current dialog builder
	 */
	public InputDialog setHasInput(boolean hasInput) {
		this.hasInput = hasInput;
		return this;
	}

	/**
	 * Sets the confirm button to pass the trimmed input to the callback; empty
	 * input shows a toast instead.
	 *
	 * @param text confirm button text, default is used when empty
	 * @param inputListener callback receiving confirmed input
	 * @return current dialog builder
	 */
	public InputDialog setConfirmInput(String text,
                                       final InputListener inputListener) {
		// This shares the confirm button with setConfirmButton, so whichever of the two is called
		// last decides the click behaviour.
		hasConfirm = true;
		// If the display text field is empty
		if ("".equals(text)) {
			confirmButton.setText("确定");
		} else {
			confirmButton.setText(text);
		}
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The input is trimmed, so whitespace-only text counts as empty. The dialog then
				// stays open and shows a toast. inputListener must be non-null, since it is called
				// without a check.
				if (!inputField.getText().toString().trim().equals("")) {
					inputListener
							.onInput(inputField.getText().toString().trim());
					dialog.dismiss();
				} else {
					ToastUtils.showShortToast("密码不能为空");
				}
			}
		});

		return this;
	}

	/**
	 * Sets the cancel button.
	 *
	 * @param text cancel button text, default is used when empty
	 * @param onClickListener click callback for cancel action
	 * @return current dialog builder
	 */
	public InputDialog setCancelButton(String text,
			final View.OnClickListener onClickListener) {
		hasCancel = true;
		// If the display text field is empty
		if ("".equals(text)) {
			// An empty string falls back to a fixed default label; any other text is used as
			// given.
			cancelButton.setText("取消");
		} else {
			cancelButton.setText(text);
		}
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onClickListener != null) {
					onClickListener.onClick(v);
				}
				dialog.dismiss();
			}
		});
		return this;
	}

	/**
	 * Updates cancel button text color.
	 *
	 * @param color color resource id
	 * @return current dialog builder
	 */
	public InputDialog setCancelTextColor(int color) {
		// This takes a colour resource id, not a colour value.
		cancelButton.setTextColor(context.getResources().getColor(color));
		return this;
	}

	/**
	 * Updates cancel button typeface.
	 *
	 * @param face typeface to apply
	 * @return current dialog builder
	 */
	public InputDialog setCancelTypeface(Typeface face) {
		cancelButton.setTypeface(face);
		return this;
	}

}
