package cn.com.solvovex.moac.ui.customviews.bottomdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 从屏幕底部弹出的对话框：内容为 setLayout 的布局，setIds 中各控件的点击交给
 * OnBottomDialogClickListener。
 */
public class BottomDialog {

    public interface OnBottomDialogClickListener {
        void onBottomDialogClick(View v, BottomDialog bottomDialog);
    }

    private final Activity activity;
    private int layoutId;
    private int[] ids = new int[0];
    private OnBottomDialogClickListener listener;
    private Dialog dialog;

    private BottomDialog(Activity activity) {
        this.activity = activity;
    }

    public static BottomDialog create(Activity activity) {
        return new BottomDialog(activity);
    }

    public BottomDialog setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public BottomDialog setIds(int[] ids) {
        this.ids = ids;
        return this;
    }

    public BottomDialog setOnBottomDialogClickListener(OnBottomDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = activity.getLayoutInflater().inflate(layoutId, null);
        dialog.setContentView(content);
        for (int id : ids) {
            View v = content.findViewById(id);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onBottomDialogClick(view, BottomDialog.this);
                        }
                    }
                });
            }
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
