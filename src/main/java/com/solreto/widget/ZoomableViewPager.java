package com.solreto.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager that holds the zoomable gallery pages.
 */
public class ZoomableViewPager extends ViewPager {

    public ZoomableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
