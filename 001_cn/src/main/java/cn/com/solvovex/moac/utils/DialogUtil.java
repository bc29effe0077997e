package cn.com.solvovex.moac.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import cn.com.solvovex.moac.im.ui.externalsharing.ContactPickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 提示框和确认框：一般的确定/取消框、不可取消的提示框、发送名片的确认框，以及外部分享时
 * 选择好友或群后的确认框（确认后发出 ContactPickEvent）。
 */
public class DialogUtil {

    public interface OnPositiveClickedListener extends DialogInterface.OnClickListener {
    }

    public interface OnNegativeClickedListener extends DialogInterface.OnClickListener {
    }

    public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, String negativeText,
                                         OnPositiveClickedListener positive,
                                         OnNegativeClickedListener negative) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positive)
                .setNegativeButton(negativeText, negative)
                .show();
    }

    /**
     * 只有一个按钮、不能用返回键或点外部关闭的提示框
     */
    public static AlertDialog showDialogNotCancelAble(Context context, String title, String message,
                                                      String positiveText, OnPositiveClickedListener positive) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, positive)
                .show();
    }

    /**
     * 把联系人的名片发到会话 sessionName：确认后以结果（contactName、contactPhoneNumber、
     * contactAvatar、contactType、contactNo）返回给打开选择页的聊天界面
     */
    public static void showContactDialog(final Activity activity, String sessionName, final String empName,
                                         final String avatar, final String phoneNumber, final String type,
                                         final String empNo) {
        new AlertDialog.Builder(activity)
                .setTitle("发送名片")
                .setMessage("将 " + empName + "（" + (phoneNumber == null ? "" : phoneNumber) + "）的名片发送给 "
                        + sessionName + "？")
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent data = new Intent();
                        data.putExtra("contactName", empName);
                        data.putExtra("contactPhoneNumber", phoneNumber);
                        data.putExtra("contactAvatar", avatar);
                        data.putExtra("contactType", type);
                        data.putExtra("contactNo", empNo);
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 外部分享：确认发给好友 empNo 后发出 ContactPickEvent（单聊）
     */
    public static void showExternalShareContactDialog(Activity activity, Bundle bundle, final String empNo,
                                                      final String avatar, final String empName) {
        new AlertDialog.Builder(activity)
                .setTitle("分享")
                .setMessage("发送给 " + empName + "？")
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ContactPickEvent event = new ContactPickEvent();
                        event.setChatType("friend");
                        event.settId(empNo);
                        event.settName(empName);
                        event.settAvatar(avatar);
                        EventBus.getDefault().post(event);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 外部分享：确认发到群 roomId 后发出 ContactPickEvent（群聊）
     */
    public static void showExternalShareDepartDialog(Activity activity, Bundle bundle, final String roomId,
                                                     final String roomName) {
        new AlertDialog.Builder(activity)
                .setTitle("分享")
                .setMessage("发送到 " + roomName + "？")
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ContactPickEvent event = new ContactPickEvent();
                        event.setChatType("group");
                        event.setgId(roomId);
                        event.setgName(roomName);
                        EventBus.getDefault().post(event);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
