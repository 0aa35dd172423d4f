package oms.mmc.util;

import android.content.Context;

import oms.mmc.fortunetelling.R;

/**
 * 积分等级规则处理
 */
public class ScoreRule {

	Context context;
	public ScoreRule(Context context) {
		this.context=context;
	}
	public String rule(int score){
		
		String string = "";
		String data[]=context.getResources().getStringArray(R.array.jf_class);
		if(score<30){
			string=data[0];
		}else if(score>=30&&score<50){
			string=data[1];
		}else if(score>=50&&score<100){
			string=data[2];
		}else if(score>=100&&score<200){
			string=data[3];
		}else if(score>=200&&score<300){
			string=data[4];
		}else if(score>=300&&score<500){
			string=data[5];
		}else if(score>=500&&score<800){
			string=data[6];
		}else if(score>=800&&score<1200){
			string=data[7];
		}else if(score>=1200&&score<2000){
			string=data[8];
		}else if(score>=2000&&score<3000){
			string=data[9];
		}else if(score>=3000&&score<4000){
			string=data[10];
		}else if(score>=4000&&score<8000){
			string=data[11];
		}else{
			string=data[12];
		}
		
		return string;
	}
	
	public int getNextClass(int score) {
		int next = 0;

		if (score < 30) {
			next = 30 - score;
		} else if (score >= 30 && score < 50) {
			next = 50 - score;
		} else if (score >= 50 && score < 100) {
			next = 100 - score;
		} else if (score >= 100 && score < 200) {
			next = 200 - score;
		} else if (score >= 200 && score < 300) {
			next = 300 - score;
		} else if (score >= 300 && score < 500) {
			next = 500 - score;
		} else if (score >= 500 && score < 800) {
			next = 800 - score;
		} else if (score >= 800 && score < 1200) {
			next = 1200 - score;
		} else if (score >= 1200 && score < 2000) {
			next = 2000 - score;
		} else if (score >= 2000 && score < 3000) {
			next = 3000 - score;
		} else if (score >= 3000 && score < 4000) {
			next = 4000 - score;
		} else if (score >= 4000 && score < 8000) {
			next = 8000 - score;
		} else {
			next = 0;
		}

		return next;
	}
}
