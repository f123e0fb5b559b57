/*
 * Unlike the library's adapter, this one has no onSelected, unSelected or setSelected hooks, so it
 * is never told of toggles.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the unserved flowlayout library (com.zhy.view.flowlayout): only the members this
 * app calls, doing the plain work. Supplies one view per item to a {@link TagFlowLayout} and holds
 * the positions to show as selected.
 */
public abstract class TagAdapter<T> {

    private final List<T> datas;
    private final Set<Integer> checkedPositions = new HashSet<>();
    private TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    /**
     * Marks these positions as selected and rebuilds the attached layout.
     */
    public void setSelectedList(Set<Integer> set) {
        checkedPositions.clear();
        if (set != null) {
            checkedPositions.addAll(set);
        }
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checkedPositions;
    }

    /**
     * Rebuilds the tag views of the attached layout from the current data.
     */
    public void notifyDataChanged() {
        if (layout != null) {
            layout.onChanged();
        }
    }

    void attach(TagFlowLayout layout) {
        this.layout = layout;
    }
}
