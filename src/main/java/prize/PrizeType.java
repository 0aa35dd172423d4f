/*
 * Decodes a seven-digit prize rule id into three numeric parts (big type, small type and specific
 * prize) and can rebuild such an id from the parts. PrizeListAdapter uses the big type to pick a
 * row's icon and background.
 */
package prize;

import android.text.TextUtils;

public class PrizeType {

	public int bigType;   //奖品大类型
	public int smallType; //奖品小类型
	public int specific;  //具体奖品
	public String prizeRuleId;
	
	public static PrizeType getDeafultInstance() {
		return new PrizeType("0601001",6,1,1);
	}

	public static void addPrize() {
	}

	public static PrizeType getPrizeType(String prize_rule_id) {
		// Only exactly seven ASCII digits pass. Anything else, including null, yields a new
		// default instance for rule "0601001" rather than an error.
		if (TextUtils.isEmpty(prize_rule_id) || (prize_rule_id.length() != 7) || !prize_rule_id.matches("^[0-9]*$")) {
			return PrizeType.getDeafultInstance();
		}
		PrizeType entity = new PrizeType();
		entity.setPrizeRuleId(prize_rule_id);
		// Digits 0-1, 2-3 and 4-6 are read separately, so "0203015" gives big type 2, small type 3
		// and specific 15.
		entity.setBigType(Integer.parseInt(prize_rule_id.subSequence(0, 2).toString()));
		entity.setSmallType(Integer.parseInt(prize_rule_id.subSequence(2, 4).toString()));
		entity.setSpecific(Integer.parseInt(prize_rule_id.subSequence(4, 7).toString()));
		return entity;
	}
	public static PrizeType getPrizeTypeWithNull(String prize_rule_id) {

		if (TextUtils.isEmpty(prize_rule_id) || (prize_rule_id.length() != 7) || !prize_rule_id.matches("^[0-9]*$")) {
			// Uses the same parsing as getPrizeType, but an invalid id gives callers null, which
			// they must check for.
			return null;
		}

		PrizeType entity = new PrizeType();
		entity.setPrizeRuleId(prize_rule_id);
		entity.setBigType(Integer.parseInt(prize_rule_id.subSequence(0, 2).toString()));
		entity.setSmallType(Integer.parseInt(prize_rule_id.subSequence(2, 4).toString()));
		entity.setSpecific(Integer.parseInt(prize_rule_id.subSequence(4, 7).toString()));
		return entity;
	}
	public static PrizeType getPrizeType(int bigType, int smallType, int specific) {
		// Zero-pads the parts to 2, 2 and 3 digits, so (2, 3, 15) becomes "0203015". A part that
		// is too wide or negative breaks the seven-digit form and gives the default type.
		return getPrizeType(String.format("%02d%02d%03d",bigType,smallType,specific));
	}

	public PrizeType() {
	}

	public PrizeType(String prizeRuleId, int bigType, int smallType, int specific) {
		this.prizeRuleId = prizeRuleId;
		this.bigType = bigType;
		this.smallType = smallType;
		this.specific = specific;
	}

	public int getBigType() {
		return bigType;
	}

	public void setBigType(int bigType) {
		this.bigType = bigType;
	}

	public int getSmallType() {
		return smallType;
	}

	public void setSmallType(int smallType) {
		this.smallType = smallType;
	}

	public int getSpecific() {
		return specific;
	}

	public void setSpecific(int specific) {
		this.specific = specific;
	}

	public String getPrizeRuleId() {
		return prizeRuleId;
	}

	public void setPrizeRuleId(String prizeRuleId) {
		this.prizeRuleId = prizeRuleId;
	}

	@Override
	public String toString() {
		return "MMCPrizeType{" +
				"prizeRuleId='" + prizeRuleId + '\'' +
				", bigType=" + bigType +
				", smallType=" + smallType +
				", specific=" + specific +
				'}';
	}

}
