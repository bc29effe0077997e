/*
 * Static helpers shared by the app's screens: they download and decode images over HTTP, write and
 * locate JPEG files in the ZSTTaxImages_GL folder on external storage, build timestamp strings,
 * send broadcasts, show toasts and dialogs, and post multipart uploads whose reply body is parsed
 * as JSON. createImageFile takes its file name from getFileCurrDateStr and its bytes from
 * compressBmpToFile, and it relies on compressBmpToFile deleting the file when a write fails.
 * getImageFileByName, getThumbImageFileByName, getJianGuanAttachPathFile and getBitmapFromFile all
 * resolve names inside that same folder. The class has no fields, and the helpers that need a
 * Context but take none read it from CwdtApplication. Nearly every helper catches its own
 * exceptions and reports failure by returning null, false or an empty string instead of throwing.
 */
package com.renvora.jings.richangjianguan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renvora.jngs.data.Const;
import com.renvora.plat.util.BaiduPushUtil;
import com.renvora.plat.util.CwdtApplication;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.single_phone_info;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Tools {

    /**
     * Opens the URL, reads the whole body and decodes it into a Bitmap. It returns null when the
     * URL is malformed, when the connection or read fails, or when BitmapFactory cannot decode the
     * data. The connect step and each read wait at most 3000 ms. The call blocks the calling
     * thread until the image is read.
     */
    public static Bitmap returnBitMap(String url) {
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        HttpURLConnection conn = null;
        InputStream is = null;
        try {
            conn = (HttpURLConnection) myFileUrl.openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            conn.setDoInput(true);
            conn.connect();
            is = conn.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }

        return bitmap;
    }

    /**
     * Returns the local date and time with slashes and a 24-hour clock. A new SimpleDateFormat is
     * built on each call, so no formatter state is shared between threads.
     */
    public static String getCurrDateStr() {
        Date mData;
        mData = new Date();
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                "yyyy/MM/dd HH:mm:ss");
        return mSimpleDateFormat.format(mData);
    }

    public static String getCurrTimeStr() {
        Date mData;
        mData = new Date();
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        return mSimpleDateFormat.format(mData);
    }

    /**
     * Shows a long toast. Any exception from Toast is logged rather than thrown; for example, a
     * call from a thread without a Looper fails this way.
     */
    public static void ShowToast(final Context context, String strContent) {
        try {
            Toast.makeText(context, strContent, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Log.e("ShowToast", e.getMessage());
        }
    }

    /**
     * Compresses the bitmap to a JPEG in the ZSTTaxImages_GL folder and returns only the bare file
     * name, not the path. It returns an empty string when storage is not mounted or when the file
     * is absent after writing. Names have one-second resolution, so two calls within the same
     * second target the same file and the second write replaces the first.
     */
    public static String createImageFile(final Bitmap bitmap) {
        String strFileName = "";

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String path = sdcardDir.getPath() + "/ZSTTaxImages_GL";

            File path1 = new File(path);
            if (!path1.exists()) {
                path1.mkdirs();
            }

            strFileName = getFileCurrDateStr() + ".jpg";

            File imagefile = new File(path, strFileName);
            compressBmpToFile(bitmap, imagefile);
            // compressBmpToFile deletes the file when writing fails, so the file's existence
            // serves as the success check.
            if (!imagefile.exists()) {
                strFileName = "";
            }
        }

        return strFileName;
    }

    /**
     * Returns a File for the given full path after creating any missing parent folders. It returns
     * null when external storage is not mounted. The file itself is not created, so the result may
     * point to nothing yet.
     */
    public static File getImageByPathFileName(String strPathFileName){
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            Environment.getExternalStorageDirectory();

            File path1 = new File(strPathFileName).getParentFile();
            if (path1 != null && !path1.exists()) {
                path1.mkdirs();
            }
            File imagefile = null;
            try {
                imagefile = new File(strPathFileName);
            } catch (Exception e) {
                imagefile=null;
            }
            return imagefile;
        }else{
            return null;
        }
    }

    /**
     * Resolves a bare file name inside the ZSTTaxImages_GL folder and creates the folder first if
     * needed. It returns null when storage is not mounted. The returned File may name a file that
     * does not exist.
     */
    public static File getImageFileByName(String strFileName) {
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String path = sdcardDir.getPath() + "/ZSTTaxImages_GL";

            File path1 = new File(path);
            if (!path1.exists()) {
                path1.mkdirs();
            }
            path = path1.getPath() + "/" + strFileName;
            File imagefile = null;
            try {
                imagefile = new File(path);
            } catch (Exception e) {
                imagefile=null;
            }
            return imagefile;
        }else{
            return null;
        }
    }

    /**
     * Sends the action with no extras by passing an empty map to the HashMap overload.
     */
    public static void SendBroadCast(Context context, String act) {
        HashMap<String, String> dictHashMap = new HashMap<String, String>();
        SendBroadCast(context, act, dictHashMap);
    }

    /**
     * Returns a digits-only timestamp running from year to second. createImageFile uses it as the
     * JPEG base name.
     */
    public static String getFileCurrDateStr(){
        Date mData;
        mData = new Date();
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(
                "yyyyMMddHHmmss");
        return mSimpleDateFormat.format(mData);
    }
    /**
     * Copies each map entry into the intent as a String extra; a null map sends the action with no
     * extras.
     */
    public static void SendBroadCast(Context context,String act,HashMap<String,String> ExtraData){
        Intent biIntent = new Intent(act);
        if(ExtraData!=null){
            Iterator<Map.Entry<String,String>> iter = ExtraData.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String,String> entry = iter.next();
                String key = entry.getKey();
                String val = entry.getValue();
                biIntent.putExtra(key, val);
            }

        }
        // FLAG_INCLUDE_STOPPED_PACKAGES also delivers the broadcast to receivers in apps that are
        // in the stopped state. The constant exists from API 12 onward, which is why the version
        // check guards it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            biIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }
        context.sendBroadcast(biIntent);
    }
    /**
     * Works like the map overload, but copies every extra from a Bundle into the intent.
     */
    public static void SendBroadCast(Context context, String act,
                                     Bundle ExtraData) {
        Intent biIntent = new Intent(act);
        biIntent.putExtras(ExtraData);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            biIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        }

        context.sendBroadcast(biIntent);

    }

    /**
     * Returns a bitmap scaled and centre-cropped to exactly width by height through
     * ThumbnailUtils. It returns null if the extraction throws.
     */
    public static Bitmap CompressImage(Bitmap bmp, int width, int height) {
        Bitmap newbmp = null;
        try {
            newbmp = ThumbnailUtils.extractThumbnail(bmp, width, height);
        } catch (Exception e) {
        }
        return newbmp;
    }

    /**
     * Encodes the bitmap as JPEG into memory first, then writes all the bytes to the file in one
     * call. On any failure the stream is closed and the partial file is deleted; createImageFile
     * depends on this to detect a failed write.
     */
    public static void compressBmpToFile(Bitmap bmp, File file) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG quality runs from 0 to 100; a value of 30 gives strong compression and small files.
        int options = 30;
        bmp.compress(Bitmap.CompressFormat.JPEG, options, baos);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            // Setting fos to null marks the stream as closed, so the catch block will not close it
            // a second time.
            fos = null;
        } catch (Exception e) {

            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            file.delete();
        }
    }

    /**
     * Cancels the notification posted under this id. Cancelling an id that has nothing posted has
     * no effect.
     */
    public static void deleteNotifyInfo(final Context context,int notifyid){
        NotificationManager mNotifyManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyManager.cancel(notifyid);
    }

    /**
     * Returns true only when external storage is mounted for both reading and writing.
     */
    public static boolean existSDcard() {
        return Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Shows a cancelable dialog with a single positive button that only dismisses it. Nothing is
     * reported back to the caller.
     */
    public static void showAlertDialog(Context context, String title, String content)
    {
        new AlertDialog.Builder(context).setCancelable(true).setTitle(title).setMessage(content).setPositiveButton("确定", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        }).show();
    }


    /**
     * Ensures the ZSTTaxImages_GL folder exists. It returns true whenever storage is mounted, even
     * if mkdirs fails.
     */
    public static boolean createSDCardDir() {
        boolean blnRet = false;
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String path = sdcardDir.getPath() + "/ZSTTaxImages_GL";

            File path1 = new File(path);
            if (!path1.exists()) {
                path1.mkdirs();
            } else {
                if (path1.isDirectory()) {
                    File[] childFiles = path1.listFiles();
                    if (childFiles != null) {
                        for (int i = 0; i < childFiles.length; i++) {
                        }
                    }
                }
            }
            blnRet = true;
        }
        return blnRet;
    }

    /**
     * Ensures the media cache folder exists; its path is the external storage root plus
     * Const.imageDir plus /media. It returns true once storage is mounted and no exception occurs,
     * whatever mkdirs returns.
     */
    public static boolean prepareMediaCacheDir()
    {
        boolean bRet = false;
        if(existSDcard())
        {
            try
            {
                File sdcardDir = Environment.getExternalStorageDirectory();
                String path = sdcardDir.getPath() + Const.imageDir + "/media";
                File mDir = new File(path);
                if(!mDir.exists())
                {
                    mDir.mkdirs();
                }
                bRet = true;
            }
            catch(Exception ex)
            {
                Log.e("Tools", ex.getMessage());
            }
        }
        return bRet;
    }

    /**
     * Returns the absolute path of a file inside the media cache folder, after
     * prepareMediaCacheDir has made sure the folder exists. It returns an empty string when
     * storage is missing. The folder expression repeats the one in prepareMediaCacheDir, so the
     * two must change together.
     */
    public static String getMediaFileFullPath(String filename)
    {
        String strFile = "";
        try
        {
            if(prepareMediaCacheDir())
            {
                File sdcardDir = Environment.getExternalStorageDirectory();
                String path = sdcardDir.getPath() + Const.imageDir + "/media";
                File mDir = new File(path);
                strFile = mDir.getAbsolutePath() + "/" + filename;
            }
        }
        catch(Exception ex)
        {
            Log.e("Tools", ex.getMessage());
        }
        return strFile;
    }

    /**
     * Fills a single_phone_info with the device id, the SIM serial number and the subscriber id
     * from TelephonyManager. These calls require the phone-state permission, and any of them can
     * return null; for example, there is no SIM value when no SIM is present.
     */
    public static single_phone_info getDeviceInfo(final Context context) {
        single_phone_info spiInfo = new single_phone_info();
        TelephonyManager tmManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        spiInfo.deviceID = tmManager.getDeviceId();
        spiInfo.SimSerialNumber = tmManager.getSimSerialNumber();
        spiInfo.phoneSerialNumber = tmManager.getSubscriberId();
        return spiInfo;
    }

    /**
     * Inflates loading_dialog, starts loading_animation on its image and sets the tip text. It
     * returns a cancelable Dialog that is not yet shown, so the caller must call show() and later
     * dismiss(). The dialog_view child fills the dialog as its content.
     */
    public static Dialog createLoadingDialog(Context context, String msg) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.loading_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ImageView spaceshipImage = (ImageView) v.findViewById(R.id.img);
        TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
        Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(
                context, R.anim.loading_animation);
        spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        tipTextView.setText(msg);

        Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);

        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.FILL_PARENT));
        return loadingDialog;

    }


    /**
     * Opens the URL in whichever activity handles ACTION_VIEW. Any failure is swallowed silently,
     * such as when no activity can handle the URL or when a non-Activity context lacks a new-task
     * flag.
     */
    public static void openUrl(Context context,String urlString){
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(urlString));
            context.startActivity(intent);
        }
        catch (Exception e) {}
    }

    /**
     * Returns the full path string of a file in the ZSTTaxImages_GL folder and creates the folder
     * if needed. It returns an empty string when storage is not mounted. Unlike
     * getImageFileByName, it returns a String and never checks the file.
     */
    public static String getJianGuanAttachPathFile(String strFileName) {
        String strRet = "";

        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String path = sdcardDir.getPath() + "/ZSTTaxImages_GL";
            File path1 = new File(path);
            if (!path1.exists()) {
                path1.mkdirs();
            }
            path = path + "/" + strFileName;
            strRet = path;
        }
        return strRet;
    }

    /**
     * Decodes a file from the ZSTTaxImages_GL folder at full size. It returns null when storage is
     * missing, the file is absent, or the data is not an image.
     */
    public static Bitmap getBitmapFromFile(String strFileName) {
        Bitmap bitmapData = null;

        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            File sdcardDir = Environment.getExternalStorageDirectory();
            String path = sdcardDir.getPath() + "/ZSTTaxImages_GL";

            File path1 = new File(path);
            if (!path1.exists()) {
                path1.mkdirs();
            }
            path = path + "/" + strFileName;
            bitmapData = BitmapFactory.decodeFile(path, null);

        }

        return bitmapData;
    }

    /**
     * Posts unit_name, checkattach_name, taskid and an optional image/jpg part as UTF-8 multipart
     * form data, then parses the reply body as JSON. The HTTP status is not checked, so a non-JSON
     * error body ends in a JSONException. Any network, client, JSON or null-argument exception is
     * printed, and the method returns null.
     */
    public static JSONObject UpLoadzhengjuattachRes(String url,
                                               String unitName,
                                               String attachName, String taskId, String extra4,
                                               File imageFile) {
        JSONObject result = null;
        HttpPost httpRequestHttpPost = new HttpPost(url);

        MultipartEntity multipartEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE, null,
                Charset.forName("UTF-8"));
        ContentBody cbFile = null;
        // With no file, the form carries only text parts.
        if (imageFile != null) {
            cbFile = new FileBody(imageFile,
                    "image/jpg");
        }
        try {
            // getBytes uses the platform default charset, which is UTF-8 on Android, so decoding
            // those bytes as UTF-8 leaves the text unchanged.
            String newStr0 = new String(unitName.getBytes(),
                    "UTF-8");
            multipartEntity.addPart("unit_name", new StringBody(newStr0, Charset.forName("UTF-8")));

            String newStr1 = new String(attachName.getBytes(),
                    "UTF-8");
            multipartEntity.addPart("checkattach_name", new StringBody(newStr1, Charset.forName("UTF-8")));

            String newStr2 = new String(taskId.getBytes(),
                    "UTF-8");
            multipartEntity.addPart("taskid", new StringBody(newStr2, Charset.forName("UTF-8")));

            if (cbFile != null) {
                multipartEntity.addPart("image", cbFile);
            }

            httpRequestHttpPost.setEntity(multipartEntity);

            // execute blocks the calling thread until the reply arrives, and EntityUtils then
            // reads the whole body into a String.
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient
                    .execute(httpRequestHttpPost);

            String retSrc = EntityUtils.toString(httpResponse.getEntity());
            result = new JSONObject(retSrc);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Builds the same request as UpLoadzhengjuattachRes, except that the name goes in
     * headattach_name and taskid is always sent as an empty string. It returns null on any error.
     */
    public static JSONObject UpLoadMentouRes(String url, String unitName, String attachName, String extra3,
                                               String extra4, File imageFile) {
        JSONObject result = null;
        HttpPost httpRequestHttpPost = new HttpPost(url);

        MultipartEntity multipartEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE, null,
                Charset.forName("UTF-8"));
        ContentBody cbFile = null;
        if (imageFile != null) {
            cbFile = new FileBody(imageFile,
                    "image/jpg");
        }
        try {
            String newStr0 = new String(unitName.getBytes(),
                    "UTF-8");
            multipartEntity.addPart("unit_name", new StringBody(newStr0, Charset.forName("UTF-8")));

            String newStr1 = new String(attachName.getBytes(),
                    "UTF-8");
            multipartEntity.addPart("headattach_name", new StringBody(newStr1, Charset.forName("UTF-8")));

            String newStr2 = "";
            multipartEntity.addPart("taskid", new StringBody(newStr2, Charset.forName("UTF-8")));

            if (cbFile != null) {
                multipartEntity.addPart("image", cbFile);
            }

            httpRequestHttpPost.setEntity(multipartEntity);

            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient
                    .execute(httpRequestHttpPost);

            String retSrc = EntityUtils.toString(httpResponse.getEntity());
            result = new JSONObject(retSrc);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Uploads a notification attachment with notify_id, attach_name and an optional image. It
     * returns the parsed JSON reply, or null on any error.
     */
    public static JSONObject UpLoadNotifyRes(String url, String notifyId, String attachName, String extra3,
                                             String extra4, File imageFile) {
        JSONObject result = null;
        HttpPost httpRequestHttpPost = new HttpPost(url);

        MultipartEntity multipartEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE, null,
                Charset.forName("UTF-8"));
        ContentBody cbFile = null;
        if (imageFile != null) {
            cbFile = new FileBody(imageFile,
                    "image/jpg");
        }
        try {
            // The one-argument StringBody uses the library's default US-ASCII charset rather than
            // the UTF-8 set on the other parts, so only ASCII ids are sent unchanged.
            multipartEntity.addPart("notify_id", new StringBody(notifyId));

            String newStr1 = new String(attachName.getBytes(),
                    "UTF-8");
            multipartEntity.addPart("attach_name", new StringBody(newStr1, Charset.forName("UTF-8")));

            if (cbFile != null) {
                multipartEntity.addPart("image", cbFile);
            }

            httpRequestHttpPost.setEntity(multipartEntity);

            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient
                    .execute(httpRequestHttpPost);

            String retSrc = EntityUtils.toString(httpResponse.getEntity());
            result = new JSONObject(retSrc);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Uploads a task attachment with task_id, attach_name and an optional image. It returns the
     * parsed JSON reply, or null on any error. task_id uses the one-argument StringBody, so the
     * same ASCII rule applies.
     */
    public static JSONObject UpLoadRes(String url, String taskId, String attachName,
                                               String extra3, String extra4,
                                               File imageFile) {
        JSONObject result = null;
        HttpPost httpRequestHttpPost = new HttpPost(url);

        MultipartEntity multipartEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE, null,
                Charset.forName("UTF-8"));
        ContentBody cbFile = null;
        if (imageFile != null) {
            cbFile = new FileBody(imageFile,
                    "image/jpg");
        }
        try {
            multipartEntity.addPart("task_id", new StringBody(taskId));

            String newStr1 = new String(attachName.getBytes(),
                    "UTF-8");
            multipartEntity.addPart("attach_name", new StringBody(newStr1, Charset.forName("UTF-8")));

            if (cbFile != null) {
                multipartEntity.addPart("image", cbFile);
            }

            httpRequestHttpPost.setEntity(multipartEntity);

            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = httpClient
                    .execute(httpRequestHttpPost);

            String retSrc = EntityUtils.toString(httpResponse.getEntity());
            result = new JSONObject(retSrc);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Shows a toast through the application context from CwdtApplication, for callers that hold no
     * Context.
     */
    public static void ShowToast(String strContent) {
        ShowToast(CwdtApplication.getInstance().getContext(), strContent);
    }

    /**
     * Converts dp to pixels with the screen density and rounds to the nearest pixel. For example,
     * 10 dp at density 1.5 gives 10 * 1.5 + 0.5 = 15.5, which casts to 15.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Returns the local date as year-month-day joined by dashes.
     */
    public static String getDateStr() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 设备唯一编号，登录时发送给服务器
     */
    public static String getDeviceUnionID() {
        Context context = CwdtApplication.getInstance().getContext();
        // ANDROID_ID comes from Settings.Secure. A null result is turned into an empty string, so
        // callers never receive null.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 应用的工作目录（下载文件保存在这里）
     */
    public static File getApplicationWorkDirectory() {
        // Prefers app-specific external storage and falls back to internal storage when
        // getExternalFilesDir returns null. Either way, the result is the download subfolder,
        // which is created if missing.
        File dir = CwdtApplication.getInstance().getContext().getExternalFilesDir(null);
        if (dir == null) {
            dir = CwdtApplication.getInstance().getContext().getFilesDir();
        }
        dir = new File(dir, "download");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Thumbnails live in the same folder as the images and differ only by the thumb_ prefix on the
     * name.
     */
    public static File getThumbImageFileByName(String strFileName) {
        return getImageFileByName("thumb_" + strFileName);
    }

    /**
     * 让控件取得焦点
     */
    public static void setjiaodian(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    /**
     * This method and the two tag methods below forward straight to BaiduPushUtil and add no
     * behaviour of their own.
     */
    public static void startBaiduPush(Context context) {
        BaiduPushUtil.startBaiduPush(context);
    }

    public static void setBaiduTags(Context context, List<String> tags) {
        BaiduPushUtil.setTags(context, tags);
    }

    public static void delBaiduTags(Context context, List<String> tags) {
        BaiduPushUtil.delTags(context, tags);
    }

    /**
     * Uploads a document with nid, attach_name, item_id and item_type. A null itemId or itemType
     * is sent as an empty string, but a null nid or attachName throws inside the try, and the
     * method then returns null. The file part uses FileBody's default content type rather than the
     * image/jpg used by the other uploads.
     */
    public static JSONObject UpLoadJiXiaoDocRes(String url, String nid, String attachName,
                                                String itemId, String itemType, File file) {
        JSONObject result = null;
        HttpPost httpRequestHttpPost = new HttpPost(url);
        MultipartEntity multipartEntity = new MultipartEntity(
                HttpMultipartMode.BROWSER_COMPATIBLE, null, Charset.forName("UTF-8"));
        try {
            multipartEntity.addPart("nid", new StringBody(nid, Charset.forName("UTF-8")));
            multipartEntity.addPart("attach_name", new StringBody(attachName, Charset.forName("UTF-8")));
            multipartEntity.addPart("item_id", new StringBody(itemId == null ? "" : itemId, Charset.forName("UTF-8")));
            multipartEntity.addPart("item_type", new StringBody(itemType == null ? "" : itemType, Charset.forName("UTF-8")));
            if (file != null) {
                multipartEntity.addPart("image", new FileBody(file));
            }
            httpRequestHttpPost.setEntity(multipartEntity);
            HttpResponse httpResponse = new DefaultHttpClient().execute(httpRequestHttpPost);
            result = new JSONObject(EntityUtils.toString(httpResponse.getEntity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
