/*
 * Runs a memory-card grid in a RecyclerView in which two flipped cards are compared by code.
 * onCardClick flips a card and records it in selectedCards. On the second card it judges the pair,
 * reports the result through Callback and shows a correct or error background. After 1.5 s it
 * hides a matched pair and turns every card face down. onBindViewHolder draws each cell from
 * faceUpCards, matchedPositions, state and showGuide, so every change is followed by a notify
 * call. Three matches end the round.
 */
package com.dramevio.qws.bkj.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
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

import app.util.GameUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Memory-card grid adapter. A card counts as face-up when faceUpCards holds true for its position.
 */
public class TurnOverAdapter extends RecyclerView.Adapter<TurnOverAdapter.ViewHolder> {

    public Context context;
    public int containerHeight;
    public RealmList<DifferentOptionsBean> items;
    public Callback callback;
    // true for a position whose image is shown, otherwise the card's back is shown
    public SparseBooleanArray faceUpCards;
    /**
     * Cards flipped in the current turn, keyed by position; it holds one or two entries until the
     * delayed step clears it.
     */
    public SparseArray<DifferentOptionsBean> selectedCards;
    /**
     * Pairs matched since the last reset; reaching 3 fires onRoundComplete.
     */
    public int matchCount;
    /**
     * Picks the background on bind: 0 normal, 1 correct, 2 error; any other value leaves the
     * background unchanged.
     */
    public int state;
    /**
     * Positions stored as strings; cards at these positions are bound INVISIBLE.
     */
    public List<String> matchedPositions;
    /**
     * When true, cards whose code equals targetCode show the pulsing hand on bind.
     */
    public boolean showGuide;
    /**
     * Code of the first item: the guide points to cards with this code, and only they can be
     * clicked before the guide flag is saved.
     */
    public int targetCode;

    public TurnOverAdapter(Context context, int containerHeight, RealmList<DifferentOptionsBean> items, Callback callback) {
        this.context = context;
        this.containerHeight = containerHeight;
        this.items = items;
        this.callback = callback;
        faceUpCards = new SparseBooleanArray();
        selectedCards = new SparseArray<>();
        matchedPositions = new ArrayList<>();
        // Every card starts face up, so clicks are ignored until turnAllFaceDown runs.
        for (int i = 0; i < items.size(); i++) {
            faceUpCards.put(i, true);
        }
        // Requires a non-empty list with a non-null first item; otherwise construction fails.
        targetCode = Objects.requireNonNull(items.get(0)).realmGet$code();
    }

    public void setCardFaceUp(int position, boolean faceUp) {
        if (faceUpCards == null) return;
        faceUpCards.put(position, faceUp);
        notifyItemChanged(position);
    }

