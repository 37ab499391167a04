/*
 * Assigns the activity's video player field from the layout when constructed and nulls it on
 * unbind. unbind may be called only once and throws on a second call.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.view.View;

import butterknife.internal.Utils;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class OrderSecretActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  private OrderSecretActivity target;

  public OrderSecretActivity_ViewBinding(OrderSecretActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the player id is missing from the layout or is not a NiceVideoPlayer.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.player, "field 'mNiceVideoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    OrderSecretActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNiceVideoPlayer = null;

    super.unbind();
  }
}
