/*
 * Shows a list of MultiItemEntity names in an AbsListView, one row per entity, and keeps each
 * inflated row's two text views in a holder stored in the row's tag so they are looked up only
 * once. getView splits each name at its first "(" into a main label and a description label. It
 * also applies the caller's layout params to every row it returns.
 */
package com.calnovia.manage.construct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovia.manage._comm.entity.bean.MultiItemEntity;
import com.nnccom.manage.R;

import java.util.List;

public class DoorDeviceTypeAdapter extends BaseAdapter {
	private Context context;
	private List<MultiItemEntity> entities;
	private AbsListView.LayoutParams layoutParams;

	public DoorDeviceTypeAdapter(Context context, List<MultiItemEntity> entities, AbsListView.LayoutParams layoutParams) {
		this.context = context;
		this.layoutParams = layoutParams;
		this.entities = entities;
	}

	@Override
	public int getCount() {
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MultiItemEntity item = entities.get(position);
		DoorDeviceTypeHolder holder = null;
		// The holder is built only when a row is inflated fresh, so the two findViewById calls run
		// once per row view; a recycled row brings its holder back through getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_door_device_type, null);
			holder = new DoorDeviceTypeHolder();
			holder.itemInfo = convertView.findViewById(R.id.tv_item_info);
			holder.itemDes = convertView.findViewById(R.id.tv_item_des);
			convertView.setTag(holder);
		} else {
			holder = (DoorDeviceTypeHolder) convertView.getTag();
		}

		// text from "(" on goes into the description view
		if (item.getName().contains("(")) {
			holder.itemDes.setVisibility(View.VISIBLE);
			String name = item.getName();
			// For "Gate (east)" the "(" is at index 5, so the main text is "Gate " with its
			// trailing space kept and the description is "(east)" including the bracket.
			String itemName = name.substring(0, name.indexOf("("));
			holder.itemInfo.setText(itemName);
			holder.itemDes.setText(name.substring(name.indexOf("(")));
		} else {
			holder.itemDes.setVisibility(View.GONE);
			holder.itemInfo.setText(item.getName());
		}
		// The same LayoutParams object goes on every row, so all rows get the size the caller
		// passed in.
		convertView.setLayoutParams(layoutParams);
		return convertView;
	}

	class DoorDeviceTypeHolder {
		private TextView itemInfo, itemDes;
	}
}
