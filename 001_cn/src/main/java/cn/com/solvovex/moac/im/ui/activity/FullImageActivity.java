package cn.com.solvovex.moac.im.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.FullImageInfo;

import com.bumptech.glide.Glide;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the image of the sticky FullImageInfo over the whole screen; a tap closes it.
 */
public class FullImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        ImageView ivFullImage = findViewById(R.id.iv_full_image);
        FullImageInfo fullImageInfo = EventBus.getDefault().removeStickyEvent(FullImageInfo.class);
        if (fullImageInfo == null) {
            finish();
            return;
        }
        Glide.with(this).load(fullImageInfo.getImageUrl()).into(ivFullImage);
        ivFullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
