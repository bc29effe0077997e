package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.find;
import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsDailySupervisionTest.checks;
import static com.renvora.shichangjianguan_new.JobsDailySupervisionTest.rows;
import static com.renvora.shichangjianguan_new.JobsDailySupervisionTest.scored;
import static com.renvora.shichangjianguan_new.JobsDailySupervisionTest.whole;
import static com.renvora.shichangjianguan_new.JobsOnSiteCheckTest.opened;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvora.jings.calculatemachinecheck.CalculateMachineCheck_four_Activity;
import com.renvora.jings.calculatemachinecheck.CalculateMachineCheck_one_Activity;
import com.renvora.jings.canyinfuwu.CanYinFuWu_four_Activity;
import com.renvora.jings.canyinfuwu.CanYinFuWu_one_Activity;
import com.renvora.jings.companyproduct.CompanyProduct_four_Activity;
import com.renvora.jings.companyproduct.CompanyProduct_jianchajieguo_Activity;
import com.renvora.jings.companyproduct.CompanyProduct_one_Activity;
import com.renvora.jings.gongyechanpin.GongYeChanPin_four_Activity;
import com.renvora.jings.gongyechanpin.GongYeChanPin_jianchajieguo_Activity;
import com.renvora.jings.gongyechanpin.GongYeChanPin_one_Activity;
import com.renvora.jings.huazhuangpin.Huazhuangpin_four_Activity;
import com.renvora.jings.huazhuangpin.Huazhuangpin_one_Activity;
import com.renvora.jings.jianyanjiance.JianYanJianCe_four_Activity;
import com.renvora.jings.jianyanjiance.JianYanJianCe_jianchajieguo_Activity;
import com.renvora.jings.jianyanjiance.JianYanJianCe_one_Activity;
import com.renvora.jings.jizhongshigongshui.Jizhongshigongshui_four_Activity;
import com.renvora.jings.jizhongshigongshui.Jizhongshigongshui_one_Activity;
import com.renvora.jings.putongzhiji.PuTongZhiJi_four_Activity;
import com.renvora.jings.putongzhiji.PuTongZhiJi_jianchajieguo_Activity;
import com.renvora.jings.putongzhiji.PuTongZhiJi_one_Activity;
import com.renvora.jings.qixieshengchanqiye.QiXieShengChanQiYe_four_Activity;
import com.renvora.jings.qixieshengchanqiye.QiXieShengChanQiYe_one_Activity;
import com.renvora.jings.shipinshengchan.ShiPinShengChan_four_Activity;
import com.renvora.jings.shipinshengchan.ShiPinShengChan_one_Activity;
import com.renvora.jings.shipinxiaotandian.Shipinxiaotandian_four_Activity;
import com.renvora.jings.shipinxiaotandian.Shipinxiaotandian_one_Activity;
import com.renvora.jings.shipinxiaozuofang.Shipinxiaozuofang_four_Activity;
import com.renvora.jings.shipinxiaozuofang.Shipinxiaozuofang_one_Activity;
import com.renvora.jings.xiaocanyin.Xiaocanyin_four_Activity;
import com.renvora.jings.xiaocanyin.Xiaocanyin_one_Activity;
import com.renvora.jings.xiaoduchanpinjingying.Xiaoduchanpinjingying_four_Activity;
import com.renvora.jings.xiaoduchanpinjingying.Xiaoduchanpinjingying_one_Activity;
import com.renvora.jings.xuexiaoweisheng.Xuexiaoweisheng_four_Activity;
import com.renvora.jings.xuexiaoweisheng.Xuexiaoweisheng_one_Activity;
import com.renvora.jings.youeryuanweisheng.Youeryuanweisheng_four_Activity;
import com.renvora.jings.youeryuanweisheng.Youeryuanweisheng_one_Activity;
import com.renvora.jings.zhongyaoyinpian.Zhongyaoyinpian_four_Activity;
import com.renvora.jings.zhongyaoyinpian.Zhongyaoyinpian_jianchajieguo_Activity;
import com.renvora.jings.zhongyaoyinpian.Zhongyaoyinpian_one_Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import stubs.server.jngs.JngsServer;

