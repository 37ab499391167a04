/*
 * Binds the fragment's player view: the constructor finds the required CusNiceVideoPlayer by id
 * and stores it in the fragment, and unbind clears that field once, throwing if called again.
 */
package www.lvchehui.com.carteam.modules.comm;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.tools.player.CusNiceVideoPlayer;

public class PlayerVideoFragment_ViewBinding implements Unbinder {
  private PlayerVideoFragment target;

  public PlayerVideoFragment_ViewBinding(PlayerVideoFragment target, View source) {
    this.target = target;

    // Fails when the layout lacks this id or the view is not a CusNiceVideoPlayer.
    target.mNiceVideoPlayer = Utils.findRequiredViewAsType(source, R.id.mNiceVideoPlayer, "field 'mNiceVideoPlayer'", CusNiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
    PlayerVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNiceVideoPlayer = null;
  }
}
