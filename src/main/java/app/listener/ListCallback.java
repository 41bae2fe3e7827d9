/*
 * Receives a list and the position of the item picked from it.
 */
package app.listener;

import java.util.List;

public interface ListCallback {
    void onItemSelected(List list, int pos);
}
