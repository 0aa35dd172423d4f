/*
 * Converts between JSON text and bean objects using Gson and org.json. jsonGongPingToList reads an
 * array of offerings field by field and keeps the nested packages_list and packages_nums arrays as
 * raw JSON text. It then expands each package entry, through jsonToList with TaoCanGongPing, into
 * an extra GongPing row appended right after its parent. jsonTaoCanToList builds ZalroRenTaoCan
 * packages in the same way. The two list builders return whatever they parsed before a failure,
 * while both jsonToList overloads return null on any failure.
 */
package oms.mmc.fortunetelling.pray.qifutai.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.baselibrary.util.StringUtils;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.pray.qifutai.dao.GongPing;
import oms.mmc.fortunetelling.pray.qifutai.dao.TaoCanGongPing;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {
    /**
     * Shared instance, created by getInstance on first use; JsonUtil keeps no other state, so any
     * instance gives the same results.
     */
    public static JsonUtil instance;

    public static JsonUtil getInstance() {
        if (instance == null) {
            instance = new JsonUtil();
        }
        return JsonUtil.instance;
    }

    /**
     * Serialises with a fresh default Gson, which leaves out fields whose value is null.
     */
    public String beanToJson(final Object obj) {
        final Gson gson = new GsonBuilder().create();
        return gson.toJson(obj);
    }

    /**
     * Missing keys fall back to org.json defaults: 0 for optInt and optLong, and an empty string
     * for optString. The returned list is never null; after a parse failure it holds the rows read
     * before the failure.
     */
    public List<GongPing> jsonGongPingToList(final String jsonString) {
        final List<GongPing> list = new ArrayList<GongPing>();
        try {
            final JSONArray jsonArray = new JSONArray(jsonString);

            // getJSONObject throws when an element is not an object, which ends the loop through
            // the catch below.
            for (int j = 0; j < jsonArray.length(); j++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(j);
                final GongPing gp = new GongPing();
                gp.setId(jsonObject.optInt("id"));
                gp.setOfferid(jsonObject.optInt("offerid"));
                gp.setType(jsonObject.optInt("type"));
                gp.setSubclassification(jsonObject.optInt("subclassification"));
                gp.setName(jsonObject.optString("name"));
                gp.setDescription(jsonObject.optString("description"));
                gp.setUrl(jsonObject.optString("url"));
                gp.setExtend_url(jsonObject.optString("extend_url"));
                gp.setNums(jsonObject.optInt("nums"));
                gp.setScore(jsonObject.optInt("score"));
                gp.setCreate_time(jsonObject.optLong("create_time"));
                gp.setRemain(jsonObject.optInt("remain"));
                gp.setUserid(jsonObject.optString("userid"));
                gp.setBackground_url(jsonObject.optString("background_url"));
                gp.setBackground_color(jsonObject.optString("background_color"));
                gp.setStatus(jsonObject.optInt("status"));
                gp.setIs_show(jsonObject.optInt("is_show"));
                gp.setGrant_fude_num(jsonObject.optInt("grant_fude_num"));
                gp.setDetail_content(jsonObject.optString("detail_content"));
                gp.setStart_date(jsonObject.optString("start_date"));
                gp.setEnd_date(jsonObject.optString("end_date"));

                // The nested arrays are kept as JSON text; when a key is missing or is not an
                // array, the setter is skipped and the field keeps whatever value a new GongPing
                // starts with.
                final JSONArray packages_list = jsonObject.optJSONArray("packages_list");
                if (packages_list != null) {
                    gp.setPackages_list(packages_list.toString());
                }

                final JSONArray packages_nums = jsonObject.optJSONArray("packages_nums");
                if (packages_nums != null) {
                    gp.setPackages_nums(packages_nums.toString());
                }

                // The offering is added before its packages, so each parent is followed directly
                // by its package rows: an offering with two packages yields [offering, package1,
                // package2].
                list.add(gp);

                final String packages_list2 = gp.getPackages_list();
                if (!StringUtils.isEmpty(packages_list2)) {
                    // jsonToList returns null when the package array fails to parse; the expansion
                    // is then skipped for this offering and parsing continues with the next one.
                    final List<TaoCanGongPing> jsonToList = JsonUtil
                            .getInstance()
                            .jsonToList(TaoCanGongPing.class, packages_list2);
                    if (jsonToList == null) {
                        continue;
                    }

                    // Each package becomes a flat GongPing keyed by its own offerid, with type -1
                    // and zero nums, score and create_time. Type -1 matches the placeholder
                    // queryGongPingById returns, and score 0 keeps such rows out of the
                    // score-greater-than-zero queries in QifutaiDbUtil if they are saved.
                    for (final TaoCanGongPing taoCan : jsonToList) {
                        final GongPing t = new GongPing();
                        t.setId(taoCan.getOfferid());
                        t.setName(taoCan.getName());
                        t.setType(-1);
                        t.setUrl(taoCan.getUrl());
                        t.setDescription(taoCan.getDescritption());
                        t.setNums(0);
                        t.setScore(0);
                        t.setCreate_time(0L);
                        list.add(t);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Same field-by-field pattern as jsonGongPingToList, without package expansion; the list is
     * never null and keeps the packages read before any failure.
     */
    public List<ZalroRenTaoCan> jsonTaoCanToList(final String jsonString) {
        final List<ZalroRenTaoCan> list = new ArrayList<ZalroRenTaoCan>();
        try {
            final JSONArray jsonArray = new JSONArray(jsonString);
            for (int j = 0; j < jsonArray.length(); j++) {
                final JSONObject jsonObject = jsonArray.getJSONObject(j);
                final ZalroRenTaoCan gf = new ZalroRenTaoCan();

                gf.setPackageid(jsonObject.optInt("packageid"));
                gf.setPackagename(jsonObject.optString("packagename"));
                gf.setPackagepic(jsonObject.optString("packagepic"));
                gf.setPrice(jsonObject.optInt("price"));
                gf.setCount(jsonObject.optInt("count"));
                gf.setCategory(jsonObject.optInt("category"));
                gf.setContent(jsonObject.optString("content"));

                // optJSONArray returns null when "data" is absent; the package then holds an empty list.
                final JSONArray array = jsonObject.optJSONArray("data");
                gf.setData(array == null ? "[]" : array.toString());

                list.add(gf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Malformed text makes Gson throw JsonSyntaxException, which is not caught here, unlike in the
     * list parsers.
     */
    public <T> T jsonToBean(final Class<T> cls, final String str) {
        final Gson gson = new GsonBuilder().create();
        return gson.fromJson(str, cls);
    }

    /**
     * Parses the array with org.json, then hands each element's text to Gson for class a. Unlike
     * the list builders above, any failure discards everything read so far and returns null. For
     * "[{...}, 5]", the second element is not an object, so getJSONObject throws and the result is
     * null rather than a one-item list.
     */
    public <T> List<T> jsonToList(final Class<T> a, final String str) {
        final Gson gson = new GsonBuilder().create();
        List list = new ArrayList();
        JSONArray array;
       try {
         array = new JSONArray(str);
        for (int i = 0; i < array.length(); i++) {
            final JSONObject temp = array.getJSONObject(i);
            final T bean = gson.fromJson(temp.toString(), a);
            list.add(bean);
        }
    } catch (Exception e) {
        e.printStackTrace();
        list = null;
    }
        return list;
}

    /**
     * Same null-on-failure rule as the Class-based overload, but elements are read with array.get,
     * so they need not be JSON objects.
     */
    @SuppressWarnings("unchecked")
    public <T> List<T> jsonToList(final String str) {
        try {
            final JSONArray array = new JSONArray(str);
            final Type t = new TypeToken<T>() {
            }.getType();
            final Gson gson = new Gson();
            List list = new ArrayList();
            for (int i = 0; i < array.length(); i++) {
                // Each org.json element is re-serialised and parsed by Gson.
                final T temp = gson.fromJson(array.get(i).toString(), t);
                list.add(temp);
            }
            return list;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
