/*
 * Plain data object for a notice row, handled by NoticeDao. It holds the six delivery fields that
 * also open MessageEntity and WindowEntity: an action and its content, a firedate string, an
 * Integer firedatewave, alert text and a Boolean flag. It has no id field, and the one-argument
 * constructor fills only firedate.
 */
package app.data;

public class NoticeEntity {

    public String action;
    public String actioncontent;
    public String firedate;
    public Integer firedatewave;
    public String alertbody;
    /**
     * Boxed and nullable, like every field here; unboxing a flag that was never set throws
     * NullPointerException.
     */
    public Boolean flag;

    public NoticeEntity() {
    }

    public NoticeEntity(String firedate) {
        this.firedate = firedate;
    }

    public NoticeEntity(String action, String actioncontent, String firedate, Integer firedatewave, String alertbody, Boolean flag) {
        this.action = action;
        this.actioncontent = actioncontent;
        this.firedate = firedate;
        this.firedatewave = firedatewave;
        this.alertbody = alertbody;
        this.flag = flag;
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

    /**
     * For new NoticeEntity("x") this yields Notice{action='null', actioncontent='null',
     * firedate='x', firedatewave=null, alertbody='null', flag=null}. A quoted 'null' marks an
     * unset string, and a bare null marks an unset number or flag.
     */
    @Override
    public String toString() {
        return "Notice{" +
                "action='" + action + '\'' +
                ", actioncontent='" + actioncontent + '\'' +
                ", firedate='" + firedate + '\'' +
                ", firedatewave=" + firedatewave +
                ", alertbody='" + alertbody + '\'' +
                ", flag=" + flag +
                '}';
    }
}
