package com.labo.kaji.relativepopupwindow;

import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Stand-in for RelativePopupWindow: a PopupWindow placed relative to an anchor view.
 */
public class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    /**
     * vertical: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom. horizontal: 0 centre,
     * 1 to the left, 2 to the right, 3 align left, 4 align right. With fitInScreen the popup is
     * moved back inside the screen.
     */
    public void showOnAnchor(View anchor, int vertical, int horizontal, boolean fitInScreen) {
        // The library names these positions in its VerticalPosition and HorizontalPosition
        // classes, while only the raw ints exist here.
        View content = getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // 3 keeps the anchor's own top or left edge, so it needs no case.

        switch (vertical) {
            case 0:
                y += (anchor.getHeight() - height) / 2;
                break;
            case 1:
                y -= height;
                break;
            case 2:
                y += anchor.getHeight();
                break;
            case 4:
                y += anchor.getHeight() - height;
                break;
        }
        switch (horizontal) {
            case 0:
                x += (anchor.getWidth() - width) / 2;
                break;
            case 1:
                x -= width;
                break;
            case 2:
                x += anchor.getWidth();
                break;
            case 4:
                x += anchor.getWidth() - width;
                break;
        }
        if (fitInScreen) {
            DisplayMetrics metrics = anchor.getResources().getDisplayMetrics();
            x = Math.max(0, Math.min(x, metrics.widthPixels - width));
            y = Math.max(0, Math.min(y, metrics.heightPixels - height));
        }
        setClippingEnabled(fitInScreen);
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }
}
