/*
 * Holds one private RelationListBean list; the class declares no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.RelationListBean;

import java.io.Serializable;
import java.util.List;

public class RelationListResult implements Serializable {

    private List<RelationListBean> list;
}
