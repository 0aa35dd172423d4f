/*
 * Decides which of 72 chart patterns a MingPan shows, using only star ids, the ids of stars'
 * huaxing, and the ming palace's dizhi. The constructor runs once. It finds the ming palace and
 * fills id-keyed star maps for that palace, for the palaces at offsets +6, -4 and +4 from it, and
 * for its two neighbours. The boolean tests read those maps, and some also read fixed palace
 * indexes straight from the chart. getGeJuIndex calls every test in a fixed order and returns the
 * index of each one that passes, so the maps must be filled before any test runs.
 */
package oms.mmc.fortunetelling.independent.elrevan.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oms.mmc.fortunetelling.independent.elrevan.data.GongData;
import oms.mmc.fortunetelling.independent.elrevan.data.MingPan;
import oms.mmc.fortunetelling.independent.elrevan.data.Star;

import app.bazi.pair.FortuneDataHelper;
import elrevan.chart.MingPanView2;
import com.velviria.core.log.Logger;

public class GeJuPanDuan implements Serializable{
	public static final long serialVersionUID = 1L;
	/**
	 * Kept so that tests reading fixed palace indexes, or recomputing offsets, see the chart at
	 * call time rather than the maps built in the constructor.
	 */
	public MingPan mMingPan;
	public GongData mingGongData;
	public int mingGongDiZhi;// 命宫地支
	/**
	 * Every star of the ming palace keyed by id, of any level; a later star with the same id
	 * replaces an earlier one.
	 */
	public HashMap<Integer, Star> mingGongMainStars = new HashMap<Integer, Star>();
	/**
	 * Every star of the palace at offset -1 keyed by id. The tests treat this map and
	 * rightGongMainStars as the two sides that can enclose the ming palace, and usually check a
	 * pair both ways round.
	 */
	public HashMap<Integer, Star> leftGongMainStars = new HashMap<Integer, Star>();
	public HashMap<Integer, Star> rightGongMainStars = new HashMap<Integer, Star>();
	/**
	 * Union of the ming palace and the palaces at +6, -4 and +4. The surrounding stars go in first
	 * and the ming stars second, so on an id clash the ming palace's star is the one kept.
	 */
	public HashMap<Integer, Star> sfszhengStars = new HashMap<Integer, Star>();
	/**
	 * The same three surrounding palaces without the ming palace, so a test can ask whether a star
	 * comes from around the ming palace rather than from inside it.
	 */
	public HashMap<Integer, Star> sanFangStars = new HashMap<Integer, Star>();
	/**
	 * The same four palaces as a list. Unlike the maps, it keeps every star, repeats included, so
	 * two stars sharing an id both get their huaxing checked by the tests that scan it.
	 */
	public List<Star> sfszMainStars = new ArrayList<Star>();

	
	public GeJuPanDuan(MingPan mingPan){
		mMingPan = mingPan;
		
		// Every later position is derived from this index by offset, so all state built here
		// depends on this one call.
		int mingIndex = mMingPan.getIndexMingGong();
		mingGongData = mMingPan.getGongData(mingIndex);

		mingGongDiZhi = mingGongData.getDizhi();
		List<Star> starsInMing = mingGongData.getStars();

		// 对宫与两个三合宫
		int sanhe1 = MingPanView2.getGongPosition(mingIndex+6);
		int sanhe2 = MingPanView2.getGongPosition(mingIndex-4);
		int sanhe3 = MingPanView2.getGongPosition(mingIndex+4);
		// 左右邻宫
		int zuofu = MingPanView2.getGongPosition(mingIndex-1);
		int youbi = MingPanView2.getGongPosition(mingIndex+1);
		// Collects the stars of the three surrounding palaces in the order +6, -4, +4;
		// sfszMainStars keeps that order.
		List<Star> starsInSanhe = new ArrayList<Star>();
		
		GongData gongSanHe1 = mMingPan.getGongData(sanhe1);
		GongData gongSanHe2 = mMingPan.getGongData(sanhe2);
		GongData gongSanHe3 = mMingPan.getGongData(sanhe3);
		GongData gongzuoFu = mMingPan.getGongData(zuofu);
		GongData gongyouBi = mMingPan.getGongData(youbi);
		
		starsInSanhe.addAll(gongSanHe1.getStars());
		starsInSanhe.addAll(gongSanHe2.getStars());
		starsInSanhe.addAll(gongSanHe3.getStars());
		
		// The list takes the surrounding stars before the ming stars, with no filtering by level.
		sfszMainStars.addAll(starsInSanhe);
		sfszMainStars.addAll(mingGongData.getStars());
		
		// Surrounding stars are put first so the next loop can overwrite them in sfszhengStars
		// with the ming palace's own star when ids clash; sanFangStars is not touched by that
		// loop.
		for(Star star : starsInSanhe){
			sfszhengStars.put(star.getId(), star);
			sanFangStars.put(star.getId(), star);
		}
		for(Star star : starsInMing){
			mingGongMainStars.put(star.getId(), star);
			sfszhengStars.put(star.getId(), star);
		}
		
		// The neighbour maps hold every star of those palaces, with no level filter, unlike the
		// lists from getTHMStarList.
		for(Star star : gongzuoFu.getStars()){
			leftGongMainStars.put(star.getId(), star);
		}
		for(Star star : gongyouBi.getStars()){
			rightGongMainStars.put(star.getId(), star);
		}
	}
	
	/**
	 * Keeps stars of level 0 or 1 in their original order and returns a new list; an empty input
	 * gives an empty list. In this class only getMingWuZhenZhuoGe calls it.
	 */
	public static List<Star> getMainStarList(List<Star> stars) {
		List<Star> list = new ArrayList<Star>();
		for (Star star : stars) {
			if (star.getLevel() == 0 || star.getLevel() == 1)
				list.add(star);
		}
		return list;
	}
	
	/**
	 * Like getMainStarList, but also keeps level 3 and reads the palace's star list itself. The
	 * result is a newly built list, so a caller such as getJiaHuiStars can append to it without
	 * touching the palace's own list.
	 */
	public static List<Star> getTHMStarList(GongData gongData) {
		List<Star> elrevanList = gongData.getStars();

		List<Star> list = new ArrayList<Star>();
		for (Star star : elrevanList) {
			if(star.getLevel() == 0 || star.getLevel() == 1 || star.getLevel() == 3)
				list.add(star);
		}
		return list;
	}
	
	/**
	 * 财禄皆美格
	 * @return
	 */
	public boolean getCaiLvJieMaGe(){
		// Star 15 must be in the ming palace. The test then passes when star 3 sits on one
		// neighbour and star 28 on the other, or when star 3 sits on one neighbour and star 14 on
		// the other. For example, star 3 on the left with 14 on the right passes through
		// isZTanQingYang.
		Star mingZhuTiaoHou = mingGongMainStars.get(15);
		if(mingZhuTiaoHou == null)
			return false;
		
		Star zgxlc = leftGongMainStars.get(3);
		Star ygxml = rightGongMainStars.get(28);
		Star ygxlc = rightGongMainStars.get(3);
		Star zgxml = leftGongMainStars.get(28);
		boolean isZTanLvMa =    zgxlc != null && ygxml != null;
		boolean isYTanLvMa =    ygxlc != null && zgxml != null;
		if( isZTanLvMa || isYTanLvMa)
			return true;
		
		// The star-3 lookups from above are reused, so the second pairing only swaps the partner
		// id from 28 to 14.
		Star zgxqs = leftGongMainStars.get(14);
		Star ygxqs = rightGongMainStars.get(14);
		boolean isZTanQingYang = zgxlc != null && ygxqs != null;
		boolean isYTanQingYang = ygxlc != null && zgxqs != null;
		
		if(isZTanQingYang || isYTanQingYang )
			return true;
		
		return false;
	}
	
	/**
	 * 财印交印格
	 * @return
	 */
	public boolean getCaiYinJieYinGe(){
		Star zgxwq = leftGongMainStars.get(10);
		Star ygxwq  =rightGongMainStars.get(10);
		
		if(zgxwq != null || ygxwq != null){
			// Star 10 may sit in either neighbour. A side without star 10 or without a huaxing
			// cannot give that side's pairing.
			Star zwqhx = zgxwq != null ? zgxwq.getHuaxing() : null;
			Star ywqhx = ygxwq != null ? ygxwq.getHuaxing() : null;
			if(zwqhx != null ||  ywqhx != null  ){
				int zwqHX = zwqhx != null ? zwqhx.getId() : -1;
				int ywqHX = ywqhx != null ? ywqhx.getId() : -1;
				
				Star zgxwc = leftGongMainStars.get(11);
				Star ygxwc  =rightGongMainStars.get(11);
				// Each side needs star 10 with a huaxing id of 28 and star 11 on the other side.
				boolean isZTuYinJieYin = zgxwq != null && zwqHX == 28 && ygxwc != null;
				boolean isYTuYinJieYin = ygxwq != null && ywqHX == 28 && zgxwc != null;
				
				if(isZTuYinJieYin || isYTuYinJieYin)
					return true;
			}
		}
		return false;
	}
	
