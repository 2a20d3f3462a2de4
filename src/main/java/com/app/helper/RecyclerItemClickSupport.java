/*
 * Taps on the items of a RecyclerView, reported with the item that was tapped.
 */
package com.app.helper;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerItemClickSupport {

    public interface OnItemClickListener<T> {

        void onItemClicked(RecyclerView recyclerView, int position, View v, T item);
    }
}
