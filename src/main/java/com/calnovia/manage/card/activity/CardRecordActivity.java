/*
 * Shows a list of card records. onCreate binds the layout and registers with EventBus, then
 * setupList places a CardRecordListHolder's view inside contentView and runs a search with an
 * empty key. A ToggleEvent whose toggled value is true runs that empty search again.
 */
package com.calnovia.manage.card.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.b.ToggleEvent;
import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage.card.viewholder.CardRecordListHolder;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardRecordActivity extends BaseActivity {

    @Bind(R.id.contentView)
    LinearLayout contentView;

    /**
     * Created in setupList during onCreate; searchRecords relies on it already existing.
     */
    private CardRecordListHolder recordHolder;
    private void searchRecords(String searchKey) {
        recordHolder.search(searchKey);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comm);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_return,"刷卡记录", null);

        // Paired with unregister in onDestroy so that ToggleEvents posted after the screen closes
        // no longer reach this activity.
        EventBus.getDefault().register(this);
        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    protected void setupList() {
        setTouchInterceptEnabled(true);

        recordHolder = new CardRecordListHolder(this);
        // Inserted at child index 1 with weight 1, so the list fills the height left below the
        // first child; contentView must already hold at least one child, or addView throws
        // IndexOutOfBoundsException.
        contentView.addView(recordHolder.getRootView(), 1,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
        recordHolder.search("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ToggleEvent event) {
        // Only a true toggle reloads the list; a false one is ignored.
        if (event.getToggled()) {
            searchRecords("");
        }
    }
}
