/*
 * Builds a pool of launch intents and hands back one at random. The constructor fills the list
 * once: fixed entries for the app's fortune-telling screens, some by class reference and some by
 * class-name string, then one intent per row returned by getAllActivateList. getRandomIntent then
 * draws an index from MyRandom over the current list size, so the database must be openable when
 * the object is created.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import jason.animat.util.MyRandom;

import java.util.ArrayList;

import oms.mmc.database.FortunetellingDbAdapter;
import oms.mmc.fortunetelling.Bazi;
import oms.mmc.fortunetelling.Birthday;
import oms.mmc.fortunetelling.GuanyinIntro;
import oms.mmc.fortunetelling.HuangdaxianIntro;
import oms.mmc.fortunetelling.PsychologicalTest;
import oms.mmc.fortunetelling.ShenFenZheng;
import oms.mmc.fortunetelling.ShengxiaoIntro;
import oms.mmc.fortunetelling.ShengxiaoPeidui;
import oms.mmc.fortunetelling.StartAtivity;
import oms.mmc.fortunetelling.TianhouIntro;
import oms.mmc.fortunetelling.XingzuoPeidui;
import oms.mmc.fortunetelling.XuexingPeidui;
import oms.mmc.fortunetelling.YunchengJinri;
import oms.mmc.fortunetelling.YunchengNian;
import oms.mmc.fortunetelling.YunchengYue;
import oms.mmc.fortunetelling.YunchengZhou;

public class RandomApp {
	 private ArrayList<Intent> appIntentList;
	 private Context mContext;
	 
	 public RandomApp(Context context) {
		 mContext = context;
		 appIntentList = new ArrayList<Intent>();
		 // Entries given as a class-name string are resolved only when started, so a wrong name
		 // shows up at launch time rather than at compile time.
		 appIntentList.add(new Intent().setClassName(mContext, "oms.mmc.fortunetelling.WenWangIntro"));
		 appIntentList.add(new Intent(mContext,HuangdaxianIntro.class));
		 appIntentList.add(new Intent(mContext,TianhouIntro.class));
		 appIntentList.add(new Intent().setClassName(mContext, "oms.mmc.fortunetelling.CheGongIntro"));
		 appIntentList.add(new Intent(mContext,GuanyinIntro.class));
		 appIntentList.add(new Intent(mContext,XingzuoPeidui.class));
		 appIntentList.add(new Intent(mContext,ShengxiaoPeidui.class));
		 appIntentList.add(new Intent(mContext,XuexingPeidui.class));
		 appIntentList.add(new Intent().setClassName(mContext, "oms.mmc.fortunetelling.XingmingPeidui"));
		 appIntentList.add(new Intent(mContext, PsychologicalTest.class));
		 appIntentList.add(new Intent().setClassName(mContext, "oms.mmc.fortunetelling.Qianshi"));
		 appIntentList.add(new Intent(mContext, Bazi.class));
		 appIntentList.add(new Intent(mContext, ShengxiaoIntro.class));
		 appIntentList.add(new Intent(mContext, Birthday.class));
		 appIntentList.add(new Intent(mContext, StartAtivity.class));
		 appIntentList.add(new Intent().setClassName(mContext, "oms.mmc.fortunetelling.ShouJiHao"));
		 appIntentList.add(new Intent().setClassName(mContext, "oms.mmc.fortunetelling.QHao"));
		 appIntentList.add(new Intent(mContext, ShenFenZheng.class));
		 appIntentList.add(new Intent(mContext, YunchengJinri.class));
		 appIntentList.add(new Intent(mContext, YunchengZhou.class));
		 appIntentList.add(new Intent(mContext, YunchengYue.class));
		 appIntentList.add(new Intent(mContext, YunchengNian.class));
		 
		 // The adapter is opened before the query and closed after the cursor, and the database
		 // rows are appended after the 22 fixed entries.
		 FortunetellingDbAdapter mDbHelper = new FortunetellingDbAdapter(mContext);
		 mDbHelper.open();
		 Cursor c = mDbHelper.getAllActivateList();
		 while(c.moveToNext()){
			 // Each stored PackageName becomes the intent's action string; getColumnIndexOrThrow
			 // throws if the column is missing, which aborts construction.
			 appIntentList.add(new Intent(c.getString(c.getColumnIndexOrThrow("PackageName"))));
		 }
		 c.close();
		 mDbHelper.close();
	}
	

	/**
	 * The list always holds at least the 22 fixed entries, so the size passed here is never zero.
	 */
	public Intent getRandomIntent(){
		int random = MyRandom.nextInt(appIntentList.size());
		return appIntentList.get(random);
		
	}
}
