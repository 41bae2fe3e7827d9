// Stand-in for AnyLayer's dialog layer (a library that can't be had here): a full-size layer
// with the content layout, added on top of the activity's decor view.
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

public class AnyLayer {
    public Activity activity;
    public int layoutId;
    public boolean cancelableOnTouchOutside = true;
    public boolean cancelableOnClickKeyBack = true;
    public int backgroundColor = Color.TRANSPARENT;
    public IDataBinder binder;
    /** Click listeners by view id, wired on show(). */
    public Map<Integer, OnLayerClickListener> clicks = new LinkedHashMap<>();
    /** The layer (background) holding the content; null until show(). */
    public FrameLayout layer;

    public AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        backgroundColor = color;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        backgroundColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public AnyLayer bindData(IDataBinder binder) {
        this.binder = binder;
        return this;
    }

    public AnyLayer onClick(int viewId, OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    public AnyLayer onClick(OnLayerClickListener listener, int viewId) {
        return onClick(viewId, listener);
    }

    public AnyLayer onClickToDismiss(int viewId, OnLayerClickListener listener) {
        return onClick(viewId, (anyLayer, v) -> {
            if (listener != null) listener.onClick(anyLayer, v);
            dismiss();
        });
    }

    public AnyLayer onClickToDismiss(int viewId) {
        return onClickToDismiss(viewId, null);
    }

    public <V extends View> V getView(int id) {
        return layer.findViewById(id);
    }

    public void show() {
        layer = new FrameLayout(activity);
        layer.setBackgroundColor(backgroundColor);
        View content = LayoutInflater.from(activity).inflate(layoutId, layer, false);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = Gravity.CENTER;
        // Taps on the content must not reach the background.
        content.setClickable(true);
        layer.addView(content);
        layer.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        // The layer takes focus and consumes back, so the activity does not close under it.
        layer.setFocusableInTouchMode(true);
        layer.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_DOWN && cancelableOnClickKeyBack) dismiss();
            return true;
        });
        ((FrameLayout) activity.getWindow().getDecorView()).addView(layer,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layer.requestFocus();
        if (binder != null) binder.bind(this);
        for (Map.Entry<Integer, OnLayerClickListener> click : clicks.entrySet()) {
            OnLayerClickListener listener = click.getValue();
            getView(click.getKey()).setOnClickListener(v -> listener.onClick(this, v));
        }
    }

    public void dismiss() {
        if (isShow()) ((ViewGroup) layer.getParent()).removeView(layer);
    }

    public boolean isShow() {
        return layer != null && layer.getParent() != null;
    }

    public interface IDataBinder {
        void bind(AnyLayer anyLayer);
    }

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View v);
    }
}
