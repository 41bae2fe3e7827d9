/*
 * Feeds a RecyclerView one row per LevelCommonBean, alternating two layouts: even positions use
 * item_level through ViewHolder, and odd positions use item_level_foot through FootViewHolder.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the icon, the passed or unpassed background and the lock badge from the
 * bean at that position. Taps on a row go to the LevelClickListener given to the constructor,
 * carrying a one-based level and the zero-based position.
 */
package com.dramevio.qws.bkj.adapter;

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
import com.dramevio.qws.bkj.bean.LevelCommonBean;

import app.util.GameUtils;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter {

    /**
     * List shared with the caller, and null means no rows. Binding indexes levelIcons by position,
     * so the list must hold no more than twelve beans.
     */
    public List<LevelCommonBean> beans;

    /**
     * May be null; both click handlers check it at tap time, so binding works without a listener.
     */
    public LevelClickListener listener;

    public LevelAdapter(List<LevelCommonBean> beans, LevelClickListener listener) {
        this.beans = beans;
        this.listener = listener;
    }

    /**
     * Level artwork indexed directly by adapter position: position 0 shows the first icon and
     * position 11 the twelfth.
     */
    public int[] levelIcons = new int[]{
            R.mipmap.ic_level_one, R.mipmap.ic_level_two, R.mipmap.ic_level_three,
            R.mipmap.ic_level_four, R.mipmap.ic_level_five, R.mipmap.ic_level_six,
            R.mipmap.ic_level_seven, R.mipmap.ic_level_eight, R.mipmap.ic_level_nine,
            R.mipmap.ic_level_ten, R.mipmap.ic_level_eleven, R.mipmap.ic_level_twelve};

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 奇数位置使用另一种布局
        if (position % 2 == 1) {
            return 1;
        }
        // Even positions get the default type 0, which onCreateViewHolder maps to ViewHolder; for
        // example, position 2 gives 0 and position 3 gives 1.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's class rather than the view type. Because type 1 always creates
        // a FootViewHolder, only even positions reach the ViewHolder branch.
        if (!(holder instanceof LevelAdapter.FootViewHolder)) {
            if (holder instanceof ViewHolder) {
                ViewHolder viewHolder = (ViewHolder) holder;
                LevelCommonBean bean = beans.get(position);

                viewHolder.ivLevel.setImageResource(levelIcons[position]);
                // Position 0 is the top of the column and gets the head variants of the background
                // and column images. Every later even row gets the bottom column piece.
                if (position == 0) {
                    viewHolder.ivBgLevel.setImageResource(R.mipmap.ic_bg_level_head);
                    viewHolder.ivBgColumn.setImageResource(R.mipmap.ic_column_head);
                    if (bean.hasPass) {
                        viewHolder.ivBgLevel.setImageResource(R.mipmap.ic_bg_level_pass_head);
                    } else {
                        viewHolder.ivBgLevel.setImageResource(R.mipmap.ic_bg_level_head);
                    }
                } else {
                    viewHolder.ivBgLevel.setImageResource(R.mipmap.ic_bg_level);
                    viewHolder.ivBgColumn.setImageResource(R.mipmap.ic_column_bottom);
                    if (bean.hasPass) {
                        viewHolder.ivBgLevel.setImageResource(R.mipmap.ic_bg_level_pass);
                    } else {
                        viewHolder.ivBgLevel.setImageResource(R.mipmap.ic_bg_level);
                    }
                }
                // The lock shows only for a pro level when the user is not VIP. Both states are
                // set on every bind, so a recycled holder never keeps a stale lock.
                viewHolder.ivLock.setVisibility(GameUtils.isVip() || !bean.isPro ? View.GONE : View.VISIBLE);
                // The lambda captures this bind's position; level is position + 1, so tapping
                // position 4 reports level 5 with pos 4.
                viewHolder.clRootView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onLevelClick(position + 1, position);
                    }
                });
            }
        } else {
            // Footer rows only switch the background between passed and normal and never set
            // ivBgColumn, so that image stays as the item_level_foot layout defines it.
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            LevelCommonBean bean = beans.get(position);

            footViewHolder.ivLevel.setImageResource(levelIcons[position]);
            footViewHolder.clRootView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLevelClick(position + 1, position);
                }
            });
            footViewHolder.ivBgLevel.setImageResource(bean.hasPass ? R.mipmap.ic_bg_level_pass : R.mipmap.ic_bg_level);
            footViewHolder.ivLock.setVisibility(GameUtils.isVip() || !bean.isPro ? View.GONE : View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from odd positions; any other value inflates item_level.
        if (viewType == 1) {
            return new FootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level_foot, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false));
        }
    }

    /**
     * Holder for even rows; ButterKnife.bind fills the annotated fields from view, so item_level
     * must contain all five ids.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBgLevel)
        public ImageView ivBgLevel;
        @BindView(R.id.ivLevel)
        public ImageView ivLevel;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        @BindView(R.id.ivBgColumn)
        public ImageView ivBgColumn;
        @BindView(R.id.ivLock)
        public ImageView ivLock;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for odd rows, with the same five ids, which item_level_foot must therefore also
     * contain.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivBgLevel)
        public ImageView ivBgLevel;
        @BindView(R.id.ivLevel)
        public ImageView ivLevel;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        @BindView(R.id.ivBgColumn)
        public ImageView ivBgColumn;
        @BindView(R.id.ivLock)
        public ImageView ivLock;

        public FootViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface LevelClickListener {

        /**
         * level is one-based; pos is the zero-based adapter position of the tapped row.
         */
        void onLevelClick(int level, int pos);
    }
}
