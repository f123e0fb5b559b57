/*
 * Holds the VillageHouseLabelBean list under the field name villageLabels; getVillageLabels
 * returns it as the stored reference.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.VillageHouseLabelBean;

import java.io.Serializable;
import java.util.List;

/**
 * 获取小区下住宅标签列表
 */
public class VillageHouseLabelResult implements Serializable {
    private List<VillageHouseLabelBean> villageLabels;

    public List<VillageHouseLabelBean> getVillageLabels() {
        return villageLabels;
    }
}
