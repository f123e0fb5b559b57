/*
 * Carries eight abnormal-setting values as strings; no method in the class reads or writes them,
 * and a new instance holds nulls.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;

public class AbnormalSettingResult implements Serializable{

    private String abnormalEndTime;

    private String cardDayNum;

    private String cardTotalNum;

    private String noOpen;

    private String diffTime;

    private String faceDay;

    private String abnormalStartTime;

    private String faceNum;

}
