/*
 * Builds a title bar by inflating the custom_toolbar layout into itself. Its setters change the
 * background, the left image, the centre title and a right-hand slot. The child views are looked
 * up in onFinishInflate, which also forces the root layout to the title_default_height dimension,
 * so the setters only reach their views after inflation finishes. The right-hand slot shows either
 * an image or a title, and setting one hides the other.
 */
package www.lvchehui.com.carteam.view;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.lvchehui.com.carteam.R;

public class CustomToolbar extends LinearLayout {

    private RelativeLayout rootLayout;

    private ImageView startImg;

    public TextView startTitle;

    private TextView centerTitle;

    public TextView endTitle;

    private ImageView endImg;

    private TextView extraTitle;

    /**
     * Runs once this view has been inflated from XML. Until then the view fields are null, which
     * the null checks in most setters guard against. The height is written into the existing
     * LayoutParams and reapplied with setLayoutParams so the change triggers a new layout.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        startImg = (ImageView) findViewById(R.id.startImg);
        startTitle = (TextView) findViewById(R.id.startTitle);
        centerTitle = (TextView) findViewById(R.id.centerTitle);
        endTitle = (TextView) findViewById(R.id.endTitle);
        endImg = (ImageView) findViewById(R.id.endImg);
        extraTitle = (TextView) findViewById(R.id.extraTitle);
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.title_default_height);
        rootLayout.setLayoutParams(layoutParams);
    }

    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching the inflated layout to this view is what lets the lookups in onFinishInflate
        // find these children.
        LayoutInflater.from(context).inflate(R.layout.custom_toolbar, this);
    }

    /**
     * Resolves the colour resource before applying it. For white only, the background alpha is
     * then lowered to 100 out of 255, leaving the bar partly see-through. This method needs
     * rootLayout, so it must be called after onFinishInflate.
     */
    public void setToolbarBackgroundColor(@ColorRes int colorResId) {
        rootLayout.setBackgroundColor(getResources().getColor(colorResId));
        if (R.color.white == colorResId) {
            rootLayout.getBackground().setAlpha(100);
        }
    }


    public void setToolbarBackgroundDrawable(@DrawableRes int drawableResId) {
        rootLayout.setBackground(getResources().getDrawable(drawableResId));
    }


    public void setStartImgOnClickListener(View.OnClickListener listener) {
        if (startImg != null) startImg.setOnClickListener(listener);
    }


    public void setStartImgVisibility(int visible) {
        if (startImg != null) {
            startImg.setVisibility(visible);
        }
    }

    public void setCenterTitle(String title) {
        if (centerTitle != null) centerTitle.setText(title);
    }

    /**
     * Always hides the end title. A resId of -1 hides the image as well, leaving the right-hand
     * slot empty; any other value shows the image with that resource.
     */
    public void setEndImg(int resId) {
        setEndTitleVisibility(View.GONE);
        if (endImg != null) {
            if (resId == -1) {
                setEndImgVisibility(View.GONE);
            }else {
                setEndImgVisibility(View.VISIBLE);
                endImg.setImageResource(resId);
            }
        }
    }

    public void setEndImgOnClickListener(View.OnClickListener listener) {
        if (endImg != null) endImg.setOnClickListener(listener);
    }

    public void setEndImgVisibility(int visible) {
        if (endImg != null) {
            endImg.setVisibility(visible);
        }
    }

    /**
     * Always hides the end image. A null or empty title also hides the title, which clears the
     * right-hand slot.
     */
    public void setEndTitle(String title) {
        setEndImgVisibility(View.GONE);
        if (endTitle != null) {
            if (TextUtils.isEmpty(title)) {
                setEndTitleVisibility(View.GONE);
            } else {
                setEndTitleVisibility(View.VISIBLE);
                endTitle.setText(title);
            }
        }
    }

    /**
     * Follows the same rules as setEndTitle and also places resId as the title's left compound
     * drawable at its intrinsic size. A resId of 0 shows no icon.
     */
    public void setEndTitleWithIcon(String title,int resId) {
        setEndImgVisibility(View.GONE);
        if (endTitle != null) {
            if (TextUtils.isEmpty(title)) {
                setEndTitleVisibility(View.GONE);
            } else {
                setEndTitleVisibility(View.VISIBLE);
                endTitle.setText(title);
                endTitle.setCompoundDrawablesWithIntrinsicBounds(resId,0,0,0);
            }
        }
    }

    public void setEndTitleOnClickListener(View.OnClickListener listener) {
        if (endTitle != null) endTitle.setOnClickListener(listener);
    }

    public void setEndTitleVisibility(int visible) {
        if (endTitle != null) {
            endTitle.setVisibility(visible);
        }
    }

}
