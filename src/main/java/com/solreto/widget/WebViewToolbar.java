package com.solreto.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.fiemmeinsieme.R;

/**
 * A browser toolbar placed as a fragment; its view is the Toolbar with back, forward, home, reload
 * and share.
 */
public class WebViewToolbar extends Fragment {

    private Toolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toolbar = (Toolbar) inflater.inflate(R.layout.toolbar_web_view, container, false);
        toolbar.inflateMenu(R.menu.menu_web_view);
        return toolbar;
    }

    public void setNavigationState(boolean canGoBack, boolean canGoForward) {
        toolbar.getMenu().findItem(R.id.arrow_back).setEnabled(canGoBack);
        toolbar.getMenu().findItem(R.id.arrow_forward).setEnabled(canGoForward);
    }
}
