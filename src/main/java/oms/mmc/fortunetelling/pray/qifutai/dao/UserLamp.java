/*
 * Holds one user lamp record as plain fields, with one String field per stored column plus a Long
 * id. Objects are filled either through the full constructor or through the setters, and read back
 * through the getters. No accessor validates, converts or parses anything. Times, the in-use flag
 * and the lunar flag stay as the strings they were given.
 */
package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * 用户灯记录 数据库实体类
 */
public class UserLamp {

	/**
	 * Boxed Long, so it stays null until a value is set or passed to a constructor.
	 */
	private Long id;
	//服务器的list表id
	private String list_id;
	//设备号
	private String device_id;
	//用户ID
	private String user_id;
	//灯ID
	private String lamp_id;
	//创建时间
	private String create_time;
	//开始时间
	private String begin_time; 
	//结束时间
	private String end_time;
	//是否使用中
	private String inuse;
    //所敬神仙  菩萨对象
	private String god;
	//祈福名字
	private String wish_name;
	//祈福地址
	private String wish_address;
	//祈福祝福语
	private String wish_bless;
	//祈福内容
	private String wish_content;
	//祈福名字性别
	private String wish_sex;
	//祈福名字生日
	private String wish_birthday;
	//祈福名字是否农历
	private String wish_islunar;
	//版本号
	private String version;
	/**
	 * Application id, stored and returned unchanged like every other field.
	 */
	private String app_id;
	

	/**
	 * Leaves every field null.
	 */
	public UserLamp() {}

	/**
	 * Sets only the id and leaves the other eighteen fields null.
	 */
	public UserLamp(Long id) {
		this.id = id;
	}

	/**
	 * Arguments are positional and almost all are Strings, so two swapped arguments still compile
	 * and silently land in the wrong fields; their order matches the field declaration order.
	 */
	public UserLamp(Long id, String list_id, String device_id,
			String user_id, String lamp_id, String create_time,
			String begin_time, String end_time, String inuse, String god,
			String wish_name, String wish_address, String wish_bless,
			String wish_content, String wish_sex, String wish_birthday,
			String wish_islunar, String version, String app_id) {
		super();
		this.id = id;
		this.list_id = list_id;
		this.device_id = device_id;
		this.user_id = user_id;
		this.lamp_id = lamp_id;
		this.create_time = create_time;
		this.begin_time = begin_time;
		this.end_time = end_time;
		this.inuse = inuse;
		this.god = god;
		this.wish_name = wish_name;
		this.wish_address = wish_address;
		this.wish_bless = wish_bless;
		this.wish_content = wish_content;
		this.wish_sex = wish_sex;
		this.wish_birthday = wish_birthday;
		this.wish_islunar = wish_islunar;
		this.version = version;
		this.app_id = app_id;
	}

	

	public String getApp_id() {
		return app_id;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDevice_id() {
		return device_id;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getGod() {
		return god;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Returns the stored string as is; this class gives no meaning to its values.
	 */
	public String getInuse() {
		return inuse;
	}

	public String getLamp_id() {
		return lamp_id;
	}

	public String getList_id() {
		return list_id;
	}

	public String getUser_id() {
		return user_id;
	}

	public String getVersion() {
		return version;
	}

	public String getWish_address() {
		return wish_address;
	}

	public String getWish_birthday() {
		return wish_birthday;
	}

	public String getWish_bless() {
		return wish_bless;
	}

	public String getWish_content() {
		return wish_content;
	}

	/**
	 * Also a string, not a boolean, so callers must agree on its textual values themselves.
	 */
	public String getWish_islunar() {
		return wish_islunar;
	}

	public String getWish_name() {
		return wish_name;
	}

	public String getWish_sex() {
		return wish_sex;
	}

	public void setApp_id(String app_id) {
		this.app_id = app_id;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setGod(String god) {
		this.god = god;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInuse(String inuse) {
		this.inuse = inuse;
	}

	public void setLamp_id(String lamp_id) {
		this.lamp_id = lamp_id;
	}

	public void setList_id(String list_id) {
		this.list_id = list_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setWish_address(String wish_address) {
		this.wish_address = wish_address;
	}

	public void setWish_birthday(String wish_birthday) {
		this.wish_birthday = wish_birthday;
	}

	public void setWish_bless(String wish_bless) {
		this.wish_bless = wish_bless;
	}

	public void setWish_content(String wish_content) {
		this.wish_content = wish_content;
	}

	public void setWish_islunar(String wish_islunar) {
		this.wish_islunar = wish_islunar;
	}

	public void setWish_name(String wish_name) {
		this.wish_name = wish_name;
	}

	public void setWish_sex(String wish_sex) {
		this.wish_sex = wish_sex;
	}

}
