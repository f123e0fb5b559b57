/*
 * Base for a page built on a plain View rather than a Fragment. It owns a root View, either
 * inflated from a layout or supplied by the caller, and registers itself with LifecycleDispatcher
 * under the Context's hash code to get the LifecycleListener callbacks. Subclasses implement
 * loadData and call loadDataIfNeeded, the shared empty-state helpers, and
 * showLoading/dismissLoading, which share one LoadingDialog field.
 */
package com.calnovia.manage._comm.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovia.manage._comm.utils.LifecycleDispatcher;
import com.calnovia.manage._comm.utils.StringUtils;
import com.calnovia.manage._comm.widget.LoadingDialog;
import com.nnccom.manage.R;

public abstract class BasePage implements LifecycleDispatcher.LifecycleListener {

    private LoadingDialog loadingDialog;
    public View emptyView;
    public ImageView emptyImage;
    public TextView emptyText;
    protected Context context;
    protected LayoutInflater inflater;
    protected boolean isDataLoaded = false;
    protected boolean isVisibleToUser;
    protected boolean hasPendingLoad;
    protected int currentPage = 1;// 第几页数据
    private View rootView;

    protected BasePage(Context context, int res) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout_ attributes on the resource's root element are
        // not applied at this point.
        rootView = inflater.inflate(res, null);
        LifecycleDispatcher.getInstance().addListener(context.hashCode(), this);
        // Tagging the root view with this page lets code that holds only the view get back to the
        // page.
        getRootView().setTag(this);
    }

    protected BasePage(Context context, View contentView) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.rootView = contentView;
        LifecycleDispatcher.getInstance().addListener(context.hashCode(), this);
        getRootView().setTag(this);
    }

    /**
     * 设置空数据显示
     *
     * @param isShow      是否显示
     * @param contentView 内容
     * @param emptyImgId  显示图片
     */
    protected void showEmptyImage(boolean isShow, View contentView, int emptyImgId) {
        // The empty-state views are looked up once inside rootView and then reused. If the layout
        // lacks no_data_lay or no_data_tv, the helper does nothing.
        if (emptyView == null || null == emptyText) {
            emptyView = rootView.findViewById(R.id.no_data_lay);
            emptyImage = rootView.findViewById(R.id.no_data_iv);
            emptyText = rootView.findViewById(R.id.no_data_tv);
        }
        if (emptyView != null && null != emptyText) {
            if (isShow) {
                emptyView.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the content's space in the layout while the empty view shows.
                contentView.setVisibility(View.INVISIBLE);
                // Only the image is shown here; the message text is hidden. showEmptyMessage does
                // not change the text's visibility, so the text keeps whatever an earlier call
                // set.
                emptyText.setVisibility(View.GONE);
                emptyImage.setImageResource(emptyImgId);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置空数据显示
     *
     * @param isShow      是否显示
     * @param contentView 内容
     * @param emptyImgId  显示图片
     * @param emptyMsg    显示文本
     */
    protected void showEmptyMessage(boolean isShow, View contentView, int emptyImgId, String emptyMsg) {
        if (emptyView == null || null == emptyText) {
            emptyView = rootView.findViewById(R.id.no_data_lay);
            emptyImage = rootView.findViewById(R.id.no_data_iv);
            emptyText = rootView.findViewById(R.id.no_data_tv);
        }
        if (emptyView != null && null != emptyText) {
            if (isShow) {
                emptyView.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.INVISIBLE);
                // When StringUtils.isEmpty reports the message empty, the warn_nodata string is
                // shown instead.
                if (StringUtils.isEmpty(emptyMsg)) {
                    emptyText.setText(context.getString(R.string.warn_nodata));
                } else {
                    emptyText.setText(emptyMsg);
                }
                emptyImage.setImageResource(emptyImgId);
            } else {
                emptyView.setVisibility(View.INVISIBLE);
                contentView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 显示空搜索
     *
     * @param isShow      是否显示
     * @param contentView 内容
     * @param emptyMsg    显示文本
     */
    protected void showEmptySearch(boolean isShow, View contentView, String emptyMsg) {
        showEmptyMessage(isShow, contentView, R.drawable.img_empty_search, emptyMsg);
    }

    /**
     * 取消加载提示框
     */
    public void dismissLoading() {
        // A dialog that is not showing is kept for showLoading to reuse. A showing one is
        // dismissed and dropped, so the next showLoading builds a new one.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected abstract void loadData();

    @Override
    public void onDestroy() {

    }

    /**
     * Page隐藏
     */
    @Override
    public void onHide() {

    }

    /**
     * Page显示
     */
    @Override
    public void onShow() {


    }

    /**
     * 获取界面根View
     *
     * @return 界面根View
     */
    public View getRootView() {
        return rootView;
    }

    public void loadDataIfNeeded() {
        // Nothing in this class sets isDataLoaded, so a subclass's loadData must set it for later
        // calls to be skipped.
        if (isDataLoaded)
            return;
        this.loadData();
    }

    /**
     * 展示加载动画
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }
}