	/**
	 * 长曲夹命格
	 * @return
	 */
	public boolean getChangQuJieMingGe(){
		// Only dizhi 1 or 7 can pass. Stars 17 and 16 must then sit on opposite neighbours, either
		// way round; both on one side fails.
		if(mingGongDiZhi == 1
				|| mingGongDiZhi == 7){
			Star zgxtc = leftGongMainStars.get(17);
			Star ygxtq = rightGongMainStars.get(16);
			Star ygxtc = rightGongMainStars.get(17);
			Star zgxtq = leftGongMainStars.get(16);
			boolean isZuoTanZuoLing = zgxtc != null && ygxtq != null;
			boolean isYouTanZuoLing = ygxtc != null && zgxtq != null;
			if(isZuoTanZuoLing || isYouTanZuoLing)
				return true;
		}
		
		return false;
	}

	/**
	 * 反水桃花格
	 * @return
	 */
	public boolean getFanShuiTaoHuaGe(){
		// Star 8 in the ming palace at dizhi 0 passes at once. Otherwise stars 5, 23 and 8 must
		// all be there at dizhi 11, so at dizhi 11 star 8 alone is not enough.
		Star mingZhuTaoHua = mingGongMainStars.get(8);
		if(mingZhuTaoHua != null){
			if(mingGongDiZhi == 0){
				return true;
			}
		}
		
		Star mingZhuDaoHua = mingGongMainStars.get(5);
		Star mingZhuHongLuan =  mingGongMainStars.get(23);
		if(mingZhuDaoHua != null && mingZhuHongLuan != null && mingZhuTaoHua != null){
			if(mingGongDiZhi ==11)
				return true;
		}
		return false;
	}
	
	/**
	 * 风流彩杖格
	 * @return
	 */
	public boolean getFengLiuCaiZhangGe(){
		// Stars 8 and 23 must share the ming palace at dizhi 2.
		Star mingZhuTaoHua = mingGongMainStars.get(8);
		Star mingZhuHongLuan = mingGongMainStars.get(23);
		if(mingZhuTaoHua != null && mingZhuHongLuan != null 
				&& mingGongDiZhi == 2)
			return true;
		
		return false;
	}
	
	/**
	 * 福共文星格
	 * @return
	 */
	public boolean getFuGongWenXingGe(){
		// Stars 17 and 16 must both be in the ming palace. Stars 18 and 19 may then either enclose
		// it from opposite neighbours, or both appear anywhere in the ming palace or its three
		// surrounding palaces.
		Star mingZhuWenchang = mingGongMainStars.get(17);
		Star mingZhuWenqu = mingGongMainStars.get(16);
		if(mingZhuWenchang != null
				&& mingZhuWenqu != null){

			Star zgxtf = leftGongMainStars.get(18);
			Star ygxfg = rightGongMainStars.get(19);
			Star ygxtf = rightGongMainStars.get(18);
			Star zgxfg = leftGongMainStars.get(19);
			boolean isZTanFuGeFu = zgxtf != null && ygxfg != null;
			boolean isYTanFuGeFu = ygxtf != null && zgxfg != null;
			
			Star sfstf = sfszhengStars.get(18);
			Star sfsfg = sfszhengStars.get(19);
			
			boolean isSanFangTanFuGeFu = sfstf != null && sfsfg != null;

			if(isZTanFuGeFu || isYTanFuGeFu || isSanFangTanFuGeFu)
				return true;
		}
		return false;
	}

	/**
	 * 府相朝垣格
	 * @return
	 */
	public boolean getFuXiangChaoHanGe(){
		// Reads the combined map, so stars 6 and 10 may come from the ming palace or any
		// surrounding palace, together or apart.
		Star sfszlc = sfszhengStars.get(6);
		Star sfszfc = sfszhengStars.get(10);
		
		boolean isTanLuDunShou =  sfszlc != null && sfszfc != null;
		return isTanLuDunShou;
	}
	
	/**
	 * 根据格局的美丑，得到格局中对应的索引值
	 * @param goodBadRate
	 * @return
	 */
	public List<Integer> getGeJuIndex(float goodBadRate){

		// The split is strict: 50.5 counts as good and 50 does not. Every test is still called
		// whatever the rate, because each call comes before isGood in its condition.
		boolean isGood;
		if(goodBadRate > 50)
			isGood = true;
		else
			isGood = false;
		// Indices 0 to 50 are added only for a good rate, and 51 to 71 regardless of it. Each
		// index is added at most once and in ascending order. With a rate of 40 and only tests 3
		// and 56 passing, the result is [56].
		List<Integer> geJuIndex = new ArrayList<Integer>();
		if(getJiXiangLiMingGe() && isGood)
			geJuIndex.add(0);
		if(getJunChenQingHuiGe() && isGood)	//君臣庆会
			geJuIndex.add(1);
		if(getZiFuTongGongGe()&& isGood)
			geJuIndex.add(2);
		if(getZiFuChaoHanGe()&& isGood)
			geJuIndex.add(3);
		if(getJuJiTongGongGe()&& isGood)
			geJuIndex.add(4);
		if(getShanYinChaoGang()&& isGood)
			geJuIndex.add(5);
		if(getJiYueTongLiangGe()&& isGood)
			geJuIndex.add(6);
		if(getRiLiZhongTianGe()&& isGood)	
			geJuIndex.add(7);
		if(getRiZhaoLeiMenGe()&& isGood)	
			geJuIndex.add(8);
		if(getRiYueTongGongGe()&& isGood)	
			geJuIndex.add(9);
		if(getRiYueBingMing()&& isGood)	
			geJuIndex.add(10);
		if(getMingZhuChuHaiGe()&& isGood)	
			geJuIndex.add(11);
		if(getJuRiTongGongGe()&& isGood)	
			geJuIndex.add(12);
		if(getYangLiangChangLVge()&& isGood)	
			geJuIndex.add(13);
		if(getTanWuTongXing()&& isGood)	
			geJuIndex.add(14);
		if(getJiangXingDeDiGe()&& isGood)	
			geJuIndex.add(15);
		if(getCaiLvJieMaGe()&& isGood)	
			geJuIndex.add(16);
		if(getLianZhenWenWu()&& isGood)	
			geJuIndex.add(17);
		if(getCaiYinJieYinGe()&& isGood)	
			geJuIndex.add(18);
		if(getXiongXuChaoHanGe()&& isGood)	
			geJuIndex.add(19);
		if(getFuXiangChaoHanGe()&& isGood)	
			geJuIndex.add(20);
		if(getYueLangTianMenGe()&& isGood)	
			geJuIndex.add(21);
		if(getYueShengChangHaiGe()&& isGood)	
			geJuIndex.add(22);
		if(getSanHeHuoLingTanGe()&& isGood)	
			geJuIndex.add(23);
		if(getSanHeHuoTanGe()&& isGood)	
			geJuIndex.add(24);
		if(getSanHeLingTanGe()&& isGood)	
			geJuIndex.add(25);
		if(getShiZhongYinYu()&& isGood)	
			geJuIndex.add(26);
		if(getLvMaPeiYinGe()&& isGood)	
			geJuIndex.add(27);
		if(getlvMaJiaoChi()&& isGood)	
			geJuIndex.add(28);
		if(getShouXingRuiMiao()&& isGood)	
			geJuIndex.add(29);
		if(getQiShaGe()&& isGood)	
			geJuIndex.add(30);
		if(getYingXingRiMiaoGe()&& isGood)	
			geJuIndex.add(31);
		if(getWenGuiWenHua()&& isGood)	
			geJuIndex.add(32);
		if(getWenXingGongMingGe()&& isGood)	
			geJuIndex.add(33);
		if(getZiFuJieMing()&& isGood)	
			geJuIndex.add(34);
		if(getRiYejieMingGe()&& isGood)	
			geJuIndex.add(35);
		if(getZhuoRouJieMingGe()&& isGood)	
			geJuIndex.add(36);
		if(getChangQuJieMingGe()&& isGood)	
			geJuIndex.add(37);
		if(getZhuoYouTongGongGe()&& isGood)	
			geJuIndex.add(38);
		if(getFuGongWenXingGe()&& isGood)	
			geJuIndex.add(39);
		if(getShangLvChangHan()&& isGood)	
			geJuIndex.add(40);
		if(getSanQiJiaHui()&& isGood)
			geJuIndex.add(41);
		if(getQuanLvQunFengGe()&& isGood)	
			geJuIndex.add(42);
		if(getKeQuanLvJieGe()&& isGood)	
			geJuIndex.add(43);
		if(getJiaDiDengKeGe()&& isGood)	
			geJuIndex.add(44);
		if(getKeMingHuiLv()&& isGood)	
			geJuIndex.add(45);
		if(getZuoGuiXiangGuiGe()&& isGood)	
			geJuIndex.add(46);
		if(getTianYiGongMingGe()&& isGood)	
			geJuIndex.add(47);
		if(getHuoYangJu()&& isGood)	
			geJuIndex.add(48);
		if(getLingTuoGe()&& isGood)	
			geJuIndex.add(49);
		if(getQingYangRiMaoGe()&& isGood)	
			geJuIndex.add(50);
		
		// From this point on, the tests are not gated by goodBadRate.
		if(getMaTouDaiJianGe())	//马头带箭格
			geJuIndex.add(51);
		
		if(getJiJuMaoYouGe())	//机巨卯酉
			geJuIndex.add(52);
		if(getJuJiHuaYouGe())	//巨机化酉
			geJuIndex.add(53);
		if(getRiYueFanBeiGe())	//日月反背
			geJuIndex.add(54);
		if(getLiangMaPiaoDangGe())	//两马飘荡
			geJuIndex.add(55);
		if(getZhenSaTongGongGe())	//贞杀同宫格
			geJuIndex.add(56);
		if(getXingChouYinGe())	//刑仇夹印
			geJuIndex.add(57);
		if(getJuFengSiSaGe())	//巨逢四煞
			geJuIndex.add(58);
		if(getMingWuZhenZhuoGe())	//命无正星
			geJuIndex.add(59);
		if(getMingLiFengKongGe())	//命里逢空
			geJuIndex.add(60);
		if(getKongJieJiaMingGe())	//空劫夹命
			geJuIndex.add(61);
		if(getWenXingYuJiaGe())	//文星遇夹
			geJuIndex.add(62);
		if(getYangTuoJiaJiGe())	//羊陀夹忌
			geJuIndex.add(63);
		if(getYangTuoJiaMingGe())	//羊陀夹命
			geJuIndex.add(64);
		if(getHuoLingJiaMingGe())	//火铃夹命格
			geJuIndex.add(65);
		if(getXingJiJiaYinGe())	//刑忌夹印格
			geJuIndex.add(66);
		if(getMaluoKongWangGe())	//马落空亡格
			geJuIndex.add(67);
		if(getLianChongGaiGe())
			geJuIndex.add(68);
		if(getLvFengChongPoGe())	//禄逢冲破格
			geJuIndex.add(69);
		if(getFanShuiTaoHuaGe())	//泛水桃花格
			geJuIndex.add(70);
		if(getFengLiuCaiZhangGe())	//风流彩杖格
			geJuIndex.add(71);
		 
		 // Builds the strings but never prints them. Only the enabled flag decides whether this loop
		 // runs.
		 if(Logger.enabled){
			 for(int i=0; i < geJuIndex.size(); i++){
				 String a = "格局 " + i + ":" +geJuIndex.get(i);
			 }
		 }
		
		return geJuIndex;
	}
	
