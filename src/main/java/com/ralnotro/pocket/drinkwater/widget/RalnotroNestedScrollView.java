/*
 * A NestedScrollView that reports over-scroll events to one optional ScrollListener and can tell
 * whether it is scrolled to the bottom of its first child.
 */
package com.ralnotro.pocket.drinkwater.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class RalnotroNestedScrollView extends NestedScrollView {

    private RalnotroNestedScrollView.ScrollListener scrollListener;

    public RalnotroNestedScrollView(Context context) {
        this(context, null);
    }

    public RalnotroNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RalnotroNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isAtBottom() {
        // Needs a child at index 0. With a 2000px child in an 800px view, this becomes true once
        // scrollY reaches 1200.
        return getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // The listener is called after the superclass's own handling and gets the same arguments;
        // if no listener is set, nothing more happens.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if(null != scrollListener){
            scrollListener.onScrollChanged(this, scrollX, scrollY, clampedX, clampedY);
        }
    }

    public void setScrollViewOnScrollListener(RalnotroNestedScrollView.ScrollListener listener){
        // Only one listener is kept, so a new call replaces the old one and null removes it.
        scrollListener = listener;
    }

    /**
     * Notified whenever the view over-scrolls
     * */
    public interface ScrollListener{
        /**
         * view is this scroll view, and the other arguments are the ones onOverScrolled received.
         */
        void onScrollChanged(NestedScrollView view, int scrollX, int scrollY, boolean clampedX, boolean clampedY);
    }
}
