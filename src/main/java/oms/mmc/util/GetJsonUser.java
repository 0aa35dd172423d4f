/*
 * Holds a user profile as plain strings and fills it from JSON object text through the static
 * findElectSet. Callers parse once and then read the fields through the getters. findElectSet
 * itself uses the setters, one key at a time in a fixed order. Every value, including numeric ones
 * such as the birth year or score, is kept as the string that JSONObject.getString returns, so
 * callers convert it themselves.
 */
package oms.mmc.util;

import org.json.JSONObject;

public class GetJsonUser{
	private String userName;//姓名
	private String qqNumber;//qq
	private String ophone;//电话
	private String xingzuo_num;//星座
	private String sex;//性别
	private String user_hour_point;//小时
	private String user_minute_point;//分钟
	private String AccessToken;//微博登录秘钥
	private String TokenSecret;//微博登录秘钥2
	private String WeiBoUserName;//微博
	private String WeiBoLoginName;//微博名称
	private String myPosition;//我的位置
	private String addscore;//增加积分的分值
	/**
	 * Raw value of the JSON status key; this class does not interpret it.
	 */
	private String status;
	private String workState;//事业
	private String loveState;//爱情
	
	
	private String QQAccessToken;//QQ授权秘钥
	private String QQTokenSecret;//QQ授权秘钥2
	private String QUserName;//QQ名称
	
	/*公开属性控制start*/
	private String isshowQQ;
	private String isshowBirthday;
	private String isshowPhone;	
	/*公开属性控制end*/
	
	private String user_year_point;//年
	private String user_month_point;//月
	private String user_day_point;//日
	private String jifen;//积分
	private String email;//email
	
	private String country;//国家
	private String province;//省/自治区
	private String city;//市
	private String imgUrl;//头像地址
	
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserName() {
		return userName;
	}
	/**
	 * Returns the value stored by setQqNumber; the getter's name differs from the setter's by one
	 * letter, so a rename must cover both spellings.
	 */
	public String getQqqNumber() {
		return qqNumber;
	}
	public void setQqNumber(String qqNumber) {
		this.qqNumber = qqNumber;
	}
	public String getOphone() {
		return ophone;
	}
	public void setOphone(String ophone) {
		this.ophone = ophone;
	}
	public void setXingzuo_num(String xingzuo_num) {
		this.xingzuo_num = xingzuo_num;
	}
	public String getXingzuo_num() {
		return xingzuo_num;
	}
	/**
	 * 性别
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getSex() {
		return sex;
	}
	/**
	 * 出生年
	 */
	public void setUser_year_point(String user_year_point) {
		this.user_year_point = user_year_point;
	}
	public String getUser_year_point() {
		return user_year_point;
	}
	/**
	 * 出生月
	 */
	public void setUser_month_point(String user_month_point) {
		this.user_month_point = user_month_point;
	}
	public String getUser_month_point() {
		return user_month_point;
	}
	/**
	 * 出生日
	 */
	public void setUser_day_point(String user_day_point) {
		this.user_day_point = user_day_point;
	}
	public String getUser_day_point() {
		return user_day_point;
	}
	public String getUser_hour_point() {
		return user_hour_point;
	}
	public void setUser_hour_point(String user_hour_point) {
		this.user_hour_point = user_hour_point;
	}
	public String getUser_minute_point() {
		return user_minute_point;
	}
	public void setUser_minute_point(String user_minute_point) {
		this.user_minute_point = user_minute_point;
	}

	public void setJifen( String jifen ) {
		this.jifen = jifen;
	}
	public String getJifen() {
		return jifen;
	}
	
