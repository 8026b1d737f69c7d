/*
 * Inflates view_notification into itself in the constructor and keeps the four child views, which
 * the setters then fill; callers set the title, description, icon and action separately and in any
 * order. setAction resolves a string resource and goes through setActionText, which turns the
 * listener's onRetry into the button's click.
 */
package com.solreto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fiemmeinsieme.R;

/**
 * A screen's notice: an icon, a title, a description and an optional action.
 */
public class NotificationView extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final TextView descriptionView;
    private final Button actionButton;

    /**
     * Only the two-argument constructor exists, the one that layout inflation uses.
     */
    public NotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // attachToRoot true adds the layout's views as children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_notification, this, true);
        iconView = findViewById(R.id.image_view_notification_icon);
        titleView = findViewById(R.id.text_view_notification_title);
        descriptionView = findViewById(R.id.text_view_notification_description);
        actionButton = findViewById(R.id.button_notification_action);
    }

    public void setTitle(int title) {
        titleView.setText(title);
    }

    public void setDescription(int description) {
        descriptionView.setText(description);
    }

    public void setIcon(int icon) {
        iconView.setImageResource(icon);
    }

    public void setAction(int text, NotificationListener listener) {
        // getString returns a string rather than null, so this path always shows the button.
        setActionText(getContext().getString(text), listener);
    }

    /**
     * A null text hides the action.
     */
    public void setActionText(String text, final NotificationListener listener) {
        actionButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
        actionButton.setText(text);
        // A null listener clears the click handler and leaves a visible button that does nothing.
        actionButton.setOnClickListener(listener == null ? null : v -> listener.onRetry());
    }

    public interface NotificationListener {
        void onRetry();
    }
}