	/**
	 * 火铃夹命格
	 * @return
	 */
	public boolean getHuoLingJiaMingGe(){
		// Star 24 on one neighbour and 25 on the other passes, checked both ways round; both on
		// the same side does not.
		Star xingzg = leftGongMainStars.get(24);
		Star xingyg = rightGongMainStars.get(25);
		boolean isLeftHuoRightLing = xingzg != null && xingyg != null;
		if(isLeftHuoRightLing)
			return true;
		
		Star xingyg1 = rightGongMainStars.get(24);
		Star xingzg1 = leftGongMainStars.get(25);
		boolean isRightHuoLeftLing = xingyg1 != null && xingzg1 != null; 
		
		if(isRightHuoLeftLing)
			return true;
		
		return false;
	}
	
	/**
	 * 火羊局
	 * @return
	 */
	public boolean getHuoYangJu(){

		Iterator<Integer> it = sfszhengStars.keySet().iterator();
		while (it.hasNext()) {
			Star star = sfszhengStars.get(it.next());
			if(star != null){
				String astro = "三方四正2：" + star.getName();
			}
		}
		
		Star sfszQisha = sfszhengStars.get(22);
		Star sfszHuoxing = sfszhengStars.get(24);
		Star sfszLingxing = sfszhengStars.get(25);
		Star sfszDijie = sfszhengStars.get(23);
		
		// Stars 22 and 24 must be present in the ming palace or its surroundings while 25 and 23
		// are absent from all of them; getLingTuoGe tests the mirror case.
		boolean isHuoYangJu = sfszQisha != null && sfszHuoxing != null && sfszLingxing == null && sfszDijie==null;
		if(isHuoYangJu)
			return true;
		
		return false;
	}
	
	/**
	 * 机月同梁格
	 * @return
	 */
	public boolean getJiYueTongLiangGe(){
		// All four ids 1, 7, 4 and 8 must appear across the ming palace and its three surrounding
		// palaces; any one missing fails.
		Star sfszTJ = sfszhengStars.get(1);
		Star sfszTL = sfszhengStars.get(7);
		Star sfszTY = sfszhengStars.get(4);
		Star sfszTM = sfszhengStars.get(8);
		
		boolean isJiYueTongliang = sfszTJ != null && sfszTL != null && sfszTY != null && sfszTM != null;
		
		if(isJiYueTongliang)
			return true;
		
		return false;
	}
	
	/**                  	 
     * 月朗天门格：命宫在亥宫
     */                     	 
	
	public boolean getYueLangTianMenGe(){
		// Star 7 in the ming palace passes only at dizhi 11.
		Star yt = mingGongMainStars.get(7);
		if(yt == null)
			return false;
		
		boolean isYouGong = mingGongDiZhi == 11;
		if(isYouGong)
			return true;
		
		return false;
	}
	
	/** 		                	
     * 日照雷门格：命宫在卯宫
     */

	public boolean getRiZhaoLeiMenGe(){
		Star mingZhuTaiYang = mingGongMainStars.get(2);
		if(mingZhuTaiYang != null){
			if(mingGongDiZhi == 3){
				return true;
			}
		}
		return false;
	}

	/**		 
     * 日月同宫格：命宫在寅、未宫
	 */

	public boolean getRiYueTongGongGe(){
		// Stars 2 and 7 must share the ming palace at dizhi 2 or 7.
		Star mingZhuTaiYang = mingGongMainStars.get(2);
		Star mingZhuTaiYin = mingGongMainStars.get(7);
		if(mingZhuTaiYang != null && mingZhuTaiYin != null){
			if(mingGongDiZhi == 2
					|| mingGongDiZhi == 7)
				return true;
		}
		
		return false;
	}
	
	/**		
     * 日月并明格
     */
	
