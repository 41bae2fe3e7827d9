/*
 * Creates a View from a context, an integer type and a T argument.
 */
package app.view;

import android.content.Context;
import android.view.View;

public interface ViewFactory<T> {
    View create(Context context, int type, T viewGroup);
}
