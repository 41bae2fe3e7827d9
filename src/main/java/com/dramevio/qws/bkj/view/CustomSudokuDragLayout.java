package com.dramevio.qws.bkj.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.dramevio.qws.bkj.R;

/**
 * Sudoku board: the same drag as the letter game, with the three option images dragged onto the
 * board (rvContent).
 */
public class CustomSudokuDragLayout extends CustomLatterDragLayout {

    /** Same three methods as LatterDragCallback: onStartDrag, onDropResult, onFinishDrag. */
    public interface SudokuDragCallback extends LatterDragCallback {
    }

    public CustomSudokuDragLayout(Context context) {
        super(context);
        useSudokuIds();
    }

    public CustomSudokuDragLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        useSudokuIds();
    }

    public final void useSudokuIds() {
        optionIds = new int[]{R.id.ivOptionTop, R.id.ivOptionBottomLeft, R.id.ivOptionBottomRight};
        targetId = R.id.rvContent;
    }
}