	public boolean getRiYueBingMing(){
		// Stars 2 and 7 must first appear somewhere in the ming palace or its surroundings. The
		// test then reads four fixed palace indexes, whatever the ming position: star 2 at index 5
		// with star 7 at index 9, or star 2 at index 4 with star 7 at index 10. These maps are
		// rebuilt on every call and include stars of every level.
		Star sfsztaiyang = sfszhengStars.get(2);
		Star sfsztaiyin = sfszhengStars.get(7);
		
		if(sfsztaiyang != null && sfsztaiyin != null){
			List<Star> wuGongStars = mMingPan.getGongData(5).getStars();
			List<Star> xuGongStars = mMingPan.getGongData(9).getStars();
			List<Star> bingGongStars = mMingPan.getGongData(4).getStars();
			List<Star> gengGongStars = mMingPan.getGongData(10).getStars();
			
			HashMap<Integer, Star> wuGongStarsMap = new HashMap<Integer, Star>();
			HashMap<Integer, Star> xuGongStarsMap = new HashMap<Integer, Star>();
			HashMap<Integer, Star> bingGongStarsMap = new HashMap<Integer, Star>();
			HashMap<Integer, Star> gengGongStarsMap = new HashMap<Integer, Star>();

			for (Star star : wuGongStars) {
				wuGongStarsMap.put(star.getId(), star);
			}
			for (Star star : xuGongStars) {
				xuGongStarsMap.put(star.getId(), star);
			}
			for (Star star : bingGongStars) {
				bingGongStarsMap.put(star.getId(), star);
			}
			for (Star star : gengGongStars) {
				gengGongStarsMap.put(star.getId(), star);
			}
			
			
			Star wuGongTY = wuGongStarsMap.get(2);
			Star xuGongTY = xuGongStarsMap.get(7);
			Star bingGongTY = bingGongStarsMap.get(2);
			Star gengGongTY = gengGongStarsMap.get(7);
			boolean hasWuTYXuTY = wuGongTY != null && xuGongTY != null;
			boolean hasBingTYGengTY = bingGongTY != null && gengGongTY != null;

			if(hasWuTYXuTY || hasBingTYGengTY)
				return true;
		}
		return false;
	}
	
	/**
	 * 明珠出海格 
	 * @return
	 */
	
	public boolean getMingZhuChuHaiGe(){
		//命宫在未宫，且无主星
		if(mingGongDiZhi == 7){
			// Uses the level 0, 1 and 3 filter, so a ming palace holding only stars of other
			// levels still counts as empty here.
			if(getTHMStarList(mingGongData).size() == 0){
				// The fixed palace 3 must hold star 2 and palace 11 star 7, checked by raw id over
				// all of their stars.
				List<Star> mowanGZStars = mMingPan.getGongData(3).getStars();
				List<Star> xsyGZstars = mMingPan.getGongData(11).getStars();
				boolean hasPJInMowan = false;
				for(Star st : mowanGZStars){
					if(st.getId() == 2){
						hasPJInMowan = true;
						break;
					}
				}
				if(!hasPJInMowan)
					return false;
				
				boolean hasPJInYoushenxu = false;
				for(Star st : xsyGZstars){
					if(st.getId() == 7){
						hasPJInYoushenxu = true;
						break;
					}
				}
				if(!hasPJInYoushenxu)
					return false;
				return true;
			}else
				return false;
			
		}
		return false;
	}
	
	/**
     * 巨日同宫格
     */
	public boolean getJuRiTongGongGe(){
		// A chart whose ming dizhi is 8 passes when stars 9 and 2 are in the ming palace. Otherwise
		// the result depends only on palace 2, whatever the ming position.
		if(mingGongDiZhi == 8 && mingGongMainStars.get(9) != null && mingGongMainStars.get(2) != null)
			return true;
		
		GongData dishiGong = mMingPan.getGongData(2);
		
		HashMap<Integer, Star> map = new HashMap<Integer, Star>();
		
		for(Star st : FortuneDataHelper.getTHStarList(dishiGong)){
			map.put(st.getId(), st);
		}
		Star jumen = map.get(9);
		Star taiyang = map.get(2);
		boolean isJuRi = jumen != null && taiyang != null;

		if(isJuRi)
			return true;

		return false;
	}
	
	/**
	 * 阳梁昌禄格
	 */
	
	public boolean getYangLiangChangLVge(){
		// Ids 2, 8, 17 and 14 must all appear across the ming palace and its three surrounding
		// palaces.
		Star sfszTY = sfszhengStars.get(2);
		Star sfszTL = sfszhengStars.get(8);
		Star sfszLC = sfszhengStars.get(17);
		Star sfszQY = sfszhengStars.get(14);
		boolean hasAllStar = sfszTY != null && sfszTL != null && sfszLC != null && sfszQY != null;
		return hasAllStar;
	}
	
	/**
	 * 贪武同行格：命宫在丑、未宫
	 * @return
	 */
	public boolean getTanWuTongXing(){
		// Stars 3 and 8 must share the ming palace, and it must sit at dizhi 1 or 7.
		Star mingZhuTaoHua = mingGongMainStars.get(3);
		Star mingZhuTianKu = mingGongMainStars.get(8);
		boolean isTanWuTongXing = mingZhuTaoHua != null && mingZhuTianKu != null;
		
		if(!isTanWuTongXing)
			return false;
		
		if(mingGongDiZhi == 1 
				|| mingGongDiZhi == 7)
			return true;
		return false;
	}
	

	/**
	 * 将星得地格：命宫在辰、戌宫
	 * @return
	 */
	public boolean getJiangXingDeDiGe(){
		// Star 3 alone is enough here, but only at dizhi 4 or 10.
		Star mingZhujiangxing = mingGongMainStars.get(3);
		if(mingZhujiangxing == null)
			return false;
		if(mingGongDiZhi == 4 
				|| mingGongDiZhi == 10)
			return true;
		return false;
	}
	
	/**
	 * 命无正星格：命宫无主星
	 */
	public boolean getMingWuZhenZhuoGe(){

		// Filters to levels 0 and 1 only. A ming palace with a level-3 star but none of level 0 or
		// 1 passes here, while getMingZhuChuHaiGe still treats it as occupied.
		List<Star> zhuStars = getMainStarList(mingGongData.getStars()); 
		if(zhuStars.size() == 0)
			return true;
		return false;
	}
	
	/**
	 * 命里逢空格
	 * @return
	 */
	public boolean getMingLiFengKongGe(){
		// Either 27 or 26 in the ming palace is enough, whereas getMaluoKongWangGe needs both.
		Star mingZhuDikong = mingGongMainStars.get(27);
		Star mingZhuDijie = mingGongMainStars.get(26);

		if(mingZhuDikong != null || mingZhuDijie != null)
			return true;
		return false;
	}
	
	/**
	 * 空劫夹命格
	 * @return
	 */
	public boolean getKongJieJiaMingGe(){

		// Stars 27 and 26 must be split across the neighbours, either way round.
		Star zgxdk = leftGongMainStars.get(27);
		Star ygxtk =  rightGongMainStars.get(26);
		
		if(zgxdk != null && ygxtk != null)
			return true;
		
		Star ygxdk =  rightGongMainStars.get(27);
		Star zgxtk = leftGongMainStars.get(26);
		
		if(ygxdk != null && zgxtk != null)
			return true;
		return false;
	}
	
	/**
	 * 文星遇夹格
	 * @return
	 */
	public boolean getWenXingYuJiaGe(){
		// Star 17 or 16 must be in the ming palace. Any of three id pairs enclosing it then
		// passes: 26/27, 24/25 or 22/23, each with one star on each neighbour in either order. For
		// example, 22 on the right with 23 on the left passes at the last check.
		Star wenchang = mingGongMainStars.get(17);
		Star wenqu = mingGongMainStars.get(16);

		if(!(wenchang != null || wenqu != null))
			return false;
		Star zgxyc = leftGongMainStars.get(26);
		Star ygxyq = rightGongMainStars.get(27);

		if(zgxyc != null && ygxyq != null)
			return true;
		// The same variables are reused with the sides swapped, so from here their names no longer
		// match the side they read.
		zgxyc = rightGongMainStars.get(26);
		ygxyq = leftGongMainStars.get(27);
		if(zgxyc != null && ygxyq != null)
			return true;
		
		Star zgxyx = leftGongMainStars.get(24);
		Star ygxyj = rightGongMainStars.get(25);
		
		if(zgxyx != null && ygxyj != null)
			return true;
		zgxyx = rightGongMainStars.get(24);
		ygxyj = leftGongMainStars.get(25);
		if(zgxyx != null && ygxyj != null)
			return true;
		
		Star zgxtf = leftGongMainStars.get(22);
		Star ygxfg = rightGongMainStars.get(23);
		if(zgxtf != null && ygxfg != null)
			return true;
		zgxtf = rightGongMainStars.get(22);
		ygxfg = leftGongMainStars.get(23);
		if(zgxtf != null && ygxfg != null)
			return true;
		return false;
	}
	
	/**
	 * 羊陀夹忌格
	 * @return
	 */

