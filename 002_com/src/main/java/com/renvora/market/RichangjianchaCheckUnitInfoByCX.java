/*
 * Shows the details of one inspected unit received as the serializable extra "unitinfo", which
 * Richangcompanylist sends when a row is tapped. onCreate reads that object and wires two buttons
 * that open ReadContentActivity with URLs built on com.renvora.data2.Const.BASE_URL. It then calls
 * assignedDisplay to copy the unit's fields into the layout's text views. The photo button reads
 * the unit name back from one of those views, so it depends on assignedDisplay having filled it,
 * which happens at the end of onCreate before any click is delivered.
 */
package com.renvora.market;

import com.renvora.jngs.data.Const;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renvora.jngs.activity.AbstractCwdtActivity;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.jngs.util.Utility;
import com.renvora.shichangjianguan_new.R;
import com.renvora.xml.singleUnitsByTask;

public class RichangjianchaCheckUnitInfoByCX extends AbstractCwdtActivity {

    public static final int RESULT_FROM_QRCODE = 104;

    private TextView etUnitName;
    private TextView etUnitContact1;
    private TextView etUnitLawer;
    private TextView tv_apptitle;
    private TextView etUnitNumber;
    private TextView etUnitAddress;
    public TextView checkunitmonintor1;
    public TextView checkunitmonintor2;
    public TextView beijiancha;
    public TextView checkunitmonintormore;
    public Utility Utility;
    public Button jianchabiaoButton;
    public Button xianchangzhaopianButton;
    public Button xianchangbilu;
    public Button qiangzhicuoshi;
    public Utility Utility1;
    public String NID;
    public String MID;
    public String xcbl_url = "";
    public String xwbl_url = "";
    public String dccf_url = "";
    public String zlzg_url = "";
    public String qzcs_url = "";
    public String tzsb_url = "";
    public String xcbl_date = "";
    public String xwbl_date = "";
    public String dccf_date = "";
    public String zlzg_date = "";
    public String qzcs_date = "";
    public String tzsb_date = "";
    public String strDisplayTypeString = "";
    public String zgdq_date = "";
    public singleUnitsByTask singleUnitInfo;

    public Handler getButtonVisibleHandler = new Handler() {
    };

    @Override
    public void onCreate(Bundle myBundle) {
        super.onCreate(myBundle);
        setContentView(R.layout.mactivity_richangcheck_unit_bycx);
        PrepareComponents();
        // The inherited top-left button takes the fanhui drawable from the yxplatform resource
        // package; this follows PrepareComponents, which onCreate calls first.
        btn_TopLeftButton.setBackgroundDrawable(this.getResources().getDrawable(com.renvora.yxplatform.R.drawable.fanhui));

        Intent inPutIntent = getIntent();
        this.singleUnitInfo = new singleUnitsByTask();
        // The object created just above is replaced by the extra; if "unitinfo" is absent,
        // getSerializableExtra yields null, which assignedDisplay checks for.
        this.singleUnitInfo = (singleUnitsByTask) inPutIntent
                .getSerializableExtra("unitinfo");

        tv_apptitle = (TextView) this.findViewById(R.id.apptitle);
        tv_apptitle.setText("详情");
        jianchabiaoButton = (Button) this.findViewById(R.id.jianchajilubiao);
        xianchangzhaopianButton = (Button) this.findViewById(R.id.xianchangzhaopian);

        jianchabiaoButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                String htmlurlString = RichangjianchaCheckUnitInfoByCX.this.singleUnitInfo.htmlurl;
                Intent subIntent = new Intent(RichangjianchaCheckUnitInfoByCX.this,
                        ReadContentActivity.class);
                // The stored htmlurl is appended to BASE_URL with no separator added, so it must
                // already carry any leading slash the path needs.
                subIntent.putExtra("url", com.renvora.data2.Const.BASE_URL + htmlurlString);
                subIntent.putExtra("cntitle", "检查记录表");
                RichangjianchaCheckUnitInfoByCX.this
                        .startActivity(subIntent);
            }
        });

        xianchangzhaopianButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // The unit name is read from the displayed TextView rather than from
                // singleUnitInfo. It is URL-encoded before being appended to the query string.
                TextView gongsimingTextView = (TextView) RichangjianchaCheckUnitInfoByCX.this
                        .findViewById(R.id.checkunitname);
                // The query is fixed to type=2 and identifies the task by singleUnitInfo.id, the
                // same id Richangcompanylist sends when deleting.
                String url = com.renvora.data2.Const.BASE_URL + "/interface/ReadDailyCheckFile.aspx?unitname="
                        + Uri.encode(gongsimingTextView.getText().toString()) + "&type=2&taskid="
                        + RichangjianchaCheckUnitInfoByCX.this.singleUnitInfo.id;
                Intent intent = new Intent(
                        RichangjianchaCheckUnitInfoByCX.this,
                        ReadContentActivity.class);
                intent.putExtra("url", url);
                RichangjianchaCheckUnitInfoByCX.this.startActivityForResult(intent, 99);
            }
        });

        this.assignedDisplay();
    }

    public void deletelist(String type, String ids) {
    }

    public void getbuttonvisible() {
    }

    private void assignedDisplay() {
        // Does nothing when no unit arrived, leaving the layout's default texts in place.
        if (singleUnitInfo != null) {
            // Views are looked up here by id into locals; the class's public checkunitmonintor
            // fields are not set by this method.
            TextView checker1 = (TextView) this.findViewById(R.id.checkunitmonintor1);
            TextView checker2 = (TextView) this.findViewById(R.id.checkunitmonintor2);
            TextView gongsimingTextView = (TextView) this.findViewById(R.id.checkunitname);
            TextView dizhiTextView = (TextView) this.findViewById(R.id.checkunitaddress);
            TextView dainhuaTextView = (TextView) this.findViewById(R.id.checkunitcontact1);
            TextView farenTextView = (TextView) this.findViewById(R.id.checkunitlawer);
            // Each view gets one field of the unit: the two checkers, the name, the address, the
            // phone number and the unit_corperator value.
            checker1.setText(this.singleUnitInfo.checker);
            checker2.setText(this.singleUnitInfo.checker2);
            gongsimingTextView.setText(this.singleUnitInfo.unit_name);
            dizhiTextView.setText(this.singleUnitInfo.unit_address);
            dainhuaTextView.setText(this.singleUnitInfo.unit_phone_num);
            farenTextView.setText(this.singleUnitInfo.unit_corperator);
        }

    }

}
