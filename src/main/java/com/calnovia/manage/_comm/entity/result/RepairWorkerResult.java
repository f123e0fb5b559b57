/*
 * Carries a list of repair workers and a separate list of skills. Each worker has an id, a mobile,
 * a name, a skill code and a skill name. Only mobile and name have setters, so a caller can edit
 * those two in place while id and skill stay as received.
 */
package com.calnovia.manage._comm.entity.result;

import java.io.Serializable;
import java.util.List;

public class RepairWorkerResult implements Serializable {

    private List<RepairWorkerBean> list;
    private List<SkillListBean> skillList;

    public List<RepairWorkerBean> getList() {
        return list;
    }

    public List<SkillListBean> getSkillList() {
        return skillList;
    }

    public static class RepairWorkerBean implements Serializable {
        private String id;
        private String mobile;
        private String name;
        private String skill;
        private String skillName;

        public String getId() {
            return id;
        }

        /**
         * Changes only this object; nothing else in the class reacts to the new value.
         */
        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getMobile() {
            return mobile;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getSkill() {
            return skill;
        }

        public String getSkillName() {
            return skillName;
        }
    }

    /**
     * Skill entry with an id and a name; isHave is held as a string code.
     */
    public static class SkillListBean implements Serializable {
        private String id;
        private String name;
        private String isHave;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
