/*
 * Holds one card-operation log row and derives display text from it: getCardSummary parses the
 * JSON array stored in content into a list of name and card id pairs, and getOperText maps the
 * oper code to a label.
 */
package com.calnovia.manage._comm.entity.bean;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardRecordBean implements Serializable {

    private String username;
    private String addTime;
    private String villageName;
    private String content;
    private String id;
    private String oper;

    public String getAddTime() {
        return addTime;
    }

    public String getCardSummary() {
        // Any parse problem, whether content is not a JSON array, an element is not an object, or
        // a name, cardId, mobile or building key is missing, is caught and yields "" for the whole
        // summary rather than a partial one.
        if (content != null) {
            //json 转换
            try {
                JSONArray array = new JSONArray(content);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = (JSONObject) array.get(i);
                    String name = object.getString("name");
                    String cardId = object.getString("cardId");
                    String mobile = object.getString("mobile");
                    String bulid = object.getString("building");
                    // Pairs are joined with ";" and no trailing separator, e.g.
                    // [{"name":"A","cardId":"88",...},{"name":"B","cardId":"90",...}] gives
                    // "A:88;B:90".
                    builder.append(name + ":" + cardId);
                    if (i != array.length() - 1) {
                        builder.append(";");
                    }
                }
                return builder.toString();

            } catch (Exception e) {
                return "";
            }
        } else {
            return "";
        }
    }

    public String getId() {
        return id;
    }

    public String getOper() {
        return oper;
    }

    public String getOperText() {
        // Comparing from the literal side makes a null oper give "" instead of throwing.
        if ("1".equals(oper)) {
            return "开卡";
        } else if ("2".equals(oper)){
            return "解绑";
        }
        return "";
    }

    public String getUsername() {
        return username;
    }
}
