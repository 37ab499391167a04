/*
 * Tells the user that a feature is not enabled yet. onViewCreated fills the message with a web
 * address where it can be set up. The setting button copies that same address to the clipboard,
 * and the other button closes the dialog.
 */
package www.lvchehui.com.carteam.modules;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.Objects;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseDialogFragment;
import www.lvchehui.com.carteam.tools.SystemUtils;

public class BookCarNotSetDialogFragment extends BaseDialogFragment {

  @Override
  protected int getLayoutId() {
    return R.layout.layout_uncheck_not_set;
  }

  public static BookCarNotSetDialogFragment newInstance() {
    Bundle args = new Bundle();
    BookCarNotSetDialogFragment fragment = new BookCarNotSetDialogFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected double getWidthRatio() {
    return 0.9;
  }

  @BindView(R.id.tv_content)
  TextView mTvContent;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The %s placeholder receives the address, and the click handler repeats the same literal, so
    // the two must be changed together.
    mTvContent.setText(String.format("您未设置生效该功能，请打开 PC 主站网址：%s ，\"找到小程序/包车确认单\"进行设置", "http://www.portal.example/#/wechatAppSet"));
  }

  @OnClick({R.id.tv_to_setting, R.id.tv_i_know})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Copies the address but leaves the dialog open; only tv_i_know dismisses it.
      case R.id.tv_to_setting: {
        if (!TextUtils.isEmpty("http://www.portal.example/#/wechatAppSet")) {
          // requireNonNull throws if the fragment has no context, for example once it is detached.
          SystemUtils.copyToClipboard(Objects.requireNonNull(getContext()), "http://www.portal.example/#/wechatAppSet");
        }
      }
      break;
      case R.id.tv_i_know: {
        dismissDialog();
      }
      break;
      default:
        break;
    }
  }
}
