/*
 * Route path constants for the login screens, held on an ARouter provider interface that declares
 * no methods of its own beyond IProvider.
 */
package oms.mmc.modulearouter.oldarouter.login;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ILoginProvider extends IProvider {

    /**
     * ARouter takes the group from the first path segment, so this provider path and every
     * activity path below share the login group; a path that leaves that group stops being looked
     * up with the others.
     */
    String LOGIN_IPROVIDER_MAIN = "/login/provider/main";

    /**
     * Each activity path has to match the route annotation on its target screen character for
     * character, or navigation finds no route for it.
     */
    String LOGIN_ACTIVITY_BINDEMAIL = "/login/activity/bindemail";
    String LOGIN_ACTIVITY_BINDPHONE = "/login/activity/bindphone";
    String LOGIN_ACTIVITY_CHANGEUSERPW = "/login/activity/changeuserpw";
    String LOGIN_ACTIVITY_CHECKPASSWORD = "/login/activity/checkpassword";
    String LOGIN_ACTIVITY_CHOICE = "/login/activity/choice";
    String LOGIN_ACTIVITY_EDITPHONEANDPWD = "/login/activity/editphoneandpwd";
    String LOGIN_ACTIVITY_EDITUSERINFO = "/login/activity/edituserinfo";
    String LOGIN_ACTIVITY_FINDPWDBYEMAIL = "/login/activity/findpwdbyemail";
    String LOGIN_ACTIVITY_FINDPWDBYPHONE = "/login/activity/findpwdbyphone";
    String LOGIN_ACTIVITY_GALLERY = "/login/activity/gallery";
    String LOGIN_ACTIVITY_GALLERYSELECT = "/login/activity/galleryselect";
    String LOGIN_ACTIVITY_LOGIN = "/login/activity/login";
    String LOGIN_ACTIVITY_MODIFYUSER = "/login/activity/modifyuser";
    String LOGIN_ACTIVITY_PHONEEDIT = "/login/activity/phoneedit";
    String LOGIN_ACTIVITY_PHOTOSELECT = "/login/activity/photoselect";
    String LOGIN_ACTIVITY_PRIVACY = "/login/activity/privacy";
    String LOGIN_ACTIVITY_REGISTER = "/login/activity/register";
    String LOGIN_ACTIVITY_REGISTERMIDDLE = "/login/activity/registermiddle";
    String LOGIN_ACTIVITY_UNBINDEMAIL = "/login/activity/unbindemail";
    String LOGIN_ACTIVITY_UNBINDPHONE = "/login/activity/unbindphone";
    String LOGIN_ACTIVITY_USERINFO = "/login/activity/userinfo";


}
