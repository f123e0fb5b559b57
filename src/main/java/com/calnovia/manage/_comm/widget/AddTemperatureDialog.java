/*
 * Records a body temperature for a project: the dialog lists users fetched by
 * ManageHttpApi.getTemperatureUsers, lets one be picked, checks the typed reading and sends it
 * with ManageHttpApi.addTemperature. The constructor binds the layout, builds the list, then
 * fetches users right away. Every fetch runs through searchUsers into showUsers, which fills the
 * users list shared with the adapter; loadingMore and noMoreData decide whether a reply replaces
 * or appends. Tapping a row stores selectedUserId and selectedUserName and copies the name into
 * the user field, which the submit check compares against. A successful submit publishes an event,
 * clears the form and selection, and reloads the list.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.b.EventPublisher;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.base.BaseResponse;
import com.calnovia.manage._comm.callback.http.HttpCallback;
import com.calnovia.manage._comm.listener.OnItemClickListener;
import com.calnovia.manage._comm.listener.OnLoadMoreListener;
import com.calnovia.manage._comm.utils.AppPreferences;
import com.calnovia.manage._comm.utils.ToastUtils;
import com.calnovia.manage._comm.entity.bean.TemperatureUserBean;
import com.calnovia.manage._comm.entity.result.TemperatureListResult;
import com.calnovia.manage._comm.entity.result.TemperatureUserListResult;
import com.calnovia.manage._comm.http.ManageHttpApi;
import com.calnovia.manage._comm.view.DividerItemDecoration;
import com.calnovia.manage._comm.view.MyRecycleView;
import com.calnovia.manage.temperature.adapter.TemperatureUserAdapter;
import com.nnccom.manage.R;

import java.util.ArrayList;
import java.util.List;

public class AddTemperatureDialog extends BaseDialog implements OnItemClickListener {
    /**
     * Sent with both the user search and the temperature submit.
     */
    private String projectId;
    private List<TemperatureUserBean> users;
    private TemperatureUserAdapter adapter;
    protected boolean loadingMore;
    protected boolean noMoreData;
    /**
     * Set only by onItemClick and reset to empty after a successful submit; both are null until
     * the first tap, which TextUtils.isEmpty also counts as empty.
     */
    private String selectedUserId,selectedUserName;

    @Bind(R.id.search_user)
    ImageView searchUser;
    @Bind(R.id.et_temperature)
    EditText etTemperature;
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.btn_add_temperature)
    Button btnAddTemperature;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycleView)
    MyRecycleView recycleView;
    @Bind(R.id.iv_close)
    ImageView ivClose;



    public AddTemperatureDialog(final Context context, String projectId) {
        super( context, R.style.CommDialog_transparency );
        this.projectId= projectId;
        View view = inflater.inflate( R.layout.dialog_add_temperature, null );
        // Binding has to come before initRecyclerView and searchUsers below, because both use the
        // bound views.
        ButterKnife.bind( this, view );

        setContentView( view );
        // Square window three quarters of the screen width on each side; with integer maths a 1080
        // px wide screen gives 810 by 810.
        getWindow().setLayout( AppConfig.screenWidth * 3 / 4, AppConfig.screenWidth * 3 / 4 );
        initRecyclerView();
        // The first fetch sends whatever the freshly inflated user field holds, trimmed.
        searchUsers();
        setCanceledOnTouchOutside( false );

        searchUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the search icon refuses an empty name; pull to refresh goes through
                // reloadUsers without this check.
                if (TextUtils.isEmpty(etUser.getText())){
                    Toast.makeText(context,"请输入需要搜索的姓名",Toast.LENGTH_SHORT).show();
                }else {
                    // reloadUsers resets the paging flags, so the reply replaces the list instead
                    // of appending to it.
                    reloadUsers();
                }
            }
        });
        btnAddTemperature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Readings below 37.3 must lie in [35, 43); from 37.3 up, a user must be picked
                // from the list and the user field must still show that name.
                Double minTemp=35.0,highTemp=37.3,maxTemp=43.0;
                if (TextUtils.isEmpty(etTemperature.getText())){
                    Toast.makeText(context,"请输入温度",Toast.LENGTH_SHORT).show();
                }else {
                    // Parsing here only rejects text that is not a number, such as "abc"; the
                    // value is parsed again for each comparison below.
                    try {
                        Double.parseDouble(etTemperature.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(context,"请确认体温值是否在有效范围内(35~43)",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Traced cases: 34.0 fails the lower bound and 43.0 fails the upper one; 36.5
                    // passes with no user needed; 38.5 goes to this branch, where no upper bound
                    // is applied and only a matching selection is required.
                    if (Double.parseDouble(etTemperature.getText().toString())>=highTemp){
                        //体温达到37.3时必须选人
                        if (TextUtils.isEmpty(selectedUserId) || !etUser.getText().toString().equals(selectedUserName)){
                            Toast.makeText(context,"请选择用户",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }else if (Double.parseDouble(etTemperature.getText().toString())< minTemp
                            ||Double.parseDouble(etTemperature.getText().toString())>= maxTemp){
                        Toast.makeText(context,"请确认体温值是否在有效范围内(35~43)",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Sends the typed text rather than the parsed number, together with the
                    // selection and the village id from AppPreferences; for readings below 37.3
                    // the selection may still be null or empty.
                    ManageHttpApi.addTemperature(projectId, selectedUserId,selectedUserName,etTemperature.getText().toString(), AppPreferences.getVillageId(), new HttpCallback<TemperatureListResult>() {
                        @Override
                        public void onFinish() {

                        }

                        @Override
                        public void onSuccess(BaseResponse<TemperatureListResult> response) {
                            Toast.makeText(context,"提交成功",Toast.LENGTH_SHORT).show();
                            EventPublisher.postPressed(true);
                            // Clearing the selection here means the next high reading needs a
                            // fresh pick.
                            etTemperature.setText("");
                            etUser.setText("");
                            selectedUserId="";
                            selectedUserName="";
                            // Runs with the user field now empty, so the new search sends an empty
                            // name.
                            reloadUsers();
                        }

                        @Override
                        public void onError(Throwable throwable, String message) {

                        }
                    });
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }



    /**
     * Replaces the list unless a load-more is in progress, in which case results are appended. An
     * empty load-more result sets noMoreData, which blocks further load-more until reloadUsers
     * clears it (searchUsers also sets it after each reply, as the list comes whole).
     */
    private void showUsers(List<TemperatureUserBean> list) {
        // An empty reply to an ordinary search also clears the list, so a search with no match
        // shows nothing.
        if (list.size() > 0) {
            if (!loadingMore) {
                users.clear();
            }
            users.addAll( list );
        } else {
            if (loadingMore) {
                noMoreData = true;
                ToastUtils.showErrorToast( "没有更多数据了" );
            } else {
                users.clear();
            }
        }

        // The adapter was built on this same list object, so it is changed in place and then
        // notified; giving users a new list would leave the adapter showing the old one.
        adapter.notifyDataSetChanged();
    }

    /**
     * Must run before any fetch, because showUsers and onItemClick read the users list and adapter
     * created here.
     */
    private void initRecyclerView() {
        users = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager( context );
        recycleView.setLayoutManager( layoutManager );
        recycleView.addItemDecoration( new DividerItemDecoration( context, DividerItemDecoration.VERTICAL ) );
        adapter = new TemperatureUserAdapter( context, users );
        recycleView.setAdapter( adapter );
        // Routes row taps to onItemClick.
        adapter.setItemCallback( this );

        swipeRefreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadUsers();
            }
        } );
        recycleView.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // searchUsers sets noMoreData after each successful reply, so a load-more only
                // gets through while a reply is still pending or after a fetch that failed.
                if (!noMoreData) {
                    loadingMore = true;
                    searchUsers();
                }
            }
        } );
    }

    /**
     * Clearing both flags before fetching makes the reply replace the list and allows load-more
     * again until that reply arrives.
     */
    private void reloadUsers() {
        loadingMore = false;
        noMoreData = false;
        searchUsers();
    }

    protected void searchUsers() {
        String userName = etUser.getText().toString().trim();
        // The spinner is switched off in onFinish.
        swipeRefreshLayout.setRefreshing( true);
        ManageHttpApi.getTemperatureUsers( AppPreferences.getVillageId(),projectId, userName, new HttpCallback<TemperatureUserListResult>() {
            @Override
            public void onFinish() {
                swipeRefreshLayout.setRefreshing( false );
            }

            @Override
            public void onSuccess(BaseResponse<TemperatureUserListResult> response) {
                // Passes through showUsers, so loadingMore at the time of the reply decides
                // between replace and append.
                showUsers(response.getResult().getUserList());
                // The endpoint returns the whole list, so a load-more has nothing further to ask for.
                noMoreData = true;
            }

            @Override
            public void onError(Throwable throwable, String message) {
                if (loadingMore) {
                }
            }
        } );

    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, View view) {
        // The adapter position indexes users directly, which holds because the adapter shows this
        // same list.
        selectedUserName=users.get( holder.getAdapterPosition() ).getName();
        selectedUserId=users.get( holder.getAdapterPosition() ).getUserId();
        etUser.setText( selectedUserName );
    }
}
