/*
 * What a screen hears from the rows of a list: a tap on a row, on its detail, or on its share
 * button.
 */
package com.app.helper;

import android.view.View;

public interface OnClickListener {

    void onClick(View view, int position, Object object);

    void onViewDetailClick(String key, String value);

    void onShareClick(View view, Object object);
}
