// Stand-in for the Banner library's view (a library that can't be had here): the pages made by
// the holder, flipping one after another.
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ViewFlipper;

import com.ms.banner.holder.BannerViewHolder;

import java.util.List;

@SuppressWarnings({"rawtypes", "unchecked"})
public class Banner extends ViewFlipper {
    public List pages;
    public BannerViewHolder holder;
    public int bannerStyle;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T> Banner setPages(List<T> pages, BannerViewHolder<T> holder) {
        this.pages = pages;
        this.holder = holder;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner start() {
        removeAllViews();
        for (int i = 0; i < pages.size(); i++) {
            addView(holder.createView(getContext(), i, pages.get(i)));
        }
        startFlipping();
        return this;
    }
}
