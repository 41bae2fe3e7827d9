/*
 * Shows the answer options of a recognize-number question as image cards and forwards taps to a
 * NumberClickListener with the option's code and position. Two sparse arrays keyed by position,
 * answerStates and dimmedItems, decide what onBindViewHolder draws: card background, image and
 * opacity. setAnswerState and setDimmed change one row and refresh only it, while clearAnswers and
 * clearDimmed reset state and refresh every row. A guide hand pulses on the option whose code
 * equals guideCode until a tap on a non-dimmed card stores a flag through SPUtils.
 */
package com.dramevio.qws.bkj.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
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

public class RecognizeNumberAdapter extends RecyclerView.Adapter<RecognizeNumberAdapter.ViewHolder> {

    public NumberClickListener listener;
    public Context context;
    public RealmList<DifferentOptionsBean> options;
    // 存储答题状态
    public SparseIntArray answerStates;
    // 存储暗化状态
    public SparseBooleanArray dimmedItems;
    //引导的题号
    public int guideCode;
    // 答对时显示的图片
    public String guideImage;

    public RecognizeNumberAdapter(Context context, RealmList<DifferentOptionsBean> options, NumberClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
        // 初始化答题状态数组
        this.answerStates = new SparseIntArray();
        this.dimmedItems = new SparseBooleanArray();
    }

    public void clearDimmed() {
        this.dimmedItems.clear();
        notifyDataSetChanged();
    }

    public void clearAnswers() {
        this.answerStates.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DifferentOptionsBean bean = options.get(position);
        // 动态设置根布局高度
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.clRootView.getLayoutParams();
        // Each card is half of the screen height minus 140dp, so two rows fill the space. For
        // example, a 2000px screen at 3x density gives (2000 - 420) / 2 = 790px.
        layoutParams.height = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(140.0F)) / 2;
        holder.clRootView.setLayoutParams(layoutParams);
        // 检查暗化状态
        if (dimmedItems.get(position, false)) {
            holder.clRootView.setAlpha(0.3f); // 设置暗化效果
        } else {
            holder.clRootView.setAlpha(1.0f); // 恢复不透明
        }
        if (bean != null) {
            Glide.with(context).load(bean.realmGet$img()).into(holder.ivNumber);
            // get with no default returns 0 for a position never answered, which falls through to
            // the normal case.
            int state = answerStates.get(position);
            switch (state) {
                case 1: // 答题正确
                    holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_correct);
                    // A correct card replaces the option's own image with guideImage.
                    Glide.with(context).load(guideImage).into(holder.ivNumber);
                    break;
                case 2: // 答题错误
                    holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_error);
                    Glide.with(context).load(bean.realmGet$img()).into(holder.ivNumber);
                    break;
                default: // 初始状态
                    holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_latter_normal);
                    Glide.with(context).load(bean.realmGet$img()).into(holder.ivNumber);
                    break;
            }
            // Captures bean and position from this bind. setAnswerState and setDimmed rebind the
            // row, so the captured values are refreshed along with it.
            holder.clRootView.setOnClickListener(v -> {
                // 已暗化的数字项不响应点击事件
                if (dimmedItems.get(position, false)) {
                    return;
                }

                // Any tap on an active card marks the guide as seen, even one the debounce below
                // rejects, so showGuide hides the hand on every later bind.
                SPUtils.getInstance().put("isShowNumberGuid", true);
                holder.ivGuideHand.setVisibility(View.GONE);
                long curr = System.currentTimeMillis();
                // lastClickTime is shared by all cards. A tap 1000 ms after any accepted tap is
                // dropped, while one 1200 ms after it goes through.
                if (curr - lastClickTime < 1100) return;
                lastClickTime = curr;

                if (listener != null) {
                    listener.onNumberClick(bean.realmGet$code(), position);
                }
            });
            // Only a holder whose code matches guideCode may show the hand; other holders hide it,
            // so a recycled holder never carries it over.
            if (guideCode == bean.realmGet$code()) {
                showGuide(holder.ivGuideHand);
            } else {
                holder.ivGuideHand.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recognize_number, parent, false));
    }

    public void setGuideCode(int guideCode) {
        this.guideCode = guideCode;
    }

    public void setGuideImage(String guideImage) {
        this.guideImage = guideImage;
    }

    /**
     * Time of the last tap passed to the listener, in System.currentTimeMillis units, shared
     * across all rows.
     */
    public long lastClickTime = 0;

    @Override
    public int getItemCount() {
        return options == null ? 0 : options.size();
    }

    /**
     * Keeps answerStates and dimmedItems; callers run clearAnswers and clearDimmed to start a
     * fresh question.
     */
    public void setOptions(RealmList<DifferentOptionsBean> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    // 设置某个数字项为暗化状态
    public void setDimmed(int position, boolean isDimmed) {
        dimmedItems.put(position, isDimmed);
        // Only this row rebinds. The click handler also reads dimmedItems at tap time, so a dimmed
        // card ignores taps right away.
        notifyItemChanged(position);
    }

    /**
     * state follows answerStates: 1 correct, 2 wrong, and any other value draws the normal card.
     */
    public void setAnswerState(int position, int state) {
        answerStates.put(position, state);
        notifyItemChanged(position);
    }

    /**
     * Once the isShowNumberGuid flag is stored, the hand stays hidden; until then it is made
     * visible and GameUtils.startScalePulse runs on it.
     */
    public final void showGuide(View image) {
        if (SPUtils.getInstance().getBoolean("isShowNumberGuid", false)) {
            image.setVisibility(View.GONE);
            return;
        }
        image.setVisibility(View.VISIBLE);
        GameUtils.startScalePulse(image, 0.7f, 0.9f);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivNumber)
        public ImageView ivNumber;
        @BindView(R.id.ivGuideHand)
        public ImageView ivGuideHand;
        @BindView(R.id.viewBg)
        public View viewBg;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * code is the tapped option's code; position is its adapter position.
     */
    public interface NumberClickListener {
        void onNumberClick(int code, int position);
    }
}
