/*
 * Nests villages two levels deep. One city holds a list of districts, and each district holds its
 * own VillageChooseBean list. Callers walk getList first, then each district's getList.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.VillageChooseBean;

import java.io.Serializable;
import java.util.List;

public class VillageChooseResult implements Serializable {

    private String city;
    private List<VillageChooseListBean> list;

    public String getCity() {
        return city;
    }

    public List<VillageChooseListBean> getList() {
        return list;
    }

    public static class VillageChooseListBean implements Serializable {
        private String district;
        private List<VillageChooseBean> list;

        public String getDistrict() {
            return district;
        }

        public List<VillageChooseBean> getList() {
            return list;
        }
    }
}
