/*
 * Maps card positions 0 to 21 to drawable resource IDs, one per card image, filled in a fixed
 * order by the constructor. cardGroup belongs to each instance, while selectCardGroup is static
 * and shared by all instances; neither is read or written here.
 */
package oms.mmc.database;

import oms.mmc.fortunetelling.R;

public class CardOrderId
{
	public int cardGroup;
	/**
	 * The index is the card's position, and the size matches the 22 assignments in the
	 * constructor.
	 */
	public final int[] cardId = new int[22];
	public static int selectCardGroup = 0;
	public CardOrderId()
	{
		cardId[0] = R.drawable.fool;
		cardId[1] = R.drawable.magician;
		cardId[2] = R.drawable.high_priestess;
		cardId[3] = R.drawable.empress;
		cardId[4] = R.drawable.emperor;
		cardId[5] = R.drawable.hierophant;
		cardId[6] = R.drawable.lovers;
		cardId[7] = R.drawable.chariot;
		cardId[8] = R.drawable.strength;
		cardId[9] = R.drawable.hermit;
		cardId[10] = R.drawable.wheel_of_fortune;
		cardId[11] = R.drawable.justice;
		cardId[12] = R.drawable.hanged_man;
		cardId[13] = R.drawable.death;
		cardId[14] = R.drawable.temperance;
		cardId[15] = R.drawable.devil;
		cardId[16] = R.drawable.tower;
		cardId[17] = R.drawable.star;
		cardId[18] = R.drawable.moon;
		cardId[19] = R.drawable.sun;
		cardId[20] = R.drawable.judgement;
		cardId[21] = R.drawable.world;
	}
	
}
