/*
 * Lets a caller build a BasePopup without subclassing: create() makes one, setOnViewListener()
 * supplies the view setup, and BasePopup.apply() calls initViews, which forwards to that listener.
 */
package com.valvivio.video.view.popwindow;

import android.content.Context;
import android.view.View;

/** A BasePopup whose views are set up by a listener. */
public class EasyPopup extends BasePopup<EasyPopup> {
    private OnViewListener onViewListener;

    private EasyPopup(Context context) {
        super(context);
    }

    public static EasyPopup create(Context context) {
        return new EasyPopup(context);
    }

    /**
     * Set this before apply(), since apply() is where initViews runs for the inflated window.
     */
    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    @Override
    protected void initViews(View view, EasyPopup popup) {
        // Without a listener the inflated views stay as the layout defines them.
        if (onViewListener != null) {
            onViewListener.initViews(view, popup);
        }
    }

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }
}
