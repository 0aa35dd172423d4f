/*
 * Turns a JSON array of task categories into a flat list of DayTask objects through a lazily
 * created shared instance. Each category's c_id is copied onto every mission it contains, so the
 * category grouping is flattened away. Parsing stops at the first JSON error, and the tasks built
 * so far are returned.
 */
package app.helper;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.meirixiuxing.bean.DayTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DayTaskJsonParser {

    public static DayTaskJsonParser instance;

    public static DayTaskJsonParser getInstance() {
        // Locking on the class means two threads that call first at the same time still get one
        // instance.
        synchronized (DayTaskJsonParser.class) {
            if (instance == null) {
                instance = new DayTaskJsonParser();
            }
            return instance;
        }
    }

    /**
     * 解析日精进任务到list中
     * <p>
     * 数据为任务分类的数组，每个分类带有 c_id 和任务数组 missions；
     * 每个任务转为一个 DayTask，score 存为 currency，fude 存为 hearts，
     * bonus 和 offering 以 JSON 字符串保存。
     *
     * @param jsonData 任务分类的JSON数组
     * @return 解析出的任务，出错时为已解析的部分
     */
    public List<DayTask> jsonDayTaskToList(String jsonData) {
        List<DayTask> list = new ArrayList<>();
        try {
            JSONArray jsonArrayType = new JSONArray(jsonData);
            for (int i = 0; i < jsonArrayType.length(); i++) {
                JSONObject obj = jsonArrayType.getJSONObject(i);
                // optInt yields 0 when c_id is missing or not numeric, so such tasks get category
                // 0.
                int c_id = obj.optInt("c_id");
                // getJSONArray throws when "missions" is missing or not an array. The catch below
                // then ends the whole parse, so later categories are skipped.
                JSONArray jsonArrayMission = obj.getJSONArray("missions");
                if (jsonArrayMission != null) {
                    for (int j = 0; j < jsonArrayMission.length(); j++) {
                        JSONObject objMission = jsonArrayMission.getJSONObject(j);
                        int m_id = objMission.optInt("m_id");
                        DayTask mTask = new DayTask();
                        mTask.setM_id(m_id);
                        mTask.setC_id(c_id);
                        // The optString fields fall back to "" and the optInt fields to 0 when a
                        // key is absent, so a sparse mission still produces a task.
                        mTask.setIcon(objMission.optString("icon"));
                        mTask.setTitle(objMission.optString("title"));
                        mTask.setBody(objMission.optString("body"));
                        mTask.setStart_at(objMission.optString("start_at"));
                        mTask.setEnd_at(objMission.optString("end_at"));
                        mTask.setExpire_at(objMission.optString("expire_at"));
                        mTask.setEvent(objMission.optString("event"));
                        mTask.setIs_show(objMission.optInt("is_show"));
                        mTask.setAndroid((objMission.optString("android")));
                        mTask.setIos(objMission.optString("ios"));
                        mTask.setCategory(objMission.optInt("category"));
                        mTask.setType(objMission.optInt("type"));
                        mTask.setAction(objMission.optString("action"));
                        mTask.setAction_nums(objMission.optInt("action_nums"));
                        mTask.setCurrency(objMission.optInt("score"));
                        mTask.setHearts(objMission.optInt("fude"));
                        // optJSONArray returns null for an absent or non-array value; bonus is
                        // then left unset rather than stored as "[]".
                        JSONArray jsonBonus = objMission.optJSONArray("bonus");
                        if (jsonBonus != null) {

                            mTask.setBonus(jsonBonus.toString());
                        }
                        JSONArray jsonOffering = objMission.optJSONArray("offering");
                        if (jsonOffering != null) {
                            mTask.setOffering(jsonOffering.toString());
                        }
                        // Tasks are appended in source order: all missions of the first category,
                        // then the second, and so on.
                        list.add(mTask);

                    }

                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return list;
    }

}
