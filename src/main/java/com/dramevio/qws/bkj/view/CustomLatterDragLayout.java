package com.dramevio.qws.bkj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dramevio.qws.bkj.R;

/**
 * Letter game board: the player drags one of the option children onto the topic child. A drop on
 * the topic is judged by optionCode == targetCode; a right drop hides the option and ends the
 * drag, a wrong or missed drop springs the option back. Options and target are direct children,
 * looked up by id at each touch (the activity removes other children while dragging).
 */
public class CustomLatterDragLayout extends ConstraintLayout {

    public interface LatterDragCallback {
        void onStartDrag(View child);

        void onDropResult(boolean isCorrect);

        void onFinishDrag(View targetView);
    }

    /** Ids of the draggable children and of the drop target; subclasses set their own. */
    public int[] optionIds = {R.id.clOptionTopLeft, R.id.clOptionTopRight, R.id.clOptionCenter,
            R.id.clOptionBottomLeft, R.id.clOptionBottomRight};
    public int targetId = R.id.clTopic;

    public LatterDragCallback callback;
    public int targetCode;
    public int optionCode;

    /** The option being dragged and the finger position minus its translation at the start. */
    public View dragView;
    public float startX;
    public float startY;

    public CustomLatterDragLayout(Context context) {
        super(context);
    }

    public CustomLatterDragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragCallback(LatterDragCallback callback) {
        this.callback = callback;
    }

    public void setTargetCode(int targetCode) {
        this.targetCode = targetCode;
    }

    public void setOptionCode(int optionCode) {
        this.optionCode = optionCode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Take the gesture when it starts on an option, so the option's own children never see it.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findOption(ev.getX(), ev.getY()) != null;
        }
        return dragView != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragView = findOption(x, y);
                if (dragView == null) return false;
                dragView.animate().cancel();
                startX = x - dragView.getTranslationX();
                startY = y - dragView.getTranslationY();
                // Drawn above the other children while it moves.
                dragView.setTranslationZ(10);
                callback.onStartDrag(dragView);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragView == null) return false;
                dragView.setTranslationX(x - startX);
                dragView.setTranslationY(y - startY);
                return true;
            case MotionEvent.ACTION_UP:
                if (dragView == null) return false;
                drop(x, y);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragView == null) return false;
                springBack(dragView);
                dragView = null;
                return true;
        }
        return dragView != null;
    }

    /** Judges a release at (x, y): over the target, the option is right or wrong; elsewhere it just goes back. */
    public void drop(float x, float y) {
        View child = dragView;
        dragView = null;
        View target = findViewById(targetId);
        float centerX = child.getLeft() + child.getTranslationX() + child.getWidth() / 2f;
        float centerY = child.getTop() + child.getTranslationY() + child.getHeight() / 2f;
        if (target == null || !(isOver(target, x, y) || isOver(target, centerX, centerY))) {
            springBack(child);
            return;
        }
        boolean isCorrect = optionCode == targetCode;
        callback.onDropResult(isCorrect);
        if (!isCorrect) {
            springBack(child);
            return;
        }
        // A right option disappears; the activity shows it again when the level restarts.
        child.setVisibility(View.INVISIBLE);
        child.setTranslationX(0);
        child.setTranslationY(0);
        child.setTranslationZ(0);
        callback.onFinishDrag(target);
    }

    public void springBack(View child) {
        child.setTranslationZ(0);
        child.animate().translationX(0).translationY(0).setDuration(200).start();
    }

    /** The visible option child under (x, y), or null. */
    public View findOption(float x, float y) {
        for (int id : optionIds) {
            View child = findViewById(id);
            if (child != null && child.getVisibility() == View.VISIBLE && isOver(child, x, y)) {
                return child;
            }
        }
        return null;
    }

    /** Whether (x, y), in this layout's space, is inside the direct child as currently moved. */
    public static boolean isOver(View child, float x, float y) {
        float left = child.getLeft() + child.getTranslationX();
        float top = child.getTop() + child.getTranslationY();
        return x >= left && x < left + child.getWidth() && y >= top && y < top + child.getHeight();
    }
}