	/**
	 * email
	 * @param email
	 */
	public void setEmail(String email) {
		this.email = email;
	}
	public String getEmail() {
		return email;
	}
	public void setAccessToken(String accessToken) {
		AccessToken = accessToken;
	}
	public String getAccessToken() {
		return AccessToken;
	}
	public void setTokenSecret(String tokenSecret) {
		TokenSecret = tokenSecret;
	}
	public String getTokenSecret() {
		return TokenSecret;
	}
	public void setWeiBoUserName(String weiBoUserName) {
		WeiBoUserName = weiBoUserName;
	}
	public String getWeiBoUserName() {
		return WeiBoUserName;
	}
	public void setWeiBoLoginName(String weiBoLoginName) {
		WeiBoLoginName = weiBoLoginName;
	}
	public String getWeiBoLoginName() {
		return WeiBoLoginName;
	}
	public void setMyPosition(String myPosition) {
		this.myPosition = myPosition;
	}
	public String getMyPosition() {
		return myPosition;
	}
	public void setAddscore(String addscore) {
		this.addscore = addscore;
	}
	public String getAddscore() {
		return addscore;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return status;
	}
	/**
	 * 事业状态
	 * @return
	 */
	 public String getWorkState() {
		return workState;
	}
	public void setWorkState(String workState) {
		this.workState = workState;
	}
	/**
	 * 爱情状态
	 * @return
	 */
	public String getLoveState() {
		return loveState;
	}
	public void setLoveState(String loveState) {
		this.loveState = loveState;
	}
	public String getIsshowQQ() {
		return isshowQQ;
	}
	public void setIsshowQQ(String isshowQQ) {
		this.isshowQQ = isshowQQ;
	}
	public String getIsshowBirthday() {
		return isshowBirthday;
	}
	public void setIsshowBirthday(String isshowBirthday) {
		this.isshowBirthday = isshowBirthday;
	}
	public String getIsshowPhone() {
		return isshowPhone;
	}
	public void setIsshowPhone(String isshowPhone) {
		this.isshowPhone = isshowPhone;
	}
	
	/**
	 * The argument is JSON object text, not a file path. Keys are read with getString, which
	 * throws when a key is absent; the catch then returns the object as filled so far. Fields set
	 * before the missing key keep their values and all later ones stay null. Invalid JSON yields
	 * an instance with every field null, and the method never returns null.
	 */
	public static GetJsonUser findElectSet(String path) {
		// Logs the raw text before parsing, so even input that fails to parse is logged.
		Print.log(3,"user Infro:",path);
		GetJsonUser electset = new GetJsonUser();
		try {
			JSONObject jsonObject = new JSONObject(path);
			// Order matters: with name present but the next key missing, only userName is set and
			// every field from that key on stays null.
			electset.setUserName(jsonObject.getString("name"));
			electset.setQqNumber(jsonObject.getString("qq"));
			electset.setOphone(jsonObject.getString("mobilephone"));
			electset.setXingzuo_num(jsonObject.getString("constellation"));
			electset.setSex(jsonObject.getString("sex"));
			electset.setUser_year_point(jsonObject.getString("year"));
			electset.setUser_month_point(jsonObject.getString("month"));
			electset.setUser_day_point(jsonObject.getString("day"));
			electset.setUser_hour_point(jsonObject.getString("hour"));
			electset.setUser_minute_point(jsonObject.getString("minute"));
			electset.setJifen(jsonObject.getString("score"));
			electset.setEmail(jsonObject.getString("email"));
			electset.setAccessToken(jsonObject.getString("accessToken"));
			electset.setTokenSecret(jsonObject.getString("tokenSecret"));
			electset.setWeiBoUserName(jsonObject.getString("weiboUsername"));
			electset.setWeiBoLoginName(jsonObject.getString("WeiBoLoginName"));
			electset.setMyPosition(jsonObject.getString("myPosition"));
			electset.setAddscore(jsonObject.getString("addscore"));
			electset.setStatus(jsonObject.getString("status"));
			
			electset.setQQAccessToken("QQaccessToken");
			electset.setQQTokenSecret("QQtokenSecret");
			electset.setQUserName("QQWeiBoLoginName");
			
			electset.setWorkState(jsonObject.getString("work"));
			electset.setLoveState(jsonObject.getString("love"));
			
			
			/*公开属性控制start*/
			electset.setIsshowPhone(jsonObject.getString("isshowPhone"));
			electset.setIsshowBirthday(jsonObject.getString("isshowBirthday"));
			electset.setIsshowQQ(jsonObject.getString("isshowQQ"));
			/*公开属性控制end*/
			
			
			electset.setCountry(jsonObject.getString("country"));
			electset.setProvince(jsonObject.getString("province"));
			electset.setCity(jsonObject.getString("city"));
			electset.setImgUrl(jsonObject.getString("imgUrl"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returned even after a parse failure; a partial profile can only be told apart from a
		// full one by its null fields.
		return electset;
	}
	public void setQQAccessToken(String qQAccessToken) {
		QQAccessToken = qQAccessToken;
	}
	public String getQQAccessToken() {
		return QQAccessToken;
	}
	public void setQQTokenSecret(String qQTokenSecret) {
		QQTokenSecret = qQTokenSecret;
	}
	public String getQQTokenSecret() {
		return QQTokenSecret;
	}
	public void setQUserName(String qUserName) {
		QUserName = qUserName;
	}
	public String getQUserName() {
		return QUserName;
	}
	public String getCountry() {
		return country;
	}
	public void setCountry(String country) {
		this.country = country;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getImgUrl() {
		return imgUrl;
	}
	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}
}
