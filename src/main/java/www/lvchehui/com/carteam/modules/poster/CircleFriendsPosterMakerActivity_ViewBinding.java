/*
 * Connects the poster activity's layout to its view fields and click handler. The constructor
 * finds each required view by id, assigns it to the activity, and routes the save and share
 * buttons to onViewClicked through debouncing listeners. unbind undoes this by nulling the fields
 * and listeners, and it may run only once.
 */
package www.lvchehui.com.carteam.modules.poster;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import www.lvchehui.com.carteam.R;
import www.lvchehui.com.carteam.base.BaseNormalActivity_ViewBinding;

public class CircleFriendsPosterMakerActivity_ViewBinding extends BaseNormalActivity_ViewBinding {
  private CircleFriendsPosterMakerActivity target;

  private View viewSave;

  private View viewShare;

  public CircleFriendsPosterMakerActivity_ViewBinding(final CircleFriendsPosterMakerActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so layout ids and field types must stay in step.
    target.mIvBackGround = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'mIvBackGround'", ImageView.class);
    target.mRvWords = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvWords'", RecyclerView.class);
    target.mCvBackground = Utils.findRequiredViewAsType(source, R.id.cv_background, "field 'mCvBackground'", CardView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'mIvQrCode'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewSave = view;
    // The debouncing listener drops extra clicks that arrive before the current one is handled,
    // which limits double saves or shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFriendsPosterMakerActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBackGround = null;
    target.mRvWords = null;
    target.mCvBackground = null;
    target.mTvTitle = null;
    target.mIvQrCode = null;

    // The listeners are cleared so the buttons no longer reach the activity through target after
    // unbinding.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewShare.setOnClickListener(null);
    viewShare = null;

    super.unbind();
  }
}
