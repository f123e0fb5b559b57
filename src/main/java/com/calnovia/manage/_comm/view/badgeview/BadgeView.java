package com.calnovia.manage._comm.view.badgeview;

/**
 * 角标
 * <p>
 * A number shown over a view: 0 hides it, a negative number shows a plain dot, and numbers over
 * 99 show as "99+".
 */
public interface BadgeView {

    /** 设置角标数字 */
    void setBadgeNumber(int badgeNumber);
}
