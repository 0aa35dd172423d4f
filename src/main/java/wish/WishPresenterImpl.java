/*
 * Drives the wish form: saveShenPinWish and updateShengPinWish read name, content and birthday
 * from the WishView, answer an empty or partly filled form with a dialog, and otherwise hand off
 * to the unchecked save or update. Those build two parallel copies of the wish, HttpParams for the
 * server and a value map for the local store, show a waiting dialog and call WishRepository. On
 * server success they toast, write the map into the ShengPin locally, close the dialog and finish
 * the view through checkIsLogin; on failure they close the dialog and report the failure.
 */
package wish;

import android.content.Context;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;

import java.util.HashMap;
import java.util.Map;

import app.base2.BasePresenter;

public class WishPresenterImpl extends BasePresenter<WishView> implements WishPresenter {

    /**
     * One repository per presenter; both save paths and their anonymous callbacks use it for the
     * server call and then the local write.
     */
    public WishRepository repository = new WishRepository();
    public WishPresenterImpl(WishView view) {
        super(view);
    }

    @Override
    public void onResume(Context context, ShengPin shengPin) {
        // Finishes the view with the given ShengPin as soon as the screen resumes, without
        // checking any state.
        view.finishThisView(shengPin);
    }

    @Override
    public void checkIsLogin(Context context, ShengPin shengPin) {
        // No login check is made here: it finishes the view, and both success callbacks call it to
        // close the screen after a save.
        view.finishThisView(shengPin);
    }

    @Override
    public void saveShenPinWish(final Context context, final ShengPin shengPin) {
        String name = view.getWishPersonName();
        String content = view.getWishContent();
        long birthdayLong = view.getWishBirthdayLong();
        String birthdayStr = view.getWishBirthdayStr();
        // All four inputs blank means nothing was entered, e.g. name "", content "", birthday 0
        // and "", which gets its own dialog instead of the incomplete-form one.
        if(name.isEmpty() && content.isEmpty() && birthdayLong == 0 && birthdayStr.isEmpty()){
            view.showNonWriteSourceDialog();
            return;
        }
        // A birthday counts as given if either the numeric or the text form is set, so
        // birthdayLong 0 with a non-empty text passes, while a missing name or content alone
        // triggers the warning.
        if(name.isEmpty() || content.isEmpty() || (birthdayLong == 0 && birthdayStr.isEmpty())){
            view.showWarmingFullDialog();
            return;
        }
        // Only reached with name, content and some birthday present.
        saveCbgWishWithoutCheck(context,shengPin);
    }

    @Override
    public void updateShengPinWish(Context context, ShengPin shengPin) {
        String name = view.getWishPersonName();
        String content = view.getWishContent();
        long birthdayLong = view.getWishBirthdayLong();
        String birthdayStr = view.getWishBirthdayStr();
        if(name.isEmpty() && content.isEmpty() && birthdayLong == 0 && birthdayStr.isEmpty()){
            view.showNonWriteSourceDialog();
            return;
        }
        // Same two-step check as saveShenPinWish: all blank first, then any required field
        // missing.
        if(name.isEmpty() || content.isEmpty() || (birthdayLong == 0 && birthdayStr.isEmpty())){
            view.showWarmingFullDialog();
            return;
        }
        updateCbgWishWithOutCheck(context,shengPin);
    }

    @Override
    public void getNetOnlineEventIntroduction(Context context) {
    }

    @Override
    public void setDoLoginAction() {
    }

