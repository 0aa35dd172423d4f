/*
 * Maps 228 names to the distinct int ids 0 through 227, given in case-sensitive character order of
 * the name with no gaps, from _all = 0 to xzAdapter = 227. Most fields get their value inline.
 * Fifteen are declared blank and receive theirs in the static initializer, which fills exactly the
 * holes left in the sequence. Every value is fixed once the class is initialized, but only the
 * inline ones are compile-time constants.
 */
package app.databinding3;

/**
 * Holds only static ids. There is no instance state, and nothing here creates an instance.
 */
public class BindingIds {
    /**
     * _all takes the lowest id, 0. Every entry after it counts up by one.
     */
    public static final int _all = 0;
    /**
     * Inline-initialized ids like this one are constant variables. The Java compiler copies the
     * number into each class that uses it, so if a value here changes, those classes keep the old
     * number until they are recompiled.
     */
    public static final int adapter = 1;
    public static final int answer = 2;
    /**
     * This is a blank final whose value, 3, sits between adapter (2) and badAdapter (4) and is set
     * in the static initializer. Because it is not a constant variable, readers fetch it from this
     * class at run time, which triggers class initialization. It also cannot be used as a switch
     * case label or an annotation value.
     */
    public static final int areaAdapter;
    public static final int badAdapter = 4;
    public static final int badList = 5;
    public static final int bean = 6;
    public static final int bean1 = 7;
    public static final int bean2 = 8;
    public static final int bean3 = 9;
    public static final int bean4 = 10;
    public static final int bean5 = 11;
    public static final int bean6 = 12;
    public static final int bean7 = 13;
    public static final int bgUrl = 14;
    public static final int birthdayStr = 15;
    public static final int btnText = 16;
    public static final int buddhaNumRecordAdapter = 17;
    public static final int buttonAdapter = 18;
    public static final int buyListContent = 19;
    /**
     * Uppercase letters sort before lowercase, which is why cBinder (20) and cHolder (21) come
     * before canClick (22).
     */
    public static final int cBinder = 20;
    public static final int cHolder = 21;
    public static final int canClick = 22;
    public static final int cardAdapter = 23;
    public static final int centerAdapter = 24;
    public static final int centerList = 25;
    public static final int chaoZhiProductData = 26;
    public static final int content = 27;
    public static final int contentAdapter = 28;
    public static final int contentList = 29;
    public static final int contentStr1 = 30;
    public static final int contentStr2 = 31;
    public static final int contentStr3 = 32;
    public static final int contentStr4 = 33;
    /**
     * data gets 34 from the static initializer, between contentStr4 (33) and dataList (35).
     */
    public static final int data;
    public static final int dataList = 35;
    /**
     * date gets 36 from the static initializer, between dataList (35) and dateAdapter (37).
     */
    public static final int date;
    public static final int dateAdapter = 37;
    public static final int defaultIcon = 38;
    public static final int des = 39;
    public static final int desc = 40;
    public static final int detailAdapter = 41;
    public static final int diceBean1 = 42;
    public static final int diceBean2 = 43;
    public static final int diceBean3 = 44;
    public static final int dyAdapter = 45;
    public static final int dyList = 46;
    public static final int elmentAdapter = 47;
    public static final int faceUrl = 48;
    public static final int femaleAiqingfenxi = 49;
    public static final int femaleXinggefenxi = 50;
    public static final int flower1 = 51;
    public static final int flower2 = 52;
    public static final int flower3 = 53;
    public static final int flower4 = 54;
    public static final int flower5 = 55;
    public static final int flower6 = 56;
    public static final int geJuAdapter = 57;
    public static final int geJuList = 58;
    public static final int goodAdapter = 59;
    public static final int goodList = 60;
    public static final int goodNum = 61;
    public static final int gridAdapter = 62;
    public static final int guideAdapter = 63;
    public static final int hotAdapter = 64;
    public static final int imgPlaceHolder = 65;
    public static final int imgUrl = 66;
    public static final int introAdapter = 67;
    public static final int isBigMode = 68;
    public static final int isCanCheck = 69;
    public static final int isCanFetch = 70;
    public static final int isCheck = 71;
    public static final int isFirstMeal = 72;
    public static final int isHasPay = 73;
    public static final int isHideLine = 74;
    public static final int isLock = 75;
    public static final int isMan = 76;
    public static final int isNoShowLock = 77;
    public static final int isSelect = 78;
    /**
     * isSelected (79) follows isSelect (78) because the shorter name, being a prefix, sorts first.
     * The two names keep separate ids.
     */
    public static final int isSelected;
    public static final int isSelf = 80;
    public static final int isSendError = 81;
    public static final int isSending = 82;
    /**
     * isShowBottom (83) and isShowLine (88) are both blank finals, set in the static initializer,
     * among the inline isShow* ids 84 to 87.
     */
    public static final int isShowBottom;
    public static final int isShowBtn = 84;
    public static final int isShowBuJu = 85;
    public static final int isShowChangeText = 86;
    public static final int isShowIcon = 87;
    public static final int isShowLine;
    public static final int isShowView = 89;
    public static final int isSingle = 90;
    public static final int isTop = 91;
    public static final int isTypeNoPay = 92;
    public static final int isVip = 93;
    /**
     * item (94) is set in the static initializer. It precedes item1 (95) because a name sorts
     * before any longer name it prefixes.
     */
    public static final int item;
    public static final int item1 = 95;
    public static final int item2 = 96;
    public static final int item3 = 97;
    public static final int item4 = 98;
    public static final int item5 = 99;
    public static final int itemAdapter = 100;
    public static final int itemBottom = 101;
    public static final int itemCenter = 102;
    public static final int itemCenterAdapter = 103;
    public static final int itemDecoration;
    public static final int itemPosition = 105;
    public static final int itemRightAdapter = 106;
    public static final int labelAdapter = 107;
    public static final int labelData = 108;
    public static final int list;
    public static final int loadingState = 110;
    public static final int lockStr = 111;
    /**
     * mAdapter (112) and maleAiqingfenxi (121) are nine apart because every m-prefixed name with
     * an uppercase second letter sorts before names whose second letter is lowercase.
     */
    public static final int mAdapter;
    public static final int mCenterAdapter = 113;
    public static final int mChildAdapter = 114;
    public static final int mContentAdapter = 115;
    /**
     * mList gets 116 from the static initializer, between mContentAdapter (115) and mNewAdapter
     * (117).
     */
    public static final int mList;
    public static final int mNewAdapter = 117;
    public static final int mOldAdapter = 118;
    public static final int mRecommendAdapter = 119;
    public static final int mTopAdapter = 120;
    public static final int maleAiqingfenxi = 121;
    public static final int maleXinggefenxi = 122;
    public static final int markAdapter = 123;
    public static final int markList = 124;
    public static final int mealData = 125;
    public static final int mealListData = 126;
    public static final int menuAdapter = 127;
    public static final int menuList = 128;
    public static final int message = 129;
    public static final int month1 = 130;
    public static final int month2 = 131;
    public static final int month3 = 132;
    public static final int monthAdapter = 133;
    public static final int msg = 134;
    public static final int name = 135;
    public static final int nameStr = 136;
    public static final int notifyAdapter = 137;
    public static final int orderId = 138;
    public static final int orderIdStr = 139;
    public static final int outDateStr = 140;
    public static final int payImgUrl = 141;
    public static final int payTitle = 142;
    public static final int photoUrl = 143;
    public static final int pickedAdapter = 144;
    public static final int planetAdapter1 = 145;
    public static final int planetAdapter2 = 146;
    public static final int planetAdapter3 = 147;
    public static final int planetAdapter4 = 148;
    public static final int powerAdapter = 149;
    public static final int price = 150;
    public static final int priceStr = 151;
    public static final int propBean = 152;
    public static final int propBean1 = 153;
    public static final int propBean2 = 154;
    public static final int propBean3 = 155;
    public static final int questionAdapter = 156;
    public static final int questionData = 157;
    /**
     * rAdapter (158) and rList (159) are consecutive blank finals, so two adjacent ids both come
     * from the static initializer.
     */
    public static final int rAdapter;
    public static final int rList;
    public static final int rbData1 = 160;
    public static final int rbData2 = 161;
    public static final int rbData3 = 162;
    public static final int rbData4 = 163;
    public static final int rbData5 = 164;
    public static final int rbData6 = 165;
    public static final int record = 166;
    public static final int recordAdapter = 167;
    public static final int resultAdapter = 168;
    public static final int salePriceStr = 169;
    public static final int score2List = 170;
    public static final int scoreAdapter = 171;
    public static final int searchKey = 172;
    public static final int seconds = 173;
    public static final int shiShenAdapter = 174;
    public static final int shiShenList = 175;
    public static final int showLine = 176;
    /**
     * showLoadState (177) follows showLine (176) because 'i' sorts before 'o' at the fifth
     * character.
     */
    public static final int showLoadState;
    public static final int sort = 178;
    public static final int sortAdapter = 179;
    public static final int tag = 180;
    public static final int tagType = 181;
    public static final int text = 182;
    public static final int textAdapter1 = 183;
    public static final int textAdapter2 = 184;
    public static final int textAdapter3 = 185;
    public static final int textAdapter4 = 186;
    public static final int textAdapter5 = 187;
    public static final int textList1 = 188;
    public static final int textList2 = 189;
    public static final int textList3 = 190;
    public static final int textList4 = 191;
    public static final int textList5 = 192;
    public static final int timeStr = 193;
    public static final int title = 194;
    public static final int titleStr = 195;
    public static final int today;
    public static final int topAdapter = 197;
    public static final int topList = 198;
    public static final int type = 199;
    public static final int typeAdapter = 200;
    public static final int userStatus = 201;
    public static final int vipOutDateDay = 202;
    public static final int vm = 203;
    public static final int voiceToTextData = 204;
    public static final int wishAdapter = 205;
    public static final int wishName = 206;
    public static final int wuXingIconUrl1 = 207;
    public static final int wuXingIconUrl2 = 208;
    public static final int wuXingIconUrl3 = 209;
    public static final int wuXingIconUrl4 = 210;
    public static final int wuXingIconUrl5 = 211;
    public static final int wuXingStr1 = 212;
    public static final int wuXingStr2 = 213;
    public static final int wuXingStr3 = 214;
    public static final int wuXingStr4 = 215;
    public static final int wuXingStr5 = 216;
    public static final int wxAdapter1 = 217;
    public static final int wxAdapter2 = 218;
    public static final int wxAdapter3 = 219;
    public static final int wxAdapter4 = 220;
    public static final int wxList1 = 221;
    public static final int wxList2 = 222;
    public static final int wxList3 = 223;
    public static final int wxList4 = 224;
    public static final int xysAdapter = 225;
    public static final int xysList = 226;
    /**
     * The last entry holds the highest id, 227. A name given the next free id would get 228.
     * Inserting one at its alphabetical place would instead shift every later value by one.
     */
    public static final int xzAdapter = 227;

    static {
        // Each blank final must be assigned exactly once before class initialization completes,
        // and the compiler rejects a missing or repeated assignment. The fifteen values here are
        // exactly the ids skipped by the inline declarations, so no two names share an id.
        areaAdapter = 3;
        data = 34;
        date = 36;
        isSelected = 79;
        isShowBottom = 83;
        isShowLine = 88;
        item = 94;
        itemDecoration = 104;
        list = 109;
        mAdapter = 112;
        mList = 116;
        rAdapter = 158;
        rList = 159;
        showLoadState = 177;
        // today (196) falls between titleStr (195) and topAdapter (197), which fills the last gap.
        today = 196;
    }

}
