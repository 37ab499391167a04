// Stand-in for rv_gallery (com.ryan.rv_gallery) GalleryRecyclerView: a horizontal, snapping gallery whose side pages peek and shrink.
package com.ryan.rv_gallery;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class GalleryRecyclerView extends RecyclerView {
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private int flingSpeed = 15000;
    private int pageMargin;
    private int leftPageVisibleWidth;
    private float animFactor = 0.2f;
    private int animType;
    private boolean autoPlay;
    private int intervalTime = 3000;
    private int initPosition;
    private boolean setUp;
    private OnItemClickListener onItemClickListener;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getItemCount() > 0) {
                smoothScrollToPosition((getScrolledPosition() + 1) % getAdapter().getItemCount());
            }
            postDelayed(this, intervalTime);
        }
    };

    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalleryRecyclerView initFlingSpeed(int speed) {
        this.flingSpeed = speed;
        return this;
    }

    /** pageMargin and leftPageVisibleWidth are in dp. */
    public GalleryRecyclerView initPageParams(int pageMargin, int leftPageVisibleWidth) {
        float density = getResources().getDisplayMetrics().density;
        this.pageMargin = (int) (pageMargin * density);
        this.leftPageVisibleWidth = (int) (leftPageVisibleWidth * density);
        return this;
    }

    /** How much side pages shrink: a page one page width from the centre is scaled by 1 - factor. */
    public GalleryRecyclerView setAnimFactor(float factor) {
        this.animFactor = factor;
        return this;
    }

    /** 0 shrinks side pages towards their bottom, any other value towards their centre. */
    public GalleryRecyclerView setAnimType(int type) {
        this.animType = type;
        return this;
    }

    public GalleryRecyclerView setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public GalleryRecyclerView autoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public GalleryRecyclerView intervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    public GalleryRecyclerView initPosition(int position) {
        this.initPosition = position;
        return this;
    }

    /** Applies the settings: page sizes, snapping, scaling, clicks, first position and auto play. */
    public GalleryRecyclerView setUp() {
        if (!setUp) {
            setUp = true;
            addItemDecoration(new ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                    int width = parent.getWidth() - 2 * (leftPageVisibleWidth + pageMargin);
                    if (width > 0 && view.getLayoutParams().width != width) {
                        view.getLayoutParams().width = width;
                    }
                    int position = parent.getChildAdapterPosition(view);
                    int last = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1;
                    outRect.left = position == 0 ? leftPageVisibleWidth + 2 * pageMargin : pageMargin;
                    outRect.right = position == last ? leftPageVisibleWidth + 2 * pageMargin : pageMargin;
                }
            });
            snapHelper.attachToRecyclerView(this);
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scalePages();
                }
            });
            addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    view.setOnClickListener(v -> {
                        int position = getChildAdapterPosition(v);
                        if (onItemClickListener != null && position != NO_POSITION) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    });
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            });
        }
        scrollToPosition(initPosition);
        post(this::scalePages);
        removeCallbacks(autoPlayTask);
        if (autoPlay) {
            postDelayed(autoPlayTask, intervalTime);
        }
        return this;
    }

    private void scalePages() {
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(child.getLeft() + child.getWidth() / 2f - center) / Math.max(1, child.getWidth());
            float scale = Math.max(0f, 1f - animFactor * Math.min(1f, distance));
            child.setPivotX(child.getWidth() / 2f);
            child.setPivotY(animType == 0 ? child.getHeight() : child.getHeight() / 2f);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /** The adapter position of the page that is snapped to the centre. */
    public int getScrolledPosition() {
        View snap = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        return snap == null ? initPosition : getChildAdapterPosition(snap);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        velocityX = Math.max(-flingSpeed, Math.min(flingSpeed, velocityX));
        velocityY = Math.max(-flingSpeed, Math.min(flingSpeed, velocityY));
        return super.fling(velocityX, velocityY);
    }

    /** Stops auto play; call when the screen goes away. */
    public void release() {
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
