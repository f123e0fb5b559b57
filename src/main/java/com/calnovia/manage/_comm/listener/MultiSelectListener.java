/*
 * Delivers all checked MultiItemEntity rows in one call rather than one call per row.
 */
package com.calnovia.manage._comm.listener;

import com.calnovia.manage._comm.entity.bean.MultiItemEntity;

import java.util.List;

/**
 * Reports the entries checked in a multiple choice dialog.
 */
public interface MultiSelectListener {

    void onSelected(List<MultiItemEntity> items);
}
