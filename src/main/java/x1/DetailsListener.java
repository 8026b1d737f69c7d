/*
 * Receives a details-button tap with the tapped view and its item.
 */
package x1;

import android.view.View;

public interface DetailsListener {
    void onShowDetails(View view, Object item);
}
