// Small replacement for MuPDF's reader view, which the registry does not serve: an AdapterView that
// shows the adapter's view for the displayed index, filling itself, and hands its touches to a
// GestureDetector built on itself (a subclass that is an OnDoubleTapListener gets the taps).
package com.artifex.mupdf.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

public class ReaderView extends AdapterView<Adapter> implements GestureDetector.OnGestureListener {

    private final GestureDetector gestureDetector;
    private Adapter adapter;
    private int current;
    private View currentView;

    public ReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        current = 0;
        refresh();
    }

    @Override
    public View getSelectedView() {
        return currentView;
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public int getDisplayedViewIndex() {
        return current;
    }

    public void setDisplayedViewIndex(int index) {
        if (adapter == null || index < 0 || index >= adapter.getCount()) return;
        current = index;
        onMoveToChild(index);
        refresh();
    }

    public View getDisplayedView() {
        return currentView;
    }

    /**
     * Builds the displayed view anew from the adapter.
     */
    public void refresh() {
        removeAllViewsInLayout();
        currentView = null;
        if (adapter != null && current < adapter.getCount()) {
            currentView = adapter.getView(current, null, this);
            addViewInLayout(currentView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
        }
        requestLayout();
        invalidate();
    }

    public void resetupChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    /**
     * This stub always moves a whole page, while MuPDF's ReaderView first scrolls through a zoomed
     * page before moving on.
     */
    public void smartMoveForwards() {
        setDisplayedViewIndex(current + 1);
    }

    public void smartMoveBackwards() {
        setDisplayedViewIndex(current - 1);
    }

    protected void onMoveToChild(int index) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (currentView != null) {
            currentView.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
            currentView.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Scrolls and flings are ignored in this stub, so a swipe neither pans nor turns the page,
     * unlike MuPDF's ReaderView.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
