package com.valvivio.video.view.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** A PopupWindow built in steps: content layout and size, then apply(), then show it at an anchor. */
public abstract class BasePopup<T extends BasePopup<T>> {
    /** Gravities of showAtAnchorView. */
    public static final int CENTER = 0, BELOW = 2;
    protected final Context context;
    private int layoutId;
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private PopupWindow popupWindow;

    protected BasePopup(Context context) {
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setContentView(int layoutId) {
        this.layoutId = layoutId;
        return self();
    }

    public T setWidth(int width) {
        this.width = width;
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        return self();
    }

    public T apply() {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, width, height, true);
        popupWindow.setOutsideTouchable(true);
        initViews(view, self());
        return self();
    }

    protected abstract void initViews(View view, T popup);

    /**
     * Shows the window below the anchor (BELOW), centred on it when horizontalGravity is CENTER,
     * else at its left edge, moved by x and y.
     */
    public void showAtAnchorView(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        int xOff = horizontalGravity == CENTER && width > 0 ? (anchor.getWidth() - width) / 2 : 0;
        popupWindow.showAsDropDown(anchor, xOff + x, verticalGravity == BELOW ? y : y - anchor.getHeight());
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
