/*
 * Holds one package-private list of NewCommunityBean items and declares no methods.
 */
package com.calnovia.manage._comm.entity.result;

import com.calnovia.manage._comm.entity.bean.NewCommunityBean;

import java.io.Serializable;
import java.util.List;

public class NewCommuityResult implements Serializable{
    List<NewCommunityBean> list;
}
