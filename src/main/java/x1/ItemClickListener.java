/*
 * Receives a tap on a list cell with the cell and its item.
 */
package x1;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, Object item);
}
