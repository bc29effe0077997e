/*
 * Builds the user menu for the current user in Const.curUserInfo and shows it in a ListView
 * through Userinfo_listAdapter. Clicks are routed by the title string that the adapter stores as
 * each row's tag. Logout runs through a confirm dialog that clears stored user data and resets
 * Const.curUserInfo. A separate avatar path goes from camera (request 2) or gallery (request 1) to
 * a crop (request 3), then to setPicToView, which scales and rounds the result into denglu_img.
 */
package com.renvora.shichangjianguan_new;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvora.jings.extducha.BanGongShiKaoZhiDuChaActivity;
import com.renvora.jings.huping.gongnengjieshao_activity;
import com.renvora.jngs.activity.LoginActivity;
import com.renvora.jngs.activity.ModifyPassActivity;
import com.renvora.jngs.data.Const;
import com.renvora.plat.activity.MyDialog;
import com.renvora.plat.data.GlobalData;
import com.renvora.plat.dataopt.fm_single_userinfo_Data;
import com.renvora.plat.util.ImageUtils;
import com.renvora.plat.util.Tools;

import java.util.ArrayList;

public class UserInfo_fragment extends Fragment {

    private ImageView denglu_img;
    private TextView zhanghao;
    private ListView userinfolistView;
    /**
     * Owned by this fragment and handed to the adapter by reference, so changes here are what the
     * list displays.
     */
    private ArrayList<single_userinfo_Info> userlist = new ArrayList<single_userinfo_Info>();
    private Userinfo_listAdapter userlistAdapter;
    public UserInfo_fragment(){
    }
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_gerenzhongxin, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //获取控件
        denglu_img = (ImageView) getActivity().findViewById(R.id.denglu_img);
        zhanghao = (TextView) getActivity().findViewById(R.id.zhanghao);
        userinfolistView = (ListView) getActivity().findViewById(R.id.userinfo_listview);

        single_userinfo_Info slist1 = new single_userinfo_Info();
        slist1.title="登录";
        slist1.imgname= R.drawable.denglu_user;

        single_userinfo_Info slist2 = new single_userinfo_Info();
        // Row title is the user name, so it differs per user and matches none of the click
        // branches below.
        slist2.title= Const.curUserInfo.UserName;
        slist2.imgname= R.drawable.xiugaimima_user;

        single_userinfo_Info slist3 = new single_userinfo_Info();
        slist3.title="注销";
        slist3.imgname= R.drawable.zhuxiao_user;

        single_userinfo_Info slist4 = new single_userinfo_Info();
        slist4.title="关于";
        slist4.imgname= R.drawable.guanyu_user;

        single_userinfo_Info slist5 = new single_userinfo_Info();
        slist5.title="密码修改";
        slist5.imgname= R.drawable.guanyu_user;

        single_userinfo_Info slist6 = new single_userinfo_Info();
        slist6.title="功能介绍";
        slist6.imgname= R.drawable.bangzhu_user;

         // The list is a field that outlives each call, so clearing first keeps a repeated call
         // from appending a second set of rows.
         userlist.clear();

