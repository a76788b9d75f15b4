/*
 * Slide-to-confirm control. A ViewDragHelper captures only the first child as the handle and
 * clamps it horizontally between its laid-out origin and the right edge. On release it checks for
 * the right end, settles the handle back to the origin through computeScroll, and notifies the
 * listener if the end was reached. The origin is re-read on every layout so the clamp and the
 * return point follow the current layout.
 */
package com.cj.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * 右滑确认控件：第一个子 View 是滑块，把它拖到最右端松手时回调 OnReleasedListener.onReleased()，
 * 每次松手滑块都会弹回起点。布局里没有子 View 时自己创建一个滑块。
 * Written for this project from its callers (GaoDeLocationActivity, OrderUnderwayActivity and their layouts).
 */
public class SlideRightViewDragHelper extends FrameLayout {

    public interface OnReleasedListener {
        void onReleased();
    }

    /**
     * The handle is the only draggable child; originLeft and originTop are where every release
     * sends it back.
     */
    private ViewDragHelper dragHelper;
    private View handle;
    private int originLeft;
    private int originTop;
    private OnReleasedListener onReleasedListener;

    public SlideRightViewDragHelper(Context context) {
        this(context, null);
    }

    public SlideRightViewDragHelper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideRightViewDragHelper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sensitivity 1.0 is the helper's normal touch-slop setting.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setOnReleasedListener(OnReleasedListener onReleasedListener) {
        this.onReleasedListener = onReleasedListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no child in the layout, a default yellow label becomes the handle.
        if (getChildCount() == 0) {
            TextView textView = new TextView(getContext());
            textView.setText("向右滑动");
            textView.setTextColor(0xFFFFFFFF);
            textView.setBackgroundColor(0xFFEEC900);
            textView.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                    Gravity.START | Gravity.CENTER_VERTICAL));
        }
        // Only the first child is used as the handle; any other children are not draggable.
        handle = getChildAt(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Read after super.onLayout so the origin reflects the handle's newly assigned position.
        super.onLayout(changed, left, top, right, bottom);
        if (handle != null) {
            originLeft = handle.getLeft();
            originTop = handle.getTop();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the helper take over the gesture once it detects a drag on the handle.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps move and up events coming, which the drag needs.
        return true;
    }

    @Override
    public void computeScroll() {
        // Each frame advances the settle animation until the handle is back at its origin.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    /** 滑块能到达的最右位置 */
    private int maxLeft() {
        // Example: width 600, right padding 0, handle 150 gives 450.
        return getWidth() - getPaddingRight() - handle.getWidth();
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Rejects touches on any view but the handle.
            return child == handle;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps the handle in [originLeft, maxLeft()]. With origin 0 and max 450, a drag to
            // 500 stops at 450 and a drag to -20 stops at 0.
            return Math.max(originLeft, Math.min(left, maxLeft()));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Vertical movement is locked to the original top.
            return originTop;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            // A positive range lets the helper treat horizontal moves as drags when intercepting.
            return maxLeft() - originLeft;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            // 到达最右端（允许几个像素的误差）才算确认
            int tolerance = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                    getResources().getDisplayMetrics());
            // Example: at density 3 the tolerance is 12px, so with maxLeft 450 a release at 440
            // counts (440 ≥ 438) and a release at 430 does not.
            boolean reachedEnd = releasedChild.getLeft() >= maxLeft() - tolerance;
            // 无论是否确认，滑块都弹回起点
            dragHelper.settleCapturedViewAt(originLeft, originTop);
            // Starts the redraw that makes computeScroll drive the return animation.
            invalidate();
            // The callback runs after the return animation starts, so the handle springs back even
            // on confirm.
            if (reachedEnd && onReleasedListener != null) {
                onReleasedListener.onReleased();
            }
        }
    }
}
