package cn.com.solvovex.moac.im.ui.moment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.im.enity.Moment;

/**
 * A moment that shares a web page (cmtype "web"): its title, opening the page on a tap.
 */
public class WebMomentViewHolder extends MomentViewHolder {

    TextView tvWebTitle;

    public WebMomentViewHolder(View itemView) {
        super(itemView, 1);
    }

    @Override
    protected void initViewStub(ViewStub viewStub) {
        viewStub.setLayoutResource(R.layout.stub_moment_web);
        tvWebTitle = (TextView) viewStub.inflate();
    }

    @Override
    protected void initAlterableData(final Moment moment) {
        tvWebTitle.setText(TextUtils.isEmpty(moment.getWebtitle()) ? moment.getWeburl() : moment.getWebtitle());
        tvWebTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(moment.getWeburl())) {
                    try {
                        v.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moment.getWeburl())));
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
            }
        });
    }

    @Override
    protected void initChildList() {
    }
}
