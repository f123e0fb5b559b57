/*
 * Shows a searchable user list and returns the tapped user to the caller. initViews turns the
 * toolbar title into a search box, builds a UserListHolder and adds its view into contentView. The
 * list is re-filtered through setKeyword on search or when the box is emptied. Tapping an item
 * looks up the user at that adapter position and sends it back under CommBean with result code 2.
 */
package com.calnovia.manage._comm.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.base.BaseActivity;
import com.calnovia.manage._comm.entity.bean.UserManageBean;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.SearchTextListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage.user.viewholder.UserListHolder;
import com.nnccom.manage.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择用户并返回结果
 */
public class ChooseUserActivity extends BaseActivity implements OnItemClickListener {

    @Bind(R.id.contentView)
    LinearLayout contentView;
    private UserListHolder userListHolder;
    private EditText searchInput;

    private void searchUsers(String keyword) {
        userListHolder.setKeyword(keyword);
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The adapter position indexes getUsers directly, so the holder's list must be in the same
        // order as the rows shown.
        UserManageBean bean = (UserManageBean) userListHolder.getUsers().get(holder.getAdapterPosition());
        Intent intent = getIntent();
        // The launching intent is reused, so its original extras return with the picked user.
        intent.putExtra("CommBean", bean);
        setResult(2, intent);
        finish();
    }

    protected void initViews() {
        // The cast requires titleText to be an EditText on this screen.
        searchInput = (EditText) titleText;
        searchInput.setHint("输入用户关键词");
        setTouchInterceptEnabled(true);
        userListHolder = new UserListHolder(this, "1");
        userListHolder.loadDataIfNeeded();
        userListHolder.setItemClickListener(this);
        contentView.addView(userListHolder.getRootView());
        bindSearchInput(searchInput, new SearchTextListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box resets the filter at once, while a non-empty keyword is applied
                // only on an explicit search.
                if (StringUtils.isEmpty(searchInput.getText().toString())) {
                    searchUsers("");
                }
            }

            @Override
            public void onSearch() {
                hideSoftInput(searchInput);
                // Hides the keyboard first, then filters by the trimmed text.
                searchUsers(searchInput.getText().toString().trim());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_user);
        ButterKnife.bind(this);
        setupToolBarObjects(R.drawable.icon_title_back_grey, null, null);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
