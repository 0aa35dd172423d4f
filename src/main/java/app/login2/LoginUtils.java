/*
 * Static helpers for the login screens. They load images at reduced size, start a square crop
 * intent, and copy streams and bitmaps into files in the user image temp directory from
 * MsgHandler. They also check Chinese-only text, nicknames and phone strings, format second-based
 * timestamps with an optional whole-hour offset, toggle password visibility and decide whether a
 * profile needs completing. The methods keep no shared state and can be called in any order.
 */
package app.login2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import app.login.MsgHandler;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.http.TalvavanUserInFo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：登录工具类
 */
public class LoginUtils {
    //加载
    public static Bitmap loadBitmapFromFile(File file) {
        Bitmap bitmap;
        // length() is 0 for a missing file, which leaves scale at 1.
        long fileSize = file.length();
        int scale = 1;
        // Picks the sample size from the file size: a 3 MB file gets scale 4, so each side is
        // decoded at a quarter and about 1/16 of the pixels are kept. Sizes of exactly 2, 4, 10 or
        // 50 MB, and files of 100 MB or more, match no branch and keep scale 1.
        if (fileSize >= 1024 * 1024) { // 小于1M的图片不缩放，直接加载
            if (fileSize > 1024 * 1024 && fileSize < 1024 * 1024 * 2) {
                scale = 2;
            } else if (fileSize > 2 * 1024 * 1024 && fileSize < 4 * 1024 * 1024) {
                scale = 4;
            } else if (fileSize > 4 * 1024 * 1024 && fileSize < 10 * 1024 * 1024) {
                scale = 10;
            } else if (fileSize > 10 * 1024 * 1024 && fileSize < 50 * 1024 * 1024) {
                scale = 50;
            } else if (fileSize > 50 * 1024 * 1024 && fileSize < 100 * 1024 * 1024) {
                scale = 100;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;// 默认是Bitmap.Config.ARGB_8888，使用RGB_565会比使用ARGB_8888少消耗一半的内存
        options.inJustDecodeBounds = false;// 若为true只返回文件的大小信息，不返回图片的内容 ，设为false后开始加载文件内容
        if (scale <= 0) { // 判断options.inSampleSize是否小于0，小于0则出错
            scale = 2;
        }
        options.inSampleSize = scale;// 为options.inSampleSize赋值，压缩为到原来的1/inSampleSize
        // decodeFile returns null if the file cannot be decoded.
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        return bitmap;
    }

    // 中文字符判断
    public static boolean checkCharCN(String str) {
        // Matches one character in the CJK ideograph range U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");
        // Each char is tested on its own, so an empty string returns true and characters stored as
        // surrogate pairs fail.
        for (int i = 0; i < str.length(); i++) {
            Matcher matcher = pattern.matcher(String.valueOf(str.charAt(i)));
            if (!matcher.matches()) {// 包含非中文字符
                return false;
            }
        }
        return true;
    }

    // 裁剪头像
    public static void cropImageUri(Activity activity, Uri inUri, Uri outUri, int outputX, int outputY, int requestCode) {
        // Asks a crop activity for a 1:1 crop scaled to outputX by outputY and written as JPEG to
        // outUri instead of being returned in the result data; the caller receives it in
        // onActivityResult under requestCode.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat",
                Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        activity.startActivityForResult(intent, requestCode);
    }

    //输入流写入文件
    public static void writeToFile(InputStream is, File file) {
        OutputStream os = null;
        try {
            // Copies in 1 KB chunks and closes both streams, also when an exception occurs.
            os = new FileOutputStream(file);
            byte[] data = new byte[1024];
            int length = -1;
            // The loop ends when read returns -1 at the end of the stream.
            while ((length = is.read(data)) > 0) {
                os.write(data, 0, length);
            }
            os.close();
            is.close();
        } catch (Exception e) {
            // Failures are only logged; the caller gets no signal, and the file may be left partly
            // written.
            e.printStackTrace();
        } finally {
            // Closing a FileOutputStream again after the close in the try block has no effect.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 拍照
    public static File getTmpFile() {
        // The name comes from the current milliseconds, so two calls in the same millisecond give
        // the same file.
        return new File(MsgHandler.getMsgHandler().getUserImgTmpDir(), System.currentTimeMillis() + ".jpg");
    }

    public static String bitmapToFile(Bitmap photo) {
        FileOutputStream bos = null;
        try {
            File file = getTmpFile();
            bos = new FileOutputStream(file);
            // Writes a JPEG at quality 70 and returns its absolute path.
            photo.compress(Bitmap.CompressFormat.JPEG, 70, bos);
            bos.flush();
            bos.close();
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // An empty string tells the caller that writing failed.
        return "";
    }

    // 昵称规则
    public static boolean nickNameOk(String nickName) {
        // Rejects null, empty and whitespace-only names.
        if (TextUtils.isEmpty(nickName) || TextUtils.isEmpty(nickName.trim())) {
            return false;
        }
        // Counts UTF-16 chars, so up to eight characters are allowed, Chinese ones included.
        return nickName.length() <= 8;
    }

    // 格式化日期
    public static String getFormatDate(long mis) {
        // mis is in seconds and is scaled to milliseconds; the result is formatted in the device
        // time zone down to the hour.
        return new SimpleDateFormat("yyyy-MM-dd HH", Locale.getDefault()).format(new Date(mis * 1000L));
    }

    public static String getFormatDate(long mis, int timeZone) {
        return getFormatDate(mis, timeZone, "yyyy-MM-dd HH");
    }

    public static String getFormatDate(long mis, int timeZone,String formatStr) {
        // Zero is treated as "no time" and gives an empty string.
        if (mis == 0) {
            return "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr, Locale.getDefault());
            // Offsets outside -12 to 12 keep the device time zone. For example, 8 sets a raw
            // offset of 28,800,000 ms.
            if (timeZone >= -12 && timeZone <= 12) {
                sdf.setTimeZone(getTimezoneWithOffset(timeZone));
            }
            return sdf.format(new Date(mis * 1000L));
        }
    }

    public static int getTimezoneOffset() {
        // Integer division drops part-hour offsets, so +5:30 gives 5.
        return TimeZone.getDefault().getRawOffset() / 3600000;
    }

    public static TimeZone getTimezoneWithOffset(int timeZone) {
        TimeZone zone = TimeZone.getDefault();
        // Returns the device zone with its standard offset set to whole hours; the zone ID is not
        // changed.
        zone.setRawOffset(timeZone * 3600000);
        return zone;
    }

    public static boolean isPhoneNull(String phone) {
        // "", "0", "null" and anything shorter than 8 characters all count as no phone, so
        // "1234567" returns true.
        if (TextUtils.isEmpty(phone)) {
            return true;
        }
        if ("0".equals(phone)) {
            return true;
        }
        if ("null".equals(phone)) {
            return true;
        }
        if (phone.length() < 8) {
            return true;
        }
        return false;
    }

    public static void setPasswordVisible(EditText change, ImageView imageView, boolean isVisible) {
        // The visible-password variation shows plain text, and the password variation masks it.
        int inputType = isVisible ? EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD;
        if (isVisible) {
            imageView.setImageResource(R.drawable.talvavan_login_pass_visible);
        } else {
            imageView.setImageResource(R.drawable.talvavan_login_pass_novisible);
        }
        change.setInputType(inputType);
        Editable etable = change.getText();
        // Puts the cursor after the last character, so typing continues at the end after the input
        // type changes.
        Selection.setSelection(etable, etable.toString().length());
    }

    //是否需要完善个人信息
    public static boolean needComplete(TalvavanUserInFo userInFo) {
        // A profile is incomplete if the nickname is empty, the birthday is 0 or the gender is 2;
        // userInFo must not be null.
        return TextUtils.isEmpty(userInFo.getNickName()) || userInFo.getBirthday() == 0 || userInFo.getGender() == 2;
    }

}