    public void turnAllFaceDown() {
        if (faceUpCards == null) return;
        // An empty array means face down everywhere, because lookups default to false.
        faceUpCards.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.clRootView.getLayoutParams();
        // Two rows fill the container. SizeUtils.dp2px(20.0F) is subtracted first, so a height of 820 with a
        // result of 20 from that call gives 400 per row.
        layoutParams.height = (containerHeight - SizeUtils.dp2px(20.0F)) / 2;
        holder.clRootView.setLayoutParams(layoutParams);
        DifferentOptionsBean item = items.get(position);
        if (item == null) return;
        if (faceUpCards.get(position, false)) {
            Glide.with(context).load(item.realmGet$img()).into(holder.ivOption);
        } else {
            holder.ivOption.setImageResource(R.mipmap.ic_turn_over);
        }
        // INVISIBLE rather than GONE keeps a matched card's slot, so the other cards do not shift.
        if (matchedPositions.contains(String.valueOf(position))) {
            holder.clRootView.setVisibility(View.INVISIBLE);
        } else {
            holder.clRootView.setVisibility(View.VISIBLE);
        }
        if (state == 0) {
            holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_turn_over_normal);
        } else if (state == 1) {
            holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_turn_over_correct);
        } else if (state == 2) {
            holder.viewBg.setBackgroundResource(R.mipmap.ic_bg_turn_over_error);
        }
        if (showGuide && targetCode == item.realmGet$code()) {
            showGuideHand(holder.ivGuideHand);
        }
        // The listener captures this bind's position and item, so it is renewed on every bind.
        holder.clRootView.setOnClickListener(v -> onCardClick(holder, position, item));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_turn_over, parent, false);
        return new ViewHolder(view);
    }

    public void reset() {
        selectedCards.clear();
        faceUpCards.clear();
        for (int i = 0; i < items.size(); i++) {
            faceUpCards.put(i, true);
        }
        matchedPositions.clear();
        matchCount = 0;
        state = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewBg)
        public View viewBg;
        @BindView(R.id.ivOption)
        public ImageView ivOption;
        @BindView(R.id.clRootView)
        public ConstraintLayout clRootView;
        @BindView(R.id.ivGuideHand)
        public ImageView ivGuideHand;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public long lastFlipTime;

    public final void onCardClick(@NonNull ViewHolder holder, int position, DifferentOptionsBean item) {
        // until the guide has been completed only the guided card can be clicked
        if (!SPUtils.getInstance().getBoolean("isShowTurnOverGuid", false)) {
            if (item.realmGet$code() != targetCode) return;
        }
        // Any click that passes the guide check hides the hand and stops the guide on later binds.
        holder.ivGuideHand.setVisibility(View.GONE);
        showGuide = false;
        // A face-up card is ignored, so a card cannot be picked twice in a turn.
        if (faceUpCards.get(position, false)) return;
        // ignore clicks while a pair is still being shown
        if (System.currentTimeMillis() - lastFlipTime < (selectedCards.size() == 2 ? 1500 : 1)) return;
        // With two cards selected, a flip accepted at 1000 ms blocks flips until 2500 ms; with
        // fewer, only a click in the same millisecond is dropped.
        lastFlipTime = System.currentTimeMillis();
        setCardFaceUp(position, true);
        Glide.with(context).load(item.realmGet$img()).into(holder.ivOption);
        // SparseArray keeps keys in ascending order, so keyAt(0) and keyAt(1) give the lower and
        // higher position of the pair.
        selectedCards.put(position, item);
        if (selectedCards.size() == 2) {
            // Judging the first pair saves the guide flag, so later clicks are no longer limited
            // to targetCode and showGuideHand hides the hand.
            SPUtils.getInstance().put("isShowTurnOverGuid", true);
            boolean isMatch = selectedCards.get(selectedCards.keyAt(0)).realmGet$code()
                    == selectedCards.get(selectedCards.keyAt(1)).realmGet$code();
            if (isMatch) {
                callback.onPairChecked(true);
                state = 1;
                matchCount++;
            } else {
                callback.onPairChecked(false);
                state = 2;
            }
            // Rebinds the first two face-up positions so they draw the new state's background.
            notifyItemChanged(faceUpCards.keyAt(0));
            notifyItemChanged(faceUpCards.keyAt(1));
            state = isMatch ? 1 : 2;
            // After 1500 ms, the same span as the click throttle, the pair is settled and state
            // returns to 0.
            holder.clRootView.postDelayed(() -> {
                if (isMatch) {
                    matchedPositions.add(String.valueOf(selectedCards.keyAt(0)));
                    matchedPositions.add(String.valueOf(selectedCards.keyAt(1)));
                } else {
                    matchedPositions.remove(String.valueOf(selectedCards.keyAt(0)));
                    matchedPositions.remove(String.valueOf(selectedCards.keyAt(1)));
                }
                notifyItemChanged(faceUpCards.keyAt(0));
                notifyItemChanged(faceUpCards.keyAt(1));
                state = 0;

                selectedCards.clear();
                turnAllFaceDown();
                // Checked after the delay, so the last pair's colour is shown before
                // onRoundComplete.
                if (callback != null && matchCount >= 3) {
                    callback.onRoundComplete();
                }
            }, 1500L);
        } else {
            if (callback != null) {
                callback.onFirstCardFlipped();
            }
        }
    }

    /**
     * faceUpCards and targetCode are not recomputed for the new list.
     */
    public void setItems(RealmList<DifferentOptionsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setGuideEnabled(boolean guideEnabled) {
        showGuide = guideEnabled;
    }

    public final void showGuideHand(View targetView) {
        // Once the guide flag is saved the hand stays hidden, even if showGuide is still true.
        if (SPUtils.getInstance().getBoolean("isShowTurnOverGuid", false)) {
            targetView.setVisibility(View.GONE);
            return;
        }
        targetView.setVisibility(View.VISIBLE);
        GameUtils.pulse(targetView);
    }

    /**
     * Events raised from onCardClick: a pair result right after the second flip, the round end
     * after the delayed step, and the first flip of each turn.
     */
    public interface Callback {
        void onPairChecked(boolean isMatch);

        void onRoundComplete();

        void onFirstCardFlipped();
    }
}
