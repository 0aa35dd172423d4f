/*
 * Parses a paged record result and fills typed fields on each record from its loose attributes.
 * Gson first builds ResultModel<RecordModel>. Then, for every record, the "list" array inside its
 * attributes object is walked, and each {key, value} entry is copied into the matching setter.
 * Single-person keys such as name, gender and birthday sit alongside paired male_ and female_
 * keys. Subclasses only implement onSuccess and receive records whose fields are already set.
 */
package com.talvavan.pay.http;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class RecordCallback extends app.http.callback.AbsCallback<ResultModel<RecordModel>> {

    @Override
    public ResultModel<RecordModel> convertResponse(Response response) throws Throwable {
        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return null;
        }
        try {
            Gson gson = JsonUtils.getGson();
            JsonReader jsonReader = new JsonReader(responseBody.charStream());
            // The anonymous TypeToken subclass keeps the full generic type, which a plain class
            // literal would lose, so Gson builds RecordModel items rather than maps.
            Type type = new TypeToken<ResultModel<RecordModel>>() {
            }.getType();
            ResultModel<RecordModel> result = gson.fromJson(jsonReader, type);
            try {
                // Any exception while copying attributes is passed on to the caller instead of
                // returning a result with only some fields set.
                if (null != result && null != result.getList() && !result.getList().isEmpty()) {
                    List<RecordModel> recordModels = result.getList();
                    for (int i = 0; i < recordModels.size(); i++) {
                        RecordModel recordModel = recordModels.get(i);
                        JsonObject attributeObject = recordModel.getAttributes();
                        if (null != attributeObject) {
                            // Returns null when "list" is absent, but throws if "list" holds
                            // something other than an array.
                            JsonArray jsonArray = attributeObject.getAsJsonArray("list");
                            if (null != jsonArray && jsonArray.size() > 0) {
                                for (int j = 0; j < jsonArray.size(); j++) {
                                    JsonElement jsonElement = jsonArray.get(j);
                                    // Entries that are not objects, such as bare strings or
                                    // numbers, are skipped.
                                    if (!jsonElement.isJsonObject()) {
                                        continue;
                                    }
                                    JsonObject childObject = (JsonObject) jsonElement;
                                    // An entry lacking "key" or "value" makes get return null, and
                                    // this line then throws; a numeric value is read as text, so 8
                                    // becomes "8".
                                    String key = childObject.get("key").getAsString();
                                    String value = childObject.get("value").getAsString();
                                    // Unknown keys are ignored, and if a key appears twice the
                                    // later entry overwrites the earlier value.
                                    if ("name".equals(key)) {
                                        recordModel.setName(value);
                                    } else if ("family_name".equals(key)) {
                                        recordModel.setFamilyName(value);
                                    } else if ("given_name".equals(key)) {
                                        recordModel.setGivenName(value);
                                    } else if ("gender".equals(key)) {
                                        recordModel.setGender(value);
                                    } else if ("birthday".equals(key)) {
                                        recordModel.setBirthday(value);
                                    } else if ("calendar_type".equals(key)) {
                                        recordModel.setCalendarType(value);
                                    } else if ("timezone".equals(key)) {
                                        // Timezones must be whole numbers: "8" or "-5" parse,
                                        // while "8.5" throws NumberFormatException, which fails
                                        // the whole conversion.
                                        recordModel.setTimezone(Integer.parseInt(value));
                                    } else if ("default_hour".equals(key)) {
                                        recordModel.setDefaultHour(value);

                                        // 姻缘数据
                                    } else if ("relation".equals(key)) {
                                        recordModel.setRelation(value);
                                    } else if ("male_name".equals(key)) {
                                        recordModel.setMaleName(value);
                                    } else if ("male_birthday".equals(key)) {
                                        recordModel.setMaleBirthday(value);
                                    } else if ("male_calendar_type".equals(key)) {
                                        recordModel.setMaleCalendarType(value);
                                    } else if ("male_default_hour".equals(key)) {
                                        recordModel.setMaleDefaultHour(value);
                                    } else if ("male_timezone".equals(key)) {
                                        recordModel.setMaleTimezone(Integer.parseInt(value));
                                    } else if ("female_name".equals(key)) {
                                        recordModel.setFemaleName(value);
                                    } else if ("female_birthday".equals(key)) {
                                        recordModel.setFemaleBirthday(value);
                                    } else if ("female_calendar_type".equals(key)) {
                                        recordModel.setFemaleCalendarType(value);
                                    } else if ("female_default_hour".equals(key)) {
                                        recordModel.setFemaleDefaultHour(value);
                                    } else if ("female_timezone".equals(key)) {
                                        recordModel.setFemaleTimezone(Integer.parseInt(value));
                                    }
                                }
                            }
                        }
                    }

                }
            } catch (Exception e) {
                // Rethrowing hands the failure to the caller of convertResponse, and the finally
                // block still closes the response.
                throw e;
            }
            return result;
        } finally {
            response.close();
        }
    }

    /**
     * Subclasses receive the result after attribute copying, so records already carry names,
     * birthdays and timezones.
     */
    @Override
    public abstract void onSuccess(app.http3.ApiResponse<ResultModel<RecordModel>> response);
}
