/*
 * Draws a grid of option images, one cell per DifferentOptionsBean. Two fields decide each cell.
 * With showCorrect set, every cell shows its image on the correct-answer background. Otherwise
 * backgrounds are transparent, the cell at selectedPosition is hidden, and the rest show their
 * images.
 */
package com.dramevio.qws.bkj.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dramevio.qws.bkj.R;
import com.dramevio.qws.bkj.bean.DifferentOptionsBean;

import com.bumptech.glide.Glide;

import io.realm.RealmList;

public class SudokuAdapter extends RecyclerView.Adapter<SudokuAdapter.ViewHolder> {

    public Context context;
    public RealmList<DifferentOptionsBean> options;
    public boolean showCorrect;
    /**
     * Zero-based index of the hidden cell. It starts at 0, so the first cell is hidden until
     * setSelectedPosition is called.
     */
    public int selectedPosition;

    public SudokuAdapter(Context context, RealmList<DifferentOptionsBean> options) {
        this.context = context;
        this.options = options;
    }

    public void setShowCorrect(boolean showCorrect) {
        this.showCorrect = showCorrect;
        // Every cell is refreshed, so all of them show or drop the correct background at once.
        notifyDataSetChanged();
    }

    public void setOptions(RealmList<DifferentOptionsBean> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    /**
     * Takes a one-based number and stores it zero-based: passing 5 hides position 4. It does not
     * refresh the grid, so the change shows on the next bind, for example after setOptions or
     * setShowCorrect.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition - 1;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DifferentOptionsBean bean = options.get(position);
        // A null bean leaves the holder as it was, including any image or visibility from its
        // previous use.
        if (bean != null) {
            if (showCorrect){
                Glide.with(context).load(bean.realmGet$img()).into(holder.ivOption);
                holder.ivOption.setBackgroundResource(R.mipmap.ic_bg_turn_over_correct);
                holder.ivOption.setVisibility(View.VISIBLE);
            }else {
                // Clears any correct background a recycled holder may still carry from a
                // showCorrect pass.
                holder.ivOption.setBackgroundColor(Color.TRANSPARENT);
                if (selectedPosition!= position){
                    Glide.with(context).load(bean.realmGet$img()).into(holder.ivOption);
                    holder.ivOption.setVisibility(View.VISIBLE);
                }else {
                    // Only the cell whose position equals the adjusted index is removed;
                    // selectedPosition 4 hides only the fifth cell.
                    holder.ivOption.setVisibility(View.GONE);
                }
            }
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sudoku, parent, false));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivOption)
        public ImageView ivOption;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null options list shows an empty grid, so onBindViewHolder never reads it.
        return options == null ? 0 : options.size();
    }
}