    @Override
    public void saveCbgWishWithoutCheck(final Context context, final ShengPin shengPin) {

        view.showWaitingDialog();
        // params go to the server and values go to saveCbgWishToLocalDataBase, which reads these
        // same keys back and casts them, so key names and value types must match what it expects.
        final HttpParams params = new HttpParams();
        final Map<String, Object> values = new HashMap<>();
        // The local write casts the map's user_goods_id to int, so this entry must box to an
        // Integer.
        params.put("user_goods_id", shengPin.getUser_goods_id());
        values.put("user_goods_id", shengPin.getUser_goods_id());
        // New wishes are always saved with the wish type "single".
        String goods_wish_type = "single";
        params.put("goods_wish_type", goods_wish_type);
        values.put("goods_wish_type", goods_wish_type);
        params.put("wish_name", view.getWishPersonName());
        values.put("wish_name", view.getWishPersonName());
        params.put("wish_birthday_str", view.getWishBirthdayStr());
        values.put("wish_birthday_str", view.getWishBirthdayStr());
        // The server receives the birthday as its decimal string, while the map keeps the Long
        // that the local write casts with (long).
        params.put("wish_birthday", String.valueOf(view.getWishBirthdayLong()));
        values.put("wish_birthday", view.getWishBirthdayLong());
        params.put("wish_content", view.getWishContent());
        values.put("wish_content", view.getWishContent());
        // The extension and family fields are sent and stored as empty strings on every new wish.
        params.put("wish_ext_name", "");
        values.put("wish_ext_name", "");
        params.put("wish_ext_birthday_str", "");
        values.put("wish_ext_birthday_str", "");
        params.put("wish_ext_birthday", "");
        values.put("wish_ext_birthday", "");
        params.put("wish_family_name", "");
        values.put("wish_family_name", "");

        // On success the local copy is written before the dialog closes and the view finishes, so
        // the ShengPin handed to finishThisView already carries the new values.
        repository.saveWishToService(context, params, new WishSaveCallback() {
            @Override
            public void onSaveWishSuccess() {
                Toast.makeText(context, R.string.cbg_fix_wish_success,Toast.LENGTH_SHORT).show();
                repository.saveCbgWishToLocalDataBase(context,params,values, shengPin);
                view.dismissWaitingDialog();
                checkIsLogin(context, shengPin);
            }

            @Override
            public void onSaveWishFail() {
                view.dismissWaitingDialog();
                view.printSaveWishFail();
            }
        });
    }

    @Override
    public void updateCbgWishWithOutCheck(final Context context, final ShengPin shengPin) {
        // Unlike the save path, this sends user_wish_id, sends ids as strings, and puts no
        // goods_wish_type, so the local write stores that type as an empty string.
        view.showWaitingDialog();
        final HttpParams params = new HttpParams();
        final Map<String, Object> values = new HashMap<>();
        values.put("user_goods_id", shengPin.getUser_goods_id());
        params.put("user_goods_id", String.valueOf(shengPin.getUser_goods_id()));

        values.put("user_wish_id", shengPin.getUser_wish_id());
        params.put("user_wish_id", String.valueOf(shengPin.getUser_wish_id()));

        // The name comes from the existing ShengPin, not from the form field that
        // updateShengPinWish validated.
        values.put("wish_name", shengPin.getWish_name());
        params.put("wish_name", shengPin.getWish_name());

        values.put("wish_birthday_str", view.getWishBirthdayStr());
        params.put("wish_birthday_str", view.getWishBirthdayStr());
        values.put("wish_birthday", view.getWishBirthdayLong());
        params.put("wish_birthday", String.valueOf(view.getWishBirthdayLong()));
        values.put("wish_content", view.getWishContent());
        params.put("wish_content", view.getWishContent());
        // These empty extension fields go only into the local map and are not sent to the server.
        values.put("wish_ext_name", "");
        values.put("wish_ext_birthday_str", "");
        values.put("wish_ext_birthday", "");
        values.put("wish_family_name", "");

        // Success and failure are handled exactly as in saveCbgWishWithoutCheck.
        repository.updateWishToService(context, params, new WishSaveCallback() {
            @Override
            public void onSaveWishSuccess() {
                Toast.makeText(context, R.string.cbg_fix_wish_success,Toast.LENGTH_SHORT).show();
                repository.saveCbgWishToLocalDataBase(context,params,values, shengPin);
                view.dismissWaitingDialog();
                checkIsLogin(context, shengPin);
            }

            @Override
            public void onSaveWishFail() {
                view.dismissWaitingDialog();
                view.printSaveWishFail();
            }
        });
    }
}