	public boolean getYangTuoJiaJiGe(){
		
		boolean isHuaJi = false;
		// Looks for huaxing id 31 on any ming star of level 0, 1 or 3. Only with that huaxing does
		// a 22 and 23 split across the neighbours pass.
		List<Star> sanFangStarList = getTHMStarList(mingGongData);
		for(Star st : sanFangStarList){
			Star huaxing = st.getHuaxing();
			if(huaxing != null && huaxing.getId() == 31){
				isHuaJi = true;
				break;
			}
		}
		
		Star zgxtf = leftGongMainStars.get(22);
		Star ygxfg = rightGongMainStars.get(23);
		
		boolean isKuiYueJiaJi = isHuaJi  && zgxtf != null && ygxfg != null;
		
		if(isKuiYueJiaJi)
			return true;
		
		Star zgxtf1 = rightGongMainStars.get(22);
		Star ygxfg1 = leftGongMainStars.get(23);
		boolean isKuiYueJiaJi1 = isHuaJi && zgxtf1 != null && ygxfg1 != null;
		
		if(isKuiYueJiaJi1)
			return true;
		return false;
	}
	
	/**
	 * 羊陀夹命格
	 * @return
	 */
	public boolean getYangTuoJiaMingGe(){
		// The same 22 and 23 split as in getYangTuoJiaJiGe but without the huaxing condition, so
		// whenever that test passes, this one does too.
		Star yangzhuqian = leftGongMainStars.get(22);
		Star tuozhuhou = rightGongMainStars.get(23);
		
		if(yangzhuqian != null && tuozhuhou != null)
			return true;
		
		Star yangzhuhou = rightGongMainStars.get(22);
		Star tuozhuqian = leftGongMainStars.get(23);
		
		if(yangzhuhou != null && tuozhuqian != null)
			return true;
		
		return false;
	}
	
	/**
	 * 刑忌夹印格
	 * @return
	 */
	public boolean getXingJiJiaYinGe(){
		// The left side is checked first. If the left star 10 has a huaxing whose id is not 31,
		// the method returns false at once and the right side is not examined. If it has no
		// huaxing, control falls through to the right side. A side passes when its star 10 carries
		// huaxing 31 and the opposite neighbour holds star 11 or 22.
		Star xingyin = leftGongMainStars.get(10);
		if(xingyin != null){
			Star zgxhx = xingyin.getHuaxing();
	
			Star ygxlx = rightGongMainStars.get(11);
			Star ygxlx1 = rightGongMainStars.get(22);
			if(zgxhx != null){
				if(zgxhx.getId() != 31)
					return false;
				if(ygxlx != null || ygxlx1 != null)
					return true;
			}
		}
		
		xingyin = rightGongMainStars.get(10);
		if(xingyin != null){
			Star ygxlx = xingyin.getHuaxing();
			Star zgxlx = leftGongMainStars.get(11);
			Star zgxlx1 = leftGongMainStars.get(22);
			if(ygxlx != null){
				if(ygxlx.getId() != 31)
					return false;
				if(zgxlx != null || zgxlx1 != null)
					return true;
			}
		}
		
		return false;
	}

	/**
	 * 马落空亡格
	 * @return
	 */
	public boolean getMaluoKongWangGe(){
		// Star 15 must be in the ming palace. Stars 27 and 26 must then both be in the ming
		// palace, or both in the surrounding palaces. One inside and one outside fails, because
		// the two maps are checked separately.
		Star mingZhuTianma = mingGongMainStars.get(15);
		if(mingZhuTianma == null)
			return false;
		
		Star mingZhuDikong = mingGongMainStars.get(27);
		Star mingZhuDijie = mingGongMainStars.get(26);

		if(mingZhuDikong != null && mingZhuDijie != null)
			return true;
		
		Star sx = sanFangStars.get(27);
		Star sh = sanFangStars.get(26);
		if(sx != null && sh != null)
			return true;
		
		return false;
	}
	
	public boolean getLianChongGaiGe(){
		// Ids 14, 28, 27 and 26 must all share the ming palace.
		Star tl = mingGongMainStars.get(14);
		Star lz = mingGongMainStars.get(28);
		Star qs = mingGongMainStars.get(27);
		Star pj = mingGongMainStars.get(26);
		if(tl != null && lz != null && qs != null && pj != null)
			return true;
		
		return false;
	}
	
	/**
	 * 禄逢冲破格
	 * @return
	 */
	public boolean getLvFengChongPoGe(){
		// Continues when either 14 or 28 is in the ming palace. Stars 27 and 26 must then both
		// appear in the ming palace or its surroundings.
		Star tl = mingGongMainStars.get(14);
		Star lz = mingGongMainStars.get(28);
		if(tl == null && lz == null)
			return false;
		
		Star pj = sfszhengStars.get(27);
		Star qs = sfszhengStars.get(26);
		
		boolean isLvPotianPojun = pj != null && qs != null;
		
		if(isLvPotianPojun)
			return true;
	
		return false;
	}
	
	/**
	 * 贞杀同宫格
	 * @return
	 */
	public boolean getZhenSaTongGongGe(){
		// Stars 5 and 12 must share the ming palace at dizhi 1 or 7.
		Star qs = mingGongMainStars.get(5);
		Star pj = mingGongMainStars.get(12);
		if(qs == null || pj == null)
			return false;
		
		if(mingGongDiZhi == 1 
				|| mingGongDiZhi == 7){
			return true;
		}
		return false;
	}
	
	/**
	 * 刑囚夹印格
	 * @return
	 */
	public boolean getXingChouYinGe(){

		// Stars 5, 10 and 22 must share the ming palace at dizhi 6 or 0.
		Star lz = mingGongMainStars.get(5);
		Star wq = mingGongMainStars.get(10);
		Star tl = mingGongMainStars.get(22);
		
		if(lz == null || wq == null || tl == null)
			return false;
		
		if(mingGongDiZhi == 6 
				|| mingGongDiZhi == 0){
			return true;
		}
		return false;
	}
	
	/**
	 * 巨逢四煞格
	 * @return
	 */
	public boolean getJuFengSiSaGe(){
		// Star 9 must be in the ming palace. Ids 22, 23, 24 and 25 must then all appear across the
		// ming palace and its surroundings.
		Star jm = mingGongMainStars.get(9);
		if(jm == null)
			return false;
		
		Star zgxtf = sfszhengStars.get(22);
		Star ygxfg = sfszhengStars.get(23);
		
		Star qz = sfszhengStars.get(24);
		Star by = sfszhengStars.get(25);
		if(zgxtf != null && ygxfg != null && qz != null && by != null)
			return true;
		
		Star zx = mingGongMainStars.get(22);
		Star lx = mingGongMainStars.get(23);
		
		Star kx = mingGongMainStars.get(24);
		Star jx = mingGongMainStars.get(25);
		if(zx != null && lx != null && kx != null && jx != null)
			return true;
		return false;
	}
	
