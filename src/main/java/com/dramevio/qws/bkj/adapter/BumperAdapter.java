/*
 * Shows an endless strip of option images that repeats the option list, and plays right-or-wrong
 * feedback on one chosen row. The caller passes a position and the expected code to setSelection,
 * which rebinds that row. The bind compares the code of the option shown there with answerCode and
 * reports the result to AnswerListener. It then flashes a correct or error background, lifts the
 * row 10dp over 500 ms, and restores the normal background 500 ms later. setOptions swaps the list
 * and resets both selection values.
 */
package com.dramevio.qws.bkj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import io.realm.RealmList;

public class BumperAdapter extends RecyclerView.Adapter<BumperAdapter.ViewHolder> {
    public Context context;
    public RealmList<DifferentOptionsBean> options;
    /**
     * -1 means no row is waiting for feedback. setSelection sets it, and onBindViewHolder clears
     * it after the feedback has run once.
     */
    public int selectedPosition = -1;
    /**
     * The right answer for the pending selection, compared in showAnswerFeedback with the code of
     * the option bound at that position.
     */
    public int answerCode = -1;
    public AnswerListener listener;

    public BumperAdapter(Context context, RealmList<DifferentOptionsBean> options, AnswerListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position wraps round the list, so with 3 options position 7 shows option 7 % 3 = 1.
        // The list must hold at least one option, because % with a size of 0 throws
        // ArithmeticException.
        DifferentOptionsBean data = options.get(position%options.size());
        if (data != null){
            Glide.with(context)
                    .load(data.realmGet$img())
                    .into(holder.ivOption);

            // 设置题目索引并控制显示
            holder.tvTest.setText(String.valueOf(position));
            // The background goes back to normal on every bind, so a recycled holder does not keep
            // a correct or error background from another row.
            holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_normal);
            // Feedback runs once for the selected position: the selection is cleared here, so a
            // later rebind of that row does not call the listener again.
            if (selectedPosition == position) {
                selectedPosition = -1;
                // 显示对错状态和动画
                showAnswerFeedback(holder, data);
            }

        }
    }

    @NonNull
    @Override
    public BumperAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bumper, parent, false)
        );
    }

    @Override
    public int getItemCount() {
        // The maximum int makes the strip effectively endless. onBindViewHolder maps each position
        // back into options with a modulo.
        return Integer.MAX_VALUE;
    }

    /**
     * 公开方法：设置新的选项列表并刷新界面
     */
    public void setOptions(RealmList<DifferentOptionsBean> options) {
        this.options = options;
        // Clearing the pending selection keeps feedback meant for the old list from firing on the
        // new one.
        this.selectedPosition = -1;
        this.answerCode = -1;
        notifyDataSetChanged(); // 使用数据变更通知
    }

    /**
     * 设置选择的位置和答案代码
     */
    public void setSelection(int selectedPosition, int answerCode) {
        this.selectedPosition = selectedPosition;
        this.answerCode = answerCode;
        // Only this row is rebound. Its bind sees selectedPosition match and runs the feedback,
        // whenever that position is next bound.
        notifyItemChanged(selectedPosition);
    }

    /**
     * 回调对错结果并播放反馈动画
     */
    public final void showAnswerFeedback(ViewHolder holder, DifferentOptionsBean option) {
        if (listener != null) {
            // The listener gets true only when this option's code equals answerCode.
            listener.onAnswer(answerCode == option.realmGet$code());
        }
        // 显示对或错的背景
        if (answerCode == option.realmGet$code()) {
            holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_correct);
        } else {
            holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_error);
        }


        // The row moves from 0 to -10dp on the Y axis, which is upward. The animation does not
        // fill after, so the row snaps back when the 500 ms are over.
        TranslateAnimation translateAnimation = new TranslateAnimation(0,0, 0, -SizeUtils.dp2px(10));
        translateAnimation.setDuration(500);
        holder.clRootView.startAnimation(translateAnimation);

        // The 500 ms delay matches the animation length, so the row returns to the normal
        // background as the lift ends.
        holder.viewBg.postDelayed(() ->
                holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_normal), 500);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        @BindView(R.id.ivOption)
        public ImageView ivOption;
        @BindView(R.id.viewBg)
        public View viewBg;
        @BindView(R.id.tvTest)
        public TextView tvTest;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 答案选择回调接口
     */
    public interface AnswerListener {
        /**
         * correct is true when the chosen option's code equals the answer code passed to
         * setSelection.
         */
        void onAnswer(boolean correct);
    }
}
