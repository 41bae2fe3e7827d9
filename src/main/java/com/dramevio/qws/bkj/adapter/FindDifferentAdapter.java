/*
 * Lays out a finite list of option images for a spot-the-difference round, switching between two
 * row layouts by position parity. Each row is sized from the screen width. Each row shows a
 * normal, correct or error look read from answerStates, which setAnswerState fills per position
 * and clearAnswers empties. A hand hint shows on the row whose code equals guideCode until any row
 * is tapped. That tap stores a persisted flag, so the hint stays hidden from then on. Taps within
 * 1200 ms of the last accepted tap are dropped before they reach OptionClickListener.
 */
package com.dramevio.qws.bkj.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import app.util.GameUtils;

import io.realm.RealmList;

public class FindDifferentAdapter extends RecyclerView.Adapter {
    public Context context;
    public RealmList<DifferentOptionsBean> options;
    /**
     * The time of the last tap that reached the listener. It is shared by every row, so the 1200
     * ms throttle applies across the whole list, not per row. It starts at 0, so the first tap
     * always passes.
     */
    public long lastClickTime; // 记录最后一次点击时间
    /**
     * The keys are adapter positions, not option codes, and a position never set reads as 0.
     * setOptions does not clear it, so states stay on the same positions unless clearAnswers runs.
     */
    public SparseIntArray answerStates; // 存储每个位置的回答状态 (0: 无状态, 1: 正确, 2: 错误)
    /**
     * A row gets the hint when its option code equals this. At its default of 0 it matches any
     * option whose code is 0.
     */
    public int guideCode = 0;
    public OptionClickListener listener;

    public FindDifferentAdapter(Context context, RealmList<DifferentOptionsBean> options, OptionClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
        this.answerStates = new SparseIntArray();
    }

    /**
     * 清除所有正确错误的状态
     */
    public void clearAnswers() {
        answerStates.clear();
        notifyDataSetChanged();
    }

    /**
     * 设置引导的 code
     */
    public void setGuideCode(int code) {
        // No notify is sent here, so the new code takes effect only when rows are next bound.
        this.guideCode = code;
    }

    /**
     * 设置数据源并通知适配器刷新
     */
    public void setOptions(RealmList<DifferentOptionsBean> options) {
        this.options = options;
        // answerStates and guideCode are kept as they are across this swap.
        notifyDataSetChanged();
    }

    /**
     * 设置指定位置的答案状态
     * @param position 要设置状态的位置
     * @param state 状态 (1: 正确, 2: 错误)
     */
    public void setAnswerState(int position, int state) {
        // Only this row is rebound, and its switch reads the new state. Values other than 1 and 2
        // render as the normal state.
        answerStates.put(position, state);
        notifyItemChanged(position);
    }

    /**
     * 显示引导动画
     * @param ivGuideHand 引导手指图标
     */
    public final void showGuide(View ivGuideHand) {
        // The click handlers write this flag. Once any option has been tapped, the hint stays
        // hidden on every later bind, including after a restart, because SPUtils keeps it in
        // SharedPreferences.
        if (SPUtils.getInstance().getBoolean("isShowDifferentGuid", false)) {
            ivGuideHand.setVisibility(View.GONE);
        } else {
            ivGuideHand.setVisibility(View.VISIBLE);
            GameUtils.pulse(ivGuideHand);
        }
    }

    @Override
    public int getItemCount() {
        // options must be non-null here, and its size bounds every position passed to
        // onBindViewHolder.
        return options.size(); // 返回列表的大小
    }

    @Override
    public int getItemViewType(int position) {
        // Odd positions return type 1, which is FootViewHolder. Even positions fall back to the
        // default type 0, which is ViewHolder. So positions 0, 2 and 4 use item_find_different,
        // and 1, 3 and 5 use item_find_different_head.
        if (position % 2 == 1) { // 奇数位置使用另一种布局
            return 1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 获取当前数据
        DifferentOptionsBean data = options.get(position);
        if (data != null) {
            // The two branches below do the same work on different holder classes, so a change to
            // one usually needs the same change in the other.
            if (holder instanceof FootViewHolder) {
                FootViewHolder data1 = (FootViewHolder) holder;
                RecyclerView.LayoutParams margins = (RecyclerView.LayoutParams) data1.clRootView.getLayoutParams();
                // 计算长度
                int info = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(193)) / 4;
                margins.width = info;
                data1.clRootView.setLayoutParams(margins);

                // 加载选项图片
                Glide.with(context).load(data.realmGet$img()).into(data1.ivOption);

                // 设置回答状态
                int answerState = answerStates.get(position);
                switch (answerState) {
                    case 1: // 正确
                        data1.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_correct);
                        data1.ivAnswerState.setVisibility(View.VISIBLE);
                        data1.ivAnswerState.setImageResource(R.mipmap.ic_correct);
                        break;
                    case 2: // 错误
                        data1.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_error);
                        data1.ivAnswerState.setVisibility(View.VISIBLE);
                        data1.ivAnswerState.setImageResource(R.mipmap.ic_error);
                        break;
                    default: // 无状态
                        data1.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_normal);
                        data1.ivAnswerState.setVisibility(View.GONE);
                }

