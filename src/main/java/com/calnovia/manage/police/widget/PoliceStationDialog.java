/*
 * A two-level picker in which one list shows districts and the other shows the stations of the
 * selected district. Clicks from both lists reach one handler, which tells them apart by the
 * parent's view id. Choosing a different district clears the station choice. Choosing a station
 * passes that district's station list and the clicked index to stationSelector.
 */
package com.calnovia.manage.police.widget;

import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.base.BaseListAdapter;
import com.calnovia.manage._comm.entity.bean.CommNameCodeBean;
import com.calnovia.manage._comm.entity.bean.PoliceStationListBean;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.calnovia.manage._comm.view.MyListView;
import com.nnccom.manage.R;

import java.util.List;

public class PoliceStationDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    @Bind(R.id.lv_district)
    MyListView lvDistrict;
    @Bind(R.id.lv_police)
    MyListView lvPolice;
    private List<PoliceStationListBean> stations;
    private BaseListAdapter districtAdapter;
    private BaseListAdapter stationAdapter;
    /**
     * Index into stations; selectedStation indexes that district's station list, and -1 means no
     * station is chosen.
     */
    private int selectedDistrict;
    private int selectedStation;
    private ItemClickListener<CommNameCodeBean> stationSelector;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.lv_district:
                // Clicking the already selected district keeps the current station choice.
                if (selectedDistrict != position) {
                    selectedDistrict = position;
                    selectedStation = -1;
                }
                // Both adapters are refreshed so that the district highlight and the station list
                // follow the new selection.
                districtAdapter.notifyDataSetChanged();
                stationAdapter.notifyDataSetChanged();
                break;
            case R.id.lv_police:
                selectedStation = position;
                stationAdapter.notifyDataSetChanged();
                // Passes the selected district's station list together with the clicked index, so
                // the receiver picks the bean from that list.
                stationSelector.onItemClick(parent, stations.get(selectedDistrict).getList(), selectedStation);
                break;
        }
    }

    protected PoliceStationDialog() {
        super(null, 0);
    }
}