       // When UserId is "0" no rows are added, so the adapter shows an empty list and zhanghao
       // keeps its layout text.
       if (!Const.curUserInfo.UserId.equals("0")){
            zhanghao.setText(Const.curUserInfo.UserName);
            userlist.add(slist2);
           userlist.add(slist5);
            userlist.add(slist3);
           userlist.add(slist4);
            userlist.add(slist6);
        }
        userlistAdapter = new Userinfo_listAdapter(getActivity(),userlist);
        userinfolistView.setAdapter(userlistAdapter);
        userinfolistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                single_userinfo_Info sui = new single_userinfo_Info();
                // The tag is the single_userinfo_Info that Userinfo_listAdapter.getView set on
                // this row; branches compare exact titles, so renaming a title here also means
                // renaming its branch.
                sui = (single_userinfo_Info) view.getTag();
                if (sui.title.equals("登录")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    UserInfo_fragment.this.startActivity(intent);
                }
                else if (sui.title.equals("注销")) {
                    Mydialog_zhuxiao("确定注销么？", "确定","返回");
                }
                else if (sui.title.equals("关于")) {
                    Intent intent = new Intent(getActivity(),AboutActivity_xgyj.class);
                    UserInfo_fragment.this.startActivity(intent);
                }
                else if (sui.title.equals("密码修改")) {
                    Intent intent = new Intent(getActivity(), ModifyPassActivity.class);
                    // The target screen receives the current user id under the key "userid".
                    intent.putExtra("userid",Const.curUserInfo.UserId);
                   UserInfo_fragment.this.startActivity(intent);
                }
                else if (sui.title.equals("功能介绍")) {
                    Intent intent = new Intent(getActivity(), gongnengjieshao_activity.class);
                    // Help page address is Const.BASE_URL followed by "/help/INDEX.html".
                    intent.putExtra("URL", Const.BASE_URL + "/help/INDEX.html");
                    intent.putExtra("TITLE", "功能介绍");
                    UserInfo_fragment.this.startActivity(intent);
                }
                else if (sui.title.equals("测试")) {
                            Intent intent = new Intent(getActivity(), BanGongShiKaoZhiDuChaActivity.class);
                            intent.putExtra("TITLE", "功能介绍");
                                UserInfo_fragment.this.startActivity(intent);
                }

            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are paired with the launchers: 2 from the camera button, 1 from the
        // gallery button, 3 from startPhotoZoom.
        switch (requestCode) {
            case 2:// 当选择拍照时调用
                try {
                    // The camera wrote its picture to the touxiang.png file named in EXTRA_OUTPUT,
                    // so the image is read from that file, not from data.
                    startPhotoZoom(Uri.fromFile(Tools.getImageFileByName("touxiang.png")));

                } catch (Exception ex) {

                }
                break;
            case 1:// 当选择从本地获取图片时
                // 做非空判断，当我们觉得不满意想重新剪裁的时候便不会报异常，下同
                if (data != null) {
                    try {
                        startPhotoZoom(data.getData());
                        break;
                    } catch (Exception ex) {

                    }
                }
                break;
            case 3:// 取得裁剪后的图片
                try {
                    if (data != null) {
                        // The cropped bitmap arrives as an extra of this Intent because
                        // startPhotoZoom set return-data.
                        setPicToView(data);
                    }
                } catch (Exception ex) {

                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 裁剪图片方法实现
    public void startPhotoZoom(Uri uri) {
        // Asks a crop activity for a square 150 by 150 result, returned inline as the "data" extra
        // and delivered back to onActivityResult under code 3.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    private void setPicToView(Intent picdata) {
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            // Reads the bitmap placed under "data" by the crop activity.
            Bitmap photo =    extras.getParcelable("data");

            // 创建操作图片用的 Matrix 对象
            Matrix matrix = new Matrix();
            // 获取图片的宽和高
            int width = photo.getWidth();
            int height = photo.getHeight();

            // 设置图片的缩放倍数
            float scaleWidth = (float) Tools.dip2px(getActivity(), 80) / width;
            float scaleHeight = (float) Tools.dip2px(getActivity(), 80) / height;

            // 将缩放比例设置到 Matrix 对象 (如果不进行缩放可以不写)
            matrix.postScale(scaleWidth, scaleHeight);

            // 创建缩放后的图片
            Bitmap resizeBitmap = Bitmap.createBitmap(photo, 0, 0, width, height, matrix, true);

            // 把圆角处理后的图片显 示出来
            Bitmap toBitmap =   ImageUtils.getRoundedCornerBitmap( resizeBitmap,    300);
            Drawable drawable = new BitmapDrawable(toBitmap);

            // Shown as the ImageView background rather than its image source.
            denglu_img.setBackgroundDrawable(drawable);
            }
    }

    /**
     * The left button confirms logout, the right button and the close button only dismiss.
     */
    private void Mydialog_zhuxiao(String title, String queding, String quxiao) {
        new MyDialog(getActivity(), R.style.MyDialog, title,
                queding,quxiao,new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dlg) {
                dlg.dismiss();
                GlobalData.SetSharedData("userinfo","");
                GlobalData.SetSharedData("gaoxinzhihuiappkey","");
                // The contains check keeps the id from being added twice; the whole channel list,
                // including this id, is then passed to Tools.delBaiduTags.
                if (!com.renvora.plat.data.Const.BD_Listend_channels.contains(Const.curUserInfo.UserId))
                    com.renvora.plat.data.Const.BD_Listend_channels.add(Const.curUserInfo.UserId);
                Tools.delBaiduTags(getActivity(), com.renvora.plat.data.Const.BD_Listend_channels);
                // Must come after the id is read above, because the fresh object replaces the user
                // whose id is being removed.
                Const.curUserInfo = new fm_single_userinfo_Data();
                getActivity().finish();
            }
            @Override
            public void onRightBtnClick(Dialog dlg) {
                dlg.dismiss();
            }
            @Override
            public void onguanbiBtnClick(Dialog dlg) {
                dlg.dismiss();
            }
        }).show();
    }
    /**
     * The left button opens the camera with output to touxiang.png (code 2), the right button
     * opens the gallery picker (code 1), and both results return through onActivityResult.
     */
    private void Mydialog_touxiang(String title, String queding, String quxiao) {
        new MyDialog(getActivity(), R.style.MyDialog, title,
                queding,quxiao,new MyDialog.DialogClickListener() {
            @Override
            public void onLeftBtnClick(Dialog dlg) {
                dlg.dismiss();
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                intent.putExtra(MediaStore.EXTRA_OUTPUT,    Uri.fromFile(Tools.getImageFileByName("touxiang.png")));
                UserInfo_fragment.this.startActivityForResult(intent, 2);

            }
            @Override
            public void onRightBtnClick(Dialog dlg) {
                dlg.dismiss();
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                UserInfo_fragment.this.startActivityForResult(intent, 1);
            }
            @Override
            public void onguanbiBtnClick(Dialog dlg) {
                dlg.dismiss();
            }
        }).show();
    }


}
