/*
 * Hears a tap on a view of a list's row, with the row's position and item.
 */
package com.app.helper;

import android.view.View;

public interface OnItemClickListener {

    void onClick(View view, int position, Object object);
}
