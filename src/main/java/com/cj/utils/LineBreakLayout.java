/*
 * ViewGroup that flows child views left to right and wraps to a new line when the next one does
 * not fit. setLables creates TextView tags that toggle selected on click and restyle their border
 * and text color, and getSelectedLables reads the selected texts back in child order. onMeasure
 * and onLayout use the same wrap rule and spacing, so the measured height matches the laid-out
 * rows. GONE children are skipped in both.
 */
package com.cj.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的标签布局：标签一行放不下时换到下一行，点击标签切换选中状态。
 * Written for this project from its callers (HomePageActivity, EvaluateActivity).
 */
public class LineBreakLayout extends ViewGroup {
    /**
     * Opaque ARGB colors shared by a tag's text and its border stroke.
     */
    private static final int COLOR_NORMAL = 0xFF666666;
    private static final int COLOR_SELECTED = 0xFFEEC900;

    /** 标签之间的横向间距（px） */
    private int horizontalSpace;
    /** 行与行之间的纵向间距（px） */
    private int verticalSpace;

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fixed 10dp spacing, converted with the same rounding as dp().
        horizontalSpace = dp(10);
        verticalSpace = dp(10);
    }

    /**
     * 设置标签
     *
     * @param lables 标签文字
     * @param add    true 追加在已有标签之后，false 替换已有标签
     */
    public void setLables(List<String> lables, boolean add) {
        // Replacing removes every child, including any non-tag views added elsewhere.
        if (!add) {
            removeAllViews();
        }
        for (String lable : lables) {
            // Adding a view triggers a fresh measure and layout, so the new tags flow into place.
            addView(createLable(lable));
        }
    }

    /**
     * 返回所有选中标签的文字
     */
    public List<String> getSelectedLables() {
        // Order follows child order, which is insertion order across setLables calls.
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only TextViews are counted; other child views are ignored even if selected.
            if (child.isSelected() && child instanceof TextView) {
                selected.add(((TextView) child).getText().toString());
            }
        }
        return selected;
    }

    private TextView createLable(String text) {
        final TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(dp(10), dp(4), dp(10), dp(4));
        // WRAP_CONTENT params, so each tag is measured to its own text and padding.
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        showSelected(textView, false);
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the state; the view's selected flag is the only record of the choice.
                showSelected(textView, !textView.isSelected());
            }
        });
        return textView;
    }

    private void showSelected(TextView textView, boolean selected) {
        textView.setSelected(selected);
        int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
        // A new drawable is made on every toggle so no two tags share a background.
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setCornerRadius(dp(12));
        border.setStroke(dp(1), color);
        textView.setBackground(border);
        textView.setTextColor(color);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, at density 2.75, dp(1) is 1 × 2.75 + 0.5 =
        // 3.25, which becomes 3.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 宽度不受限时不换行
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        boolean firstLine = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild subtracts this layout's padding from the parent spec before measuring
            // the child.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // lineWidth > 0 keeps a child wider than the line on its own line instead of wrapping
            // before it. Example: max 300, spacing 20, widths 120, 120, 100 give 120, then 260,
            // then 380 > 300, so the third tag starts line two.
            if (lineWidth > 0 && lineWidth + horizontalSpace + childWidth > maxLineWidth) {
                // 换行
                totalHeight += (firstLine ? 0 : verticalSpace) + lineHeight;
                firstLine = false;
                // usedWidth tracks the widest finished line, which decides the wrap-content width.
                usedWidth = Math.max(usedWidth, lineWidth);
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                // Spacing is added only between tags, never before the first one on a line.
                lineWidth += (lineWidth > 0 ? horizontalSpace : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // Closes the last line, which the loop never wraps; with no visible children the height is
        // just the padding.
        if (lineWidth > 0) {
            totalHeight += (firstLine ? 0 : verticalSpace) + lineHeight;
            usedWidth = Math.max(usedWidth, lineWidth);
        }

        // resolveSize respects EXACTLY and AT_MOST limits from the parent.
        int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Positions are in this view's own coordinates, so the right limit is the width minus
        // right padding.
        int maxRight = r - l - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // Same wrap test as onMeasure: left already includes the spacing after the previous
            // tag, and a tag at the start of a line never wraps.
            if (left > getPaddingLeft() && left + childWidth > maxRight) {
                // 换行
                left = getPaddingLeft();
                top += lineHeight + verticalSpace;
                lineHeight = 0;
            }
            child.layout(left, top, left + childWidth, top + childHeight);
            // Steps past the child plus spacing, which the wrap test above relies on.
            left += childWidth + horizontalSpace;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
