/*
 * Parses JSON object text into a list holding one GetJsonYaoqian whose six fields come from fixed
 * keys. Before that, it prints the object, its love value, its key count and each key to standard
 * output.
 */
package oms.mmc.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

//可遍历json
public class GetJsonYaoqian{	
	private String sort;
	private String vegetable_name;
	private String main_pelish;
	private String assist_pelish;
	private String operate;
	private String prompt;
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getVegetable_name() {
		return vegetable_name;
	}
	public void setVegetable_name(String vegetable_name) {
		this.vegetable_name = vegetable_name;
	}
	public String getMain_pelish() {
		return main_pelish;
	}
	public void setMain_pelish(String main_pelish) {
		this.main_pelish = main_pelish;
	}
	public String getAssist_pelish() {
		return assist_pelish;
	}
	public void setAssist_pelish(String assist_pelish) {
		this.assist_pelish = assist_pelish;
	}
	public String getOperate() {
		return operate;
	}
	public void setOperate(String operate) {
		this.operate = operate;
	}
	public String getPrompt() {
		return prompt;
	}
	public void setPrompt(String prompt) {
		this.prompt = prompt;
	}
	/**
	 * The list is empty when the text is not valid JSON or any of the six keys is missing, because
	 * the add comes after every read; otherwise it holds exactly one element. A missing love key
	 * fails even earlier, at the print.
	 */
	public static List<GetJsonYaoqian> findElectSet(String path) {
		List<GetJsonYaoqian> list = new ArrayList<GetJsonYaoqian>();
		try {
			JSONObject jsonObject = new JSONObject(path);
			System.out.println(jsonObject);
			System.out.println(jsonObject.get("love"));
			System.out.println(jsonObject.length());
			Iterator it=jsonObject.keys();
			while(it.hasNext()){
				System.out.println(it.next().toString());
			}
			
				GetJsonYaoqian electset = new GetJsonYaoqian();
				// Field names do not follow the keys: sort takes love, vegetable_name lovesee,
				// main_pelish lovecq, assist_pelish meili, operate yjzq and prompt lover.
				electset.setSort(jsonObject.getString("love"));
				electset.setVegetable_name(jsonObject.getString("lovesee"));
				electset.setMain_pelish(jsonObject.getString("lovecq"));
				electset.setAssist_pelish(jsonObject.getString("meili"));
				electset.setOperate(jsonObject.getString("yjzq"));
				electset.setPrompt(jsonObject.getString("lover"));
				list.add(electset);	
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