	/**
	 * 巨机化酉格：命宫在酉宫且化忌
	 * @return
	 */
	public boolean getJuJiHuaYouGe(){
		// Unlike getJiJuMaoYouGe, only dizhi 9 counts, and a level 0, 1 or 3 ming star must carry
		// huaxing 31. With stars 9 and 1 at dizhi 9 and that huaxing, both index 52 and index 53
		// are added.
		Star jm = mingGongMainStars.get(9);
		Star tj = mingGongMainStars.get(1);
		if(jm == null || tj == null)
			return false;
		if(mingGongDiZhi != 9)
			return false;
		for(Star star : getTHMStarList(mingGongData)){
			Star huaxing = star.getHuaxing();
			if(huaxing != null && huaxing.getId() == 31){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 机巨卯酉格：命宫在卯、酉宫
	 * @return
	 */
	public boolean getJiJuMaoYouGe(){
		Star jm = mingGongMainStars.get(9);
		Star tj = mingGongMainStars.get(1);
		if(jm == null || tj == null)
			return false;
		if(mingGongDiZhi == 3 || mingGongDiZhi == 9)
			return true;
		return false;
	}
	

	/**
	 * 马头带箭格：命宫在午宫
	 * @return
	 */
	public boolean getMaTouDaiJianGe(){
		
		 // Star 22 in the ming palace passes only at dizhi 6.
		 Star tsx = mingGongMainStars.get(22);
		 if(tsx == null)
			 return false;
		 
		 if(mingGongDiZhi == 6)
			 return true;
		 return false;
		 
	}
	
	/**
	 * 日月反背格
	 * @return
	 */
	public boolean getRiYueFanBeiGe(){

		// Star 7 among the level 0, 1 and 3 stars of palace index 4 gates both branches; without
		// it, neither branch is reached. The test then passes with star 2 in the ming palace at
		// dizhi 10, or with star 2 among the filtered stars of palace index 10 and the ming palace
		// at dizhi 4.
		HashMap<Integer, Star> map = getMainStarMaps(4);
		Star taiyin = map.get(7);
		if(taiyin == null)
			return false;
		
		Star mingTy = mingGongMainStars.get(2);
		boolean isLiangTai = mingTy != null && mingGongDiZhi == 10;
		if(isLiangTai)
			return true;
		
		HashMap<Integer, Star> map1 = getMainStarMaps(10);
		Star taiyang = map1.get(2);
		boolean isTaiLang = taiyang != null && mingGongDiZhi == 4;
		if(isTaiLang)
			return true;
		
		return false;
	}
	
	/**
	 * Builds a fresh id-keyed map of the level 0, 1 and 3 stars at the given palace index; a later
	 * star with the same id replaces an earlier one.
	 */
	public HashMap<Integer, Star> getMainStarMaps(int gong){
		GongData gd = mMingPan.getGongData(gong);
		HashMap<Integer, Star> map = new HashMap<Integer, Star>();
		List<Star> sanFangStarList = getTHMStarList(gd);
		for(Star st : sanFangStarList){
			map.put(st.getId(), st);
		}
		return map;
	}
	
	/**
	 * 两马飘荡格：命宫在寅、申、巳、亥宫
	 * @return
	 */
	public boolean getLiangMaPiaoDangGe(){

		// Stars 11 and 15 must share the ming palace at dizhi 2, 5, 8 or 11.
		Star mingZhuLianzhen = mingGongMainStars.get(11);
		Star mingZhuTianma = mingGongMainStars.get(15);
		if(mingZhuLianzhen == null || mingZhuTianma == null)
			return false;
		
		if(mingGongDiZhi == 5 || mingGongDiZhi == 11 
				|| mingGongDiZhi == 2 || mingGongDiZhi == 8 ){
			
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 廉贞文武格
	 * @return
	 */
	public boolean getLianZhenWenWu(){

		Star zuoFu = mingGongMainStars.get(5);
		if(zuoFu == null)
			return false;
		
		// The +4 offset is recomputed from the chart rather than taken from the constructor, and
		// star 3 there may be of any level.
		int dui7 = MingPanView2.getGongPosition(mMingPan.getIndexMingGong() + 4);
		
		GongData duiyinggong = mMingPan.getGongData(dui7);
		boolean isTuoCun = false;
		for(Star star : duiyinggong.getStars()){
			if(star.getId() == 3){
				isTuoCun = true;
				break;
			}
		}
		if(!isTuoCun)
			return false;
		

		Star sfTianCQ = sfszhengStars.get(17);
		Star sfDaHH = sfszhengStars.get(16);
		if(sfTianCQ != null || sfDaHH != null)
			return true;
		else
			return false;
	}
	
	
	/**
	 * 禄马交驰格
	 * @return
	 */
	public boolean getlvMaJiaoChi(){

		// Star 15 must appear in the ming palace or its surroundings. Star 14 there then passes,
		// or failing that any star there carrying huaxing 28. The scan reads map values, so only
		// one star per id is seen.
		Star ztmj = sfszhengStars.get(15);
		if(ztmj == null)
			return false;
		
		Star  mingSLinCun = sfszhengStars.get(14);
		
		if(mingSLinCun != null)
			return true;
		else{

			boolean isYanMaJiaoChi = false;
			Iterator<Integer> it = sfszhengStars.keySet().iterator();
			while (it.hasNext()) {
				Star star = sfszhengStars.get(it.next());
				Star huaxing = star.getHuaxing();
				
			 if(huaxing != null && huaxing.getId() == 28){
				 isYanMaJiaoChi = true;
				 break;
			 }
			}
			
			if(isYanMaJiaoChi)
				return true;
			
			return false;
		}
    }

	
	/**
	 * 石中隐玉格：命宫在子、午宫
	 * @return
	 */
	public boolean getShiZhongYinYu(){
		// Star 9 in the ming palace passes only at dizhi 0 or 6.
		Star tts = mingGongMainStars.get(9);
		if(tts == null)
			return false;
		if(mingGongDiZhi == 0 
				|| mingGongDiZhi == 6)
			return true;
		
		return false;
	}
	
	/**
	 * 雄宿朝垣格：命宫在寅、申宫
	 * @return
	 */
	public boolean getXiongXuChaoHanGe(){
		// Star 5 in the ming palace passes only at dizhi 8 or 2.
		Star wq = mingGongMainStars.get(5);
		if(wq == null)
			return false;
		
		if(mingGongDiZhi == 8 || mingGongDiZhi == 2)
			return true;
		
		return false;
	}
	
	/**
	 * 文星拱命格
	 * @return
	 */
	public boolean getWenXingGongMingGe(){

		// Stars 17 and 16 may come from different palaces among the ming palace and its
		// surroundings.
		Star sfszWenchang = sfszhengStars.get(17);
		Star sfszWenqu = sfszhengStars.get(16);
		
		if(sfszWenchang != null && sfszWenqu != null)
			return true;
		
		return false;
	}
	
	/**
	 * 火贪格
	 * @return
	 */
	public boolean getSanHeHuoTanGe(){
		// Star 8 must be in the ming palace, plus star 24 either there or in a surrounding palace.
		// getSanHeLingTanGe is the same test with 25.
		Star zx = mingGongMainStars.get(8);
		if(zx == null)
			return false;
		
		Star mingZhuHuoxing = mingGongMainStars.get(24);
		if(mingZhuHuoxing != null)
			return true;
		
		Star sfszHuoxing = sanFangStars.get(24);
		if(sfszHuoxing != null)
			return true;
		
		return false;
	}

	/**
	 * 铃贪格
	 * @return
	 */
	public boolean getSanHeLingTanGe(){
		Star zx = mingGongMainStars.get(8);
		if(zx == null)
			return false;
		
		Star mingZhulingxing = mingGongMainStars.get(25);
		if(mingZhulingxing != null)
			return true;
		
		Star sfszlingxing = sanFangStars.get(25);
		if(sfszlingxing != null)
			return true;
		
		return false;
	}
	
	/**
	 * 火铃贪格
	 * @return
	 */
	public boolean getSanHeHuoLingTanGe(){
		Star zx = mingGongMainStars.get(8);
		if(zx == null)
			return false;
		
		// Stars 24 and 25 must both be in the ming palace, or both in the surrounding palaces; one
		// in each place fails.
		Star mingZhuHuoxing = mingGongMainStars.get(24);
		Star mingZhulingxing = mingGongMainStars.get(25);
		if(mingZhuHuoxing != null && mingZhulingxing != null)
			return true;
		
		Star sfszHuoxing = sanFangStars.get(24);
		// The sanfang branch passes when stars 24 and 25 are both in the trines.
		Star sfszlingxing = sanFangStars.get(25);
		if(sfszHuoxing != null && sfszlingxing != null)
			return true;
		
		return false;
	}
	
	/**
	 * 月生沧海格：命宫在子宫
	 * @return
	 */
	public boolean getYueShengChangHaiGe(){
		// Stars 7 and 4 must share the ming palace at dizhi 0.
		Star mingzhuTaiYang = mingGongMainStars.get(7);
		Star mingZhutianLiang = mingGongMainStars.get(4);
		if(mingzhuTaiYang == null || mingZhutianLiang == null )
			return false;
		
		if(mingGongDiZhi == 0)
			return true;
		return false;
	}
	
	/**
	 * 君臣庆会格
	 */
	public boolean getJunChenQingHuiGe(){
		// Star 0 must be in the ming palace. The test then passes with either star 18 or 19
		// anywhere in the ming palace or its surroundings, or with 18 and 19 split across the
		// neighbours in either order. The first condition asks for only one of the two ids, so it
		// is the looser of the two.
		Star mingZhuElrevan = mingGongMainStars.get(0);
		Star sfszTaiyin = sfszhengStars.get(18);
		Star sfszTianfu = sfszhengStars.get(19);
		Star leftFuxing = leftGongMainStars.get(18);
		Star leftTianLiang = leftGongMainStars.get(19);
		Star rightFuxing = rightGongMainStars.get(19);
		Star rightTianLiang = rightGongMainStars.get(18);

		boolean AhasAllStar = mingZhuElrevan != null && (sfszTaiyin != null || sfszTianfu != null);
		boolean BhasAllStar = mingZhuElrevan != null && ((leftFuxing != null && rightFuxing != null) || (rightTianLiang != null && leftTianLiang != null));
		
		if(AhasAllStar || BhasAllStar)
			return true;

		return false;
	}

	/**
	 * 极向离明格：命宫在午宫
	 * @return
	 */
	public boolean getJiXiangLiMingGe(){
		// Star 0 in the ming palace passes only at dizhi 6.
		Star mingZhuElrevan = mingGongMainStars.get(0);
		if(mingGongDiZhi == 6 && mingZhuElrevan != null)
			return true;
		return false;
	}
	
	/**
	 * 甲第登科格
	 * @return
	 */
	public boolean getJiaDiDengKeGe(){
		// Compares star ids, not huaxing ids. A level 0, 1 or 3 star with id 30 must be in the
		// ming palace, and then a star with id 29 anywhere in the ming palace or its surroundings.
		// getKeMingHuiLv is the same test with 28.
		boolean hasMing30 = false;
		for(Star st : getTHMStarList(mingGongData)){
			if(st.getId() == 30){
				hasMing30 = true;
				break;
			}
		}
		if(!hasMing30)
			return false;
		
		boolean hasSfsz29 = false;
		for(Integer key : sfszhengStars.keySet()){
			Star star = sfszhengStars.get(key);
			if(star != null && star.getId() == 29){
				hasSfsz29 = true;
				break;
			}
		}
		return hasSfsz29;
	}
	
	/**
	 * 两个三合宫的主星
	 * @return
	 */
	public HashMap<Integer, Star> getJiaHuiStars(){
		// Uses the offsets +4 and -4 only, leaving out the +6 palace, and keeps levels 0, 1 and 3.
		// A star in the -4 palace replaces one with the same id from the +4 palace.
		int mingIndex = mMingPan.getIndexMingGong();
		int sanhe1 = MingPanView2.getGongPosition(mingIndex+4);
		int sanhe2 = MingPanView2.getGongPosition(mingIndex-4);
		GongData gongSanHe1 = mMingPan.getGongData(sanhe1);
		GongData gongSanHe2 = mMingPan.getGongData(sanhe2);
		HashMap<Integer, Star> map = new HashMap<Integer, Star>();
		List<Star> starList = getTHMStarList(gongSanHe1);
		starList.addAll(getTHMStarList(gongSanHe2));
		for(Star st : starList){
			map.put(st.getId(), st);
		}
		return map;
	}
	
	/**
	 * 巨机同宫格：命宫在卯、酉宫且不化忌
	 * @return
	 */
	public boolean getJuJiTongGongGe(){
		// Only dizhi 3 or 9 can pass. Every ming star counts here, of any level: stars 9 and 1 are
		// both needed, and no star may carry huaxing 31.
		if(mingGongDiZhi == 3 || mingGongDiZhi == 9){
			String mao = "卯宫:" + mingGongData.getMinggong();
			HashMap<Integer, Star> map = new HashMap<Integer, Star>();
			for(Star st : mingGongData.getStars()){
				map.put(st.getId(), st);
			}
			Star jumen = map.get(9);
			Star tianji = map.get(1);
			boolean isHuaJi = false;
			for(Integer key : map.keySet()){
				Star huaxing = map.get(key).getHuaxing();
				if(huaxing != null && huaxing.getId() == 31){
					isHuaJi = true;
					break;
				}
			}
			return jumen != null && tianji != null && !isHuaJi;
		}
		return false;
	}
	
	/**
	 * 科名会禄格
	 * @return
	 */
	public boolean getKeMingHuiLv(){
		boolean hasMing30 = false;
		for(Star st : getTHMStarList(mingGongData)){
			if(st.getId() == 30){
				hasMing30 = true;
				break;
			}
		}
		if(!hasMing30)
			return false;
		
		boolean hasSfsz28 = false;
		for(Integer key : sfszhengStars.keySet()){
			Star star = sfszhengStars.get(key);
			if(star != null && star.getId() == 28){
				hasSfsz28 = true;
				break;
			}
		}
		return hasSfsz28;
	}
	
	/**
	 * 科权禄夹格
	 * @return
	 */
	public boolean getKeQuanLvJieGe(){
		// Tests star ids 28, 29 and 30 directly in the neighbour maps, not huaxing ids. Each side
		// needs at least one of them, not necessarily the same one; for example, 28 on the left
		// with 30 on the right passes.
		boolean rightHasHua = false;
		for(Integer key : rightGongMainStars.keySet()){
			Star star = rightGongMainStars.get(key);
			if(star == null)
				continue;
			int id = star.getId();
			if(id == 28 || id == 29 || id == 30){
				rightHasHua = true;
				break;
			}
		}
		
		boolean leftHasHua = false;
		for(Integer key : leftGongMainStars.keySet()){
			Star star = leftGongMainStars.get(key);
			if(star == null)
				continue;
			int id = star.getId();
			if(id == 28 || id == 29 || id == 30){
				leftHasHua = true;
				break;
			}
		}
		return leftHasHua && rightHasHua;
	}
	
	/**
	 * 铃陀格
	 * @return
	 */
	public boolean getLingTuoGe(){
		// Mirror of getHuoYangJu: stars 25 and 23 present and stars 22 and 24 absent across the
		// ming palace and its surroundings.
		Star sfsz22 = sfszhengStars.get(22);
		Star sfsz24 = sfszhengStars.get(24);
		Star sfsz25 = sfszhengStars.get(25);
		Star sfsz23 = sfszhengStars.get(23);
		return sfsz22 == null && sfsz24 == null && sfsz25 != null && sfsz23 != null;
	}
	
	/**
	 * 禄马佩印格
	 * @return
	 */
	public boolean getLvMaPeiYinGe(){
		// Passes with 14, 15 and 10 all in the ming palace. Failing that, 15 and 10 are still
		// enough when the huaxing rule below holds.
		Star lucun = mingGongMainStars.get(14);
		Star tianma = mingGongMainStars.get(15);
		Star star10 = mingGongMainStars.get(10);
		if(lucun != null && tianma != null && star10 != null)
			return true;
		
		if(tianma != null && star10 != null){
			// 以命宫中最后一颗带化星的星为准
			boolean isHuaLu = false;
			// Each huaxing overwrites the flag. Ming stars carrying huaxing 28 and then 31 give
			// false, while 31 and then 28 give true.
			for(Star st : mingGongData.getStars()){
				Star huaxing = st.getHuaxing();
				if(huaxing == null)
					continue;
				isHuaLu = huaxing.getId() == 28;
			}
			return isHuaLu;
		}
		return false;
	}
	
	/**
	 * 七杀格：命宫在子、午、寅、申宫
	 * @return
	 */
	public boolean getQiShaGe(){
		// Star 12 in the ming palace passes only at dizhi 0, 6, 2 or 8.
		Star qs = mingGongMainStars.get(12);
		if(qs == null)
			return false;
		if(mingGongDiZhi == 0 || mingGongDiZhi == 6 
				|| mingGongDiZhi == 2 || mingGongDiZhi == 8)
			return true;
		return false;
	}
	
	/**
	 * 擎羊入庙格：命宫在丑、辰、未、戌宫
	 * @return
	 */
	public boolean getQingYangRiMaoGe(){
		// Star 22 in the ming palace passes at dizhi 1, 4, 7 or 10, while getMaTouDaiJianGe takes
		// the same star at dizhi 6.
		Star qy = mingGongMainStars.get(22);
		if(qy == null)
			return false;
		if(mingGongDiZhi == 1 || mingGongDiZhi == 4 
				|| mingGongDiZhi == 7 || mingGongDiZhi == 10)
			return true;
		return false;
	}
	
	/**
	 * 权禄巡逢格
	 * @return
	 */
	public boolean getQuanLvQunFengGe(){
		boolean has29 = false;
		boolean has28 = false;
		for(Star star : sfszMainStars){
			// Skips stars without a huaxing, then compares the huaxing's id, as getSanQiJiaHui
			// does.
			if(star.getHuaxing() == null)
				continue;
			int id = star.getHuaxing().getId();
			if(id == 29){
				has29 = true;
				continue;
			}
			if(id == 28)
				has28 = true;
		}
		return has29 && has28;
	}
	
	/**
	 * 日丽中天格：命宫在午宫
	 * @return
	 */
	public boolean getRiLiZhongTianGe(){
		Star mingZhuTaiYang = mingGongMainStars.get(2);
		return mingZhuTaiYang != null && mingGongDiZhi == 6;
	}
	
	/**
	 * 日月夹命格
	 * @return
	 */
	public boolean getRiYejieMingGe(){
		// Only dizhi 1 or 7 can pass. Since && binds tighter than ||, the return reads as two
		// cross pairs of 2 and 7 across the neighbours.
		if(mingGongDiZhi != 1 && mingGongDiZhi != 7)
			return false;
		Star zgxty = leftGongMainStars.get(2);
		Star ygxtyin = rightGongMainStars.get(7);
		Star ygxty = rightGongMainStars.get(2);
		Star zgxtyin = leftGongMainStars.get(7);
		return zgxty != null && ygxtyin != null || ygxty != null && zgxtyin != null;
	}
	
	/**
	 * 三奇加会格
	 * @return
	 */
	public boolean getSanQiJiaHui(){
		// Scans every star of the ming palace and its surroundings, repeats included, for huaxing
		// ids 29, 30 and 28. All three must appear, on any stars. Each continue only skips the
		// remaining comparisons for an id already matched.
		boolean has29 = false;
		boolean has30 = false;
		boolean has28 = false;
		for(Star star : sfszMainStars){
			Star huaxing = star.getHuaxing();
			if(huaxing == null)
				continue;
			int id = huaxing.getId();
			if(id == 29){
				has29 = true;
				continue;
			}
			if(id == 30){
				has30 = true;
				continue;
			}
			if(id == 28)
				has28 = true;
		}
		return has29 && has30 && has28;
	}
	
	/**
	 * 善荫朝纲格
	 * @return
	 */
	public boolean getShanYinChaoGang(){
		// Reads palace indexes 4 and 10 whatever the ming position, and counts stars of every
		// level.
		GongData chenGong = mMingPan.getGongData(4);
		GongData xuGong = mMingPan.getGongData(10);
		String chen = "辰宮：" + chenGong.getMinggong();
		String xu = "戌宫：" + xuGong.getMinggong();
		HashMap<Integer, Star> chenMap = new HashMap<Integer, Star>();
		HashMap<Integer, Star> xuMap = new HashMap<Integer, Star>();
		for(Star st : chenGong.getStars()){
			chenMap.put(st.getId(), st);
		}
		for(Star st : xuGong.getStars()){
			xuMap.put(st.getId(), st);
		}
		Star chen1 = chenMap.get(1);
		Star chen11 = chenMap.get(11);
		Star xu1 = xuMap.get(1);
		Star xu11 = xuMap.get(11);
		// Each pair counts only when the ming palace sits on that same dizhi, 4 or 10.
		return chen1 != null && chen11 != null && mingGongDiZhi == 4 || xu1 != null && xu11 != null && mingGongDiZhi == 10;
	}
	
	/**
	 * 商禄长涵格
	 * @return
	 */
	public boolean getShangLvChangHan(){
		// Star 14 must appear in the ming palace or its surroundings, plus any star in that set
		// carrying huaxing 28.
		Star lucun = sfszhengStars.get(14);
		if(lucun == null)
			return false;
		for(Star star : sfszMainStars){
			Star huaxing = star.getHuaxing();
			if(huaxing != null && huaxing.getId() == 28)
				return true;
		}
		return false;
	}
	
	/**
	 * 寿星入庙格：命宫在午宫
	 * @return
	 */
	public boolean getShouXingRuiMiao(){
		// Star 11 in the ming palace passes only at dizhi 6.
		Star sx = mingGongMainStars.get(11);
		if(sx == null)
			return false;
		return mingGongDiZhi == 6;
	}
	
	/**
	 * 天乙拱命格
	 * @return
	 */
	public boolean getTianYiGongMingGe(){
		// Stars 20 and 21 may come from different palaces among the ming palace and its
		// surroundings.
		Star sfsz20 = sfszhengStars.get(20);
		Star sfsz21 = sfszhengStars.get(21);
		return sfsz20 != null && sfsz21 != null;
	}
	
	/**
	 * 文桂文华格
	 * @return
	 */
	public boolean getWenGuiWenHua(){
		// Palace index 1 must pair with dizhi 1, or index 7 with dizhi 7; both pairs use only
		// stars of level 0, 1 or 3.
		HashMap<Integer, Star> chouMap = new HashMap<Integer, Star>();
		for(Star st : getTHMStarList(mMingPan.getGongData(1))){
			chouMap.put(st.getId(), st);
		}
		Star chouWenchang = chouMap.get(17);
		Star chouWenqu = chouMap.get(16);
		
		HashMap<Integer, Star> weiMap = new HashMap<Integer, Star>();
		for(Star st : getTHMStarList(mMingPan.getGongData(7))){
			weiMap.put(st.getId(), st);
		}
		Star weiWenchang = weiMap.get(17);
		Star weiWenqu = weiMap.get(16);
		return chouWenchang != null && chouWenqu != null && mingGongDiZhi == 1
				|| weiWenchang != null && weiWenqu != null && mingGongDiZhi == 7;
	}
	
	/**
	 * 英星入庙格：命宫在子、午宫
	 * @return
	 */
	public boolean getYingXingRiMiaoGe(){
		// Star 13 in the ming palace passes only at dizhi 0 or 6.
		Star yx = mingGongMainStars.get(13);
		if(yx == null)
			return false;
		return mingGongDiZhi == 0 || mingGongDiZhi == 6;
	}
	
	/**
	 * 左右夹命格
	 * @return
	 */
	public boolean getZhuoRouJieMingGe(){
		// Only dizhi 1 or 7 can pass. Stars 18 and 19 must then be split across the neighbours,
		// either way round.
		if(mingGongDiZhi != 1 && mingGongDiZhi != 7)
			return false;
		Star zgxzf = leftGongMainStars.get(18);
		Star ygxyb = rightGongMainStars.get(19);
		Star ygxzf = rightGongMainStars.get(18);
		Star zgxyb = leftGongMainStars.get(19);
		return zgxzf != null && ygxyb != null || ygxzf != null && zgxyb != null;
	}
	
	/**
	 * 左右同宫格
	 * @return
	 */
	public boolean getZhuoYouTongGongGe(){
		if(mingGongDiZhi != 1 && mingGongDiZhi != 7)
			return false;
		// Stars 18 and 19 must both be in the ming palace itself, rather than split across the
		// neighbours as in getZhuoRouJieMingGe.
		Star zuofu = mingGongMainStars.get(18);
		Star youbi = mingGongMainStars.get(19);
		return zuofu != null && youbi != null;
	}
	
	/**
	 * 紫府朝垣格
	 * @return
	 */
	public boolean getZiFuChaoHanGe(){
		// Stars 0 and 6 may be anywhere in the ming palace or its surroundings, whereas
		// getZiFuTongGongGe needs both in the ming palace at dizhi 2 or 8.
		Star sfszElrevan = sfszhengStars.get(0);
		Star sfszTianfu = sfszhengStars.get(6);
		return sfszElrevan != null && sfszTianfu != null;
	}
	
	/**
	 * 紫府夹命格
	 * @return
	 */
	public boolean getZiFuJieMing(){
		// Star 0 must be in the ming palace at dizhi 8 or 2, with star 6 on either neighbour; one
		// side is enough.
		Star mingZhuElrevan = mingGongMainStars.get(0);
		if(mingZhuElrevan == null)
			return false;
		if(mingGongDiZhi != 8 && mingGongDiZhi != 2)
			return false;
		Star ygxtf = rightGongMainStars.get(6);
		Star zgxtf = leftGongMainStars.get(6);
		return ygxtf != null || zgxtf != null;
	}
	
	/**
	 * 紫府同宫格：命宫在寅、申宫
	 * @return
	 */
	public boolean getZiFuTongGongGe(){
		Star mingZhuElrevan = mingGongMainStars.get(0);
		Star mingZhuTianfu = mingGongMainStars.get(6);
		return (mingGongDiZhi == 2 || mingGongDiZhi == 8) && mingZhuElrevan != null && mingZhuTianfu != null;
	}
	
	/**
	 * 坐贵向贵格
	 * @return
	 */
	public boolean getZuoGuiXiangGuiGe(){
		// Stars 20 and 21 must both be in the ming palace. Either id then passes when found among
		// the level 0, 1 and 3 stars of the +4 and -4 palaces.
		Star ming20 = mingGongMainStars.get(20);
		Star ming21 = mingGongMainStars.get(21);
		if(ming20 != null && ming21 != null){
			HashMap<Integer, Star> jiaHuiStars = getJiaHuiStars();
			Star jiaHui21 = jiaHuiStars.get(21);
			if(ming20 != null && jiaHui21 != null)
				return true;
			Star jiaHui20 = jiaHuiStars.get(20);
			if(ming21 != null && jiaHui20 != null)
				return true;
		}
		return false;
	}
	
}
