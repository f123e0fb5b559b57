package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the unserved flowlayout library (com.zhy.view.flowlayout): only the members this
 * app calls, doing the plain work. A {@link FlowLayout} of the adapter's views; a tap on a tag
 * toggles its selection (no limit on the number of selected tags), and a selected tag view is in
 * the selected state so that selector backgrounds show it.
 */
public class TagFlowLayout extends FlowLayout {

    private TagAdapter adapter;
    private final Set<Integer> selectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        selectedView.clear();
        onChanged();
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    /**
     * @return the positions of the selected tags (a copy)
     */
    public Set<Integer> getSelectedList() {
        return new HashSet<>(selectedView);
    }

    @SuppressWarnings("unchecked")
    void onChanged() {
        removeAllViews();
        selectedView.clear();
        if (adapter == null) {
            return;
        }
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Each tag sits in a frame that takes over the tag's own margins, like the library.
            FrameLayout frame = new FrameLayout(getContext());
            MarginLayoutParams lp = tagView.getLayoutParams() instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagView.getLayoutParams())
                    : new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            tagView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            frame.addView(tagView);
            addView(frame, lp);
            // Only the adapter's pre-checked positions start selected; the library also asks the
            // adapter's setSelected for each item.
            if (preChecked.contains(i)) {
                setTagSelected(frame, i, true);
            }
            final int position = i;
            frame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The stub only flips the state here, whereas the library also calls the
                    // adapter's onSelected or unSelected and its own tag-click and select
                    // listeners.
                    setTagSelected(v, position, !selectedView.contains(position));
                }
            });
        }
    }

    private void setTagSelected(View frame, int position, boolean selected) {
        if (selected) {
            selectedView.add(position);
        } else {
            selectedView.remove(position);
        }
        frame.setSelected(selected);
        ((FrameLayout) frame).getChildAt(0).setSelected(selected);
    }
}