                // 设置点击事件
                data1.clRootView.setOnClickListener(v -> {
                    // Hiding the hint and setting the flag happen before the throttle check, so
                    // even a dropped tap dismisses the hint for good.
                    data1.ivGuideHand.setVisibility(View.GONE); // 隐藏引导
                    SPUtils.getInstance().put("isShowDifferentGuid", true); // 设置已显示引导

                    // With taps at 0, 800 and 1300 ms, the one at 800 is dropped because 800 <
                    // 1200. The one at 1300 passes, since it is measured from the last accepted
                    // tap at 0.
                    if (System.currentTimeMillis() - lastClickTime < 1200)
                        return; // 防止快速点击
                    lastClickTime = System.currentTimeMillis(); // 更新最后一次点击时间

                    if (listener != null) {
                        // The lambda captured data and position at bind time. The listener
                        // receives the tapped option's code and the adapter position, which is the
                        // key that setAnswerState uses.
                        listener.onOptionClick(data.realmGet$code(), position); // 回调点击事件
                    }
                });

                // 如果是引导选项，显示引导
                if (guideCode == data.realmGet$code()) {
                    showGuide(data1.ivGuideHand);
                } else {
                    data1.ivGuideHand.setVisibility(View.GONE);
                }
            } else if (holder instanceof ViewHolder) {
                ViewHolder data1 = (ViewHolder) holder;
                RecyclerView.LayoutParams margins = (RecyclerView.LayoutParams) data1.clRootView.getLayoutParams();
                // 计算长度
                int info = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(193)) / 4;
                margins.width = info;
                data1.clRootView.setLayoutParams(margins);

                // 加载选项图片
                Glide.with(context).load(data.realmGet$img()).into(data1.ivOption);

                // 设置回答状态
                int answerState = answerStates.get(position);
                switch (answerState) {
                    case 1: // 正确
                        data1.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_correct);
                        data1.ivAnswerState.setVisibility(View.VISIBLE);
                        data1.ivAnswerState.setImageResource(R.mipmap.ic_correct);
                        break;
                    case 2: // 错误
                        data1.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_error);
                        data1.ivAnswerState.setVisibility(View.VISIBLE);
                        data1.ivAnswerState.setImageResource(R.mipmap.ic_error);
                        break;
                    default: // 无状态
                        data1.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_normal);
                        data1.ivAnswerState.setVisibility(View.GONE);
                }

                // 设置点击事件
                data1.clRootView.setOnClickListener(v -> {
                    data1.ivGuideHand.setVisibility(View.GONE); // 隐藏引导
                    SPUtils.getInstance().put("isShowDifferentGuid", true); // 设置已显示引导

                    // This checks the same shared lastClickTime as the other branch, so a tap on
                    // either layout throttles taps on both.
                    if (System.currentTimeMillis() - lastClickTime < 1200)
                        return; // 防止快速点击
                    lastClickTime = System.currentTimeMillis(); // 更新最后一次点击时间

                    if (listener != null) {
                        listener.onOptionClick(data.realmGet$code(), position); // 回调点击事件
                    }
                });

                // 如果是引导选项，显示引导
                if (guideCode == data.realmGet$code()) {
                    showGuide(data1.ivGuideHand);
                } else {
                    data1.ivGuideHand.setVisibility(View.GONE);
                }
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 根据视图类型返回相应的ViewHolder
        if (viewType == 1) { // 类型为1的视图
            return new FootViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_different_head, parent, false)
            );
        } else {
            return new ViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_different, parent, false)
            );
        }

    }

    // 类型为1的ViewHolder类
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView; // 根布局
        @BindView(R.id.ivOption)
        public ImageView ivOption; // 选项图片
        @BindView(R.id.ivAnswerState)
        public ImageView ivAnswerState; // 答案状态图标
        @BindView(R.id.ivGuideHand)
        public ImageView ivGuideHand; // 引导手指图标
        @BindView(R.id.viewBg)
        public View viewBg; // 背景视图

        public FootViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView); // 绑定视图
        }
    }

    // 默认类型的ViewHolder类
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView; // 根布局
        @BindView(R.id.ivOption)
        public ImageView ivOption; // 选项图片
        @BindView(R.id.ivAnswerState)
        public ImageView ivAnswerState; // 答案状态图标
        @BindView(R.id.ivGuideHand)
        public ImageView ivGuideHand; // 引导手指图标
        @BindView(R.id.viewBg)
        public View viewBg; // 背景视图

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView); // 绑定视图
        }
    }

    /**
     * 点击事件回调接口
     */
    public interface OptionClickListener {
        /**
         * code is the tapped option's code, and position is its adapter position at the time of
         * the bind.
         */
        void onOptionClick(int code, int position);
    }
}