/**
 * The daily check of each industry the daily supervision hub offers a tile for (jobs 77, 78, 80-88, 90, 92-96): the
 * unit verified and picked, two inspectors, the score items of the tile's check type, then the check on the own
 * checks list, once.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsDailyCheckTypesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void cateringCheckIsListed() throws Exception {
        listed("餐饮服务", CanYinFuWu_one_Activity.class, "是否持有效食品经营许可证", "市中区大众饭店", CanYinFuWu_four_Activity.class);
    }

    @Test
    public void foodProductionCheckIsListed() throws Exception {
        listed("食品生产", ShiPinShengChan_one_Activity.class, "是否按规定查验原料", "天桥区鲁味食品厂", ShiPinShengChan_four_Activity.class);
    }

    @Test
    public void foodStallCheckIsListed() throws Exception {
        listed("食品小摊点", Shipinxiaotandian_one_Activity.class, "是否办理摊点登记卡", "芙蓉街小吃摊", Shipinxiaotandian_four_Activity.class);
    }

    @Test
    public void foodWorkshopCheckIsListed() throws Exception {
        listed("食品小作坊", Shipinxiaozuofang_one_Activity.class, "是否取得小作坊登记证", "章丘手工煎饼作坊", Shipinxiaozuofang_four_Activity.class);
    }

    @Test
    public void smallCateringCheckIsListed() throws Exception {
        listed("小餐饮", Xiaocanyin_one_Activity.class, "从业人员是否持健康证明", "泉城路快餐店", Xiaocanyin_four_Activity.class);
    }

    @Test
    public void centralWaterSupplyCheckIsListed() throws Exception {
        listed("集中式供水", Jizhongshigongshui_one_Activity.class, "出厂水是否按规定检测", "东郊水厂", Jizhongshigongshui_four_Activity.class);
    }

    @Test
    public void schoolHygieneCheckIsListed() throws Exception {
        listed("学校卫生", Xuexiaoweisheng_one_Activity.class, "教室采光照明是否达标", "育英中学", Xuexiaoweisheng_four_Activity.class);
    }

    @Test
    public void kindergartenHygieneCheckIsListed() throws Exception {
        listed("幼儿园卫生", Youeryuanweisheng_one_Activity.class, "是否落实晨午检制度", "阳光幼儿园", Youeryuanweisheng_four_Activity.class);
    }

    @Test
    public void disinfectionProductsCheckIsListed() throws Exception {
        listed("公共场所消毒产品", Xiaoduchanpinjingying_one_Activity.class, "消毒产品是否有卫生安全评价报告", "大明湖浴池", Xiaoduchanpinjingying_four_Activity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ordinaryPreparationsCheckIsListed() throws Exception {
        Activity judging = judging(listed("普通制剂", PuTongZhiJi_one_Activity.class, "制剂是否按批准工艺配制", "市第二人民医院",
                PuTongZhiJi_four_Activity.class), PuTongZhiJi_jianchajieguo_Activity.class);
        scope(judging, "栓剂", "6", null);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void decoctionPiecesCheckIsListed() throws Exception {
        Activity judging = judging(listed("中药饮片", Zhongyaoyinpian_one_Activity.class, "饮片是否按炮制规范生产", "建联中药饮片厂",
                Zhongyaoyinpian_four_Activity.class), Zhongyaoyinpian_jianchajieguo_Activity.class);
        scope(judging, "其他", "11", "口含片");
    }

    @Test
    public void decoctionPiecesOtherTextLeftForAListedChoiceIsNotPrinted() throws Exception {
        tap(scored("中药饮片", Zhongyaoyinpian_one_Activity.class, "1、饮片是否按炮制规范生产（一般项）", "建联中药饮片厂",
                Zhongyaoyinpian_four_Activity.class), "检查结果记录");
        Activity judging = next(Zhongyaoyinpian_jianchajieguo_Activity.class).get();
        // each group's 其他 picked and its box typed, then a listed choice of the group picked
        tap(judging.findViewById(R.id.rg_jianchafanwei), "其他");
        ((EditText) judging.findViewById(R.id.et_qitafanwei)).setText("口含片");
        tap(judging, "片剂");
        tap(judging.findViewById(R.id.rg_checkzhongdian), "其他");
        ((EditText) judging.findViewById(R.id.et_other1)).setText("仓储");
        tap(judging, "物料管理");
        tap(judging.findViewById(R.id.rg_checkyiju), "其他");
        ((EditText) judging.findViewById(R.id.et_other2)).setText("地方标准");
        tap(judging, "药品方法");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(judging, "提交");
        String printed = opened();
        assertTrue(printed, printed.contains("jianchafanwei: 1;") && printed.contains("jianchahuanjie: 2;") && printed.contains("jianchayiju: 2;")
                && !printed.contains("口含片") && !printed.contains("仓储") && !printed.contains("地方标准"));
    }

    /**
     * Sees the 检查结果记录 screen's groups apart, taps the given 检查范围 choice (its 其他 box, when given, typed) and 提交,
     * and reads them printed as the given code and text.
     */
    static void scope(Activity judging, String choice, String code, String other) throws Exception {
        apart(judging);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(judging, choice);
        if (other != null) ((EditText) judging.findViewById(R.id.et_qitafanwei)).setText(other);
        tap(judging, "提交");
        String printed = opened();
        assertTrue(printed, printed.contains("jianchafanwei: " + code + ";") && (other == null || printed.contains("jianchafanweiqita: " + other + ";")));
    }

    @Test
    public void medicalDeviceMakerCheckIsListed() throws Exception {
        listed("医疗器械生产企业", QiXieShengChanQiYe_one_Activity.class, "是否按注册技术要求生产", "齐鲁医疗器械厂", QiXieShengChanQiYe_four_Activity.class);
    }

    @Test
    public void cosmeticsCheckIsListed() throws Exception {
        listed("化妆品生产", Huazhuangpin_one_Activity.class, "是否建立原料进货查验记录", "趵突泉化妆品公司", Huazhuangpin_four_Activity.class);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void registeredProductsCheckIsListed() throws Exception {
        Activity judging = judging(listed("备案企业产品", CompanyProduct_one_Activity.class, "产品是否按备案标准生产", "华山标准件公司",
                CompanyProduct_four_Activity.class), CompanyProduct_jianchajieguo_Activity.class);
        // the unit's registration code stands in its 组织机构代码 box and its phone in the phone box, and each is printed under its name
        assertEquals("370105000019", ((TextView) judging.findViewById(R.id.unit_zzjgdm)).getText().toString());
        assertEquals("0531-5013", ((TextView) judging.findViewById(R.id.unit_phonenum)).getText().toString());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(judging, "提交");
        String printed = opened();
        assertTrue(printed, printed.contains("unit_phone_num: 0531-5013;") && printed.contains("unit_reg_code: 370105000019;"));
    }

    @Test
    public void testingBodyCheckIsListed() throws Exception {
        JianYanJianCe_four_Activity four = listed("检验检测", JianYanJianCe_one_Activity.class, "是否在资质认定范围内出具报告", "泉城检测中心", JianYanJianCe_four_Activity.class);
        // its 检查结果记录 shows the unit's phone in the phone box and its registration code in the certificate box
        tap(four, "检查结果记录");
        Activity record = next(JianYanJianCe_jianchajieguo_Activity.class).get();
        assertEquals("0531-5014", ((TextView) record.findViewById(R.id.et_dianhua)).getText().toString());
        assertEquals("370102000020", ((TextView) record.findViewById(R.id.et_zhengshubianhao)).getText().toString());
    }

    @Test
    public void industrialProductsCheckIsListed() throws Exception {
        GongYeChanPin_four_Activity four = listed("工业产品", GongYeChanPin_one_Activity.class, "产品是否取得生产许可证", "明湖电线电缆厂",
                GongYeChanPin_four_Activity.class);
        // its 检查结果记录's address boxes, typed, are each printed under its own name
        tap(four, "检查结果记录");
        Activity judging = next(GongYeChanPin_jianchajieguo_Activity.class).get();
        ((EditText) judging.findViewById(R.id.et_shi)).setText("济南市");
        ((EditText) judging.findViewById(R.id.et_qu)).setText("历下区");
        ((EditText) judging.findViewById(R.id.et_zhen)).setText("姚家镇");
        ((EditText) judging.findViewById(R.id.et_jiedao)).setText("文化东路");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(judging, "提交");
        String printed = opened();
        assertTrue(printed, printed.contains("shi: 济南市;") && printed.contains("qu: 历下区;") && printed.contains("zhen: 姚家镇;")
                && printed.contains("jie: 文化东路;"));
    }

    @Test
    public void measuringInstrumentsCheckIsListed() throws Exception {
        listed("强检计量器具", CalculateMachineCheck_one_Activity.class, "计量器具是否按期检定", "天桥加油站", CalculateMachineCheck_four_Activity.class);
    }

    /**
     * Scores the tile's check of the unit with its first item failed, then finds the check once on the own checks list,
     * and returns the opinion screen the check led to.
     */
    static <T extends Activity> T listed(String tile, Class<? extends Activity> scoring, String item, String unit,
            Class<T> opinion) throws Exception {
        T four = scored(tile, scoring, "1、" + item + "（一般项）", unit, opinion);
        assertEquals(1, rows(checks(unit), unit).size());
        return four;
    }

    /** Opens the opinion screen's 检查结果记录, where each choice shows whole on the screen, and returns it. */
    static Activity judging(Activity four, Class<? extends Activity> judging) throws Exception {
        tap(four, "检查结果记录");
        Activity screen = next(judging).get();
        whole(screen);
        return screen;
    }

    /** Checks that 检查重点, 检查方式, 检查依据 and the rating group, by their first choices, each begin a gap below what stands above them. */
    static void apart(Activity screen) {
        for (String first : new String[] {"人员", "告知检查", "药品管理", "符合"}) {
            View group = (View) find(screen.getWindow().getDecorView(), first).getParent();
            ViewGroup column = (ViewGroup) group.getParent();
            View above = column.getChildAt(column.indexOfChild(group) - 1);
            assertTrue(first, group.getTop() - above.getBottom() >= 8 * screen.getResources().getDisplayMetrics().density);
        }
    }
}
