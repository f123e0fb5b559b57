/*
 * Looks up the swipe refresh layout, the list view and the search box that SetCardRecordActivity
 * needs, and stores each in the activity's field of the same name. findRequiredView fails when an
 * id is absent, so the activity's layout must contain all three ids. castView converts each view
 * to the type of its field. unbind later sets those fields back to null.
 */
package com.calnovia.manage.card.activity;

import android.view.View;
import android.widget.EditText;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.calnovia.manage._comm.view.MyRecycleView;
import com.nnccom.manage.R;

public class SetCardRecordActivity$$ViewBinder<T extends SetCardRecordActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");

        view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycleView, "field 'recycleView'");

        view = finder.findRequiredView(source, R.id.edit_search, "field 'editSearch'");
        target.editSearch = finder.castView(view, R.id.edit_search, "field 'editSearch'");
    }

    @Override
    public void unbind(T target) {

        // Nulling the fields drops the activity's references to its views once the binding ends.
        target.swipeRefreshLayout = null;
        target.recycleView = null;
        target.editSearch = null;
    }

}
