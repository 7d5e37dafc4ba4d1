/*
 * Caches child views found by id in a SparseArray kept as the row view's tag, so repeated get
 * calls for the same id skip findViewById.
 */
package com.sellevex.guild.adapter;

import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // Any other tag type on the view makes this cast fail.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }
}
