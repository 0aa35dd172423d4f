/*
 * Plain data object for a window row handled by WindowDao. It starts with the six delivery fields
 * it shares with NoticeEntity, followed by five display fields: icon, img, text1, text2 and title.
 * That gives the same eleven fields as MessageEntity without its day and type. Every field is
 * public and boxed, so any may be null, and the accessors add no checks; toString prints all
 * eleven fields for logging.
 */
package app.data;

public class WindowEntity {

    public String action;
    public String actioncontent;
    public String firedate;
    public Integer firedatewave;
    public String alertbody;
    /**
     * Boolean rather than boolean, so an unset flag is null and throws NullPointerException if it
     * is unboxed in a condition.
     */
    public Boolean flag;
    public String icon;
    public String img;
    public String text1;
    public String text2;
    public String title;
    
    
    public WindowEntity() {
    }

    /**
     * Fills firedate only; the ten other fields remain null.
     */
    public WindowEntity(String firedate) {
        this.firedate = firedate;
    }

    /**
     * Eleven arguments in field order. Nine of them are Strings, so a swapped pair such as icon
     * and img compiles unnoticed.
     */
    public WindowEntity(String action, String actioncontent, String firedate, Integer firedatewave, String alertbody, Boolean flag, String icon, String img, String text1, String text2, String title) {
        this.action = action;
        this.actioncontent = actioncontent;
        this.firedate = firedate;
        this.firedatewave = firedatewave;
        this.alertbody = alertbody;
        this.flag = flag;
        this.icon = icon;
        this.img = img;
        this.text1 = text1;
        this.text2 = text2;
        this.title = title;
    }

    
    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    
    public String getActioncontent() {
        return this.actioncontent;
    }

    public void setActioncontent(String actioncontent) {
        this.actioncontent = actioncontent;
    }

    
    public String getFiredate() {
        return this.firedate;
    }

    public void setFiredate(String firedate) {
        this.firedate = firedate;
    }

    
    public Integer getFiredatewave() {
        return this.firedatewave;
    }

    public void setFiredatewave(Integer firedatewave) {
        this.firedatewave = firedatewave;
    }

    
    public String getAlertbody() {
        return this.alertbody;
    }

    public void setAlertbody(String alertbody) {
        this.alertbody = alertbody;
    }

    
    public Boolean getFlag() {
        return this.flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    
    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    
    public String getImg() {
        return this.img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    
    public String getText1() {
        return this.text1;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    
    public String getText2() {
        return this.text2;
    }

    public void setText2(String text2) {
        this.text2 = text2;
    }

    
    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Quotes the strings but not firedatewave or flag, so an unset text1 prints as text1='null'
     * and an unset flag as flag=null.
     */
    @Override
    public String toString() {
        return "Window{" +
                "action='" + action + '\'' +
                ", actioncontent='" + actioncontent + '\'' +
                ", firedate='" + firedate + '\'' +
                ", firedatewave=" + firedatewave +
                ", alertbody='" + alertbody + '\'' +
                ", flag=" + flag +
                ", icon='" + icon + '\'' +
                ", img='" + img + '\'' +
                ", text1='" + text1 + '\'' +
                ", text2='" + text2 + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
