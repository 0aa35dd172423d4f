/*
 * Plain data holder for one privacy page: name, url, title, mid text and type.
 */
package privacy;

public class PrivacyPageInfo {
    public String name;
    public String url;
    public String title;
    public String midStr;
    public String type = "2";
}
