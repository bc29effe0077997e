package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.find;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.last;
import static com.renvora.shichangjianguan_new.JobsOnSiteCheckTest.opened;
import static com.renvora.shichangjianguan_new.JobsOnSiteCheckTest.viewed;
import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvora.jings.baojianshipinshengchan.BaojianshipinRecordActivty;
import com.renvora.jings.baojianshipinshengchan.Baojianshipin_four_Activity;
import com.renvora.jings.baojianshipinshengchan.Baojianshipin_one_Activity;
import com.renvora.jings.ercigongshui.Ercigongshui_four_Activity;
import com.renvora.jings.ercigongshui.Ercigongshui_one_Activity;
import com.renvora.jings.ercigongshui.WorkReportDayinMainActivity;
import com.renvora.jings.jianguanshujuchaxun.ContactsActivityNew;
import com.renvora.jings.jixiaozhibiao.DuoXuanZhiBiao_list_Activity;
import com.renvora.jings.richangjiandumedical.RiChangJianDuMedical_four_Activity;
import com.renvora.jings.richangjianguan.LiShiJiLu_dayin_activity;
import com.renvora.jings.richangjianguan.RiChangCheckDocsManage;
import com.renvora.jings.richangjianguan.RiChangDianTiRecordActivty;
import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;
import com.renvora.jings.richangjianguan.RichangyanzhengSelectCompanyList;
import com.renvora.jings.richangjiandumedical.RiChangJianDuMedical_jianchajieguo_Activity;
import com.renvora.jings.richangjiandumedical.RiChangJianDuMedical_one_Activity;
import com.renvora.jings.shipinxiaoshou.ShiPinXiaoShouRecordActivty;
import com.renvora.jings.shipinxiaoshou.Shipinxiaoshou_four_Activity;
import com.renvora.jings.shipinxiaoshou.Shipinxiaoshou_jianchajieguo_Activity;
import com.renvora.jings.shipinxiaoshou.Shipinxiaoshou_one_Activity;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.market.RichangCheckRecordActivity;
import com.renvora.market.RichangRenyuanChaxunInfos;
import com.renvora.market.RichangRenyuanChaxunList;
import com.renvora.market.Zhizuojianchabaogao;

import java.io.File;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/** Daily supervision jobs of 002_com, from the home grid the server's module list fills, on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JobsDailySupervisionTest {

    /** The daily supervision hub {@link #tile} opened last. */
    static Activity hub;

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void foodSalesCheckIsScoredJudgedRecordedAndCompleted() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Shipinxiaoshou_four_Activity four = scoredFoodSalesCheck("历下区惠民超市");
        assertEquals(2, rows(checks("历下区惠民超市"), "历下区惠民超市").size());
        // the items' states are kept by the server alone
        assertEquals("1", last("getScoreCheckList").getAsJsonArray("checkscore").get(0).getAsJsonObject().get("checkstate").getAsString());

        tap(four, "检查结果记录");
        Activity judging = next(Shipinxiaoshou_jianchajieguo_Activity.class).get();
        tap(judging, "是");
        tap(judging, "提交");
        String judged = opened();
        assertTrue(judged, judged.contains("checker2: 李四;") && judged.contains("result_3: 1;") && judged.contains("check_reply: 是;"));

        tap(four, "检查记录表");
        tap(next(ShiPinXiaoShouRecordActivty.class).get(), "打印");
        String printed = new File(viewed().getData().getPath()).getName();

        tap(four, "完成");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "否");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(four::isFinishing);
        assertEquals("任务完成", ShadowToast.getTextOfLatestToast());

        String sheet = sheet("历下区惠民超市", 1);
        assertEquals("http://127.0.0.1:9000/upFiles/" + printed, sheet);
        String page = page(sheet);
        assertTrue(page.contains("unit_name: 历下区惠民超市") && page.contains("tableindex: 12;"));
        assertTrue(judged.contains("task_id: " + page.replaceAll("(?s).*submitid: (\\d+);.*", "$1") + ";"));
    }

    @Test
    public void checkedUnitIsTaggedWithAKpiIndicator() throws Exception {
        Shipinxiaoshou_four_Activity four = scoredFoodSalesCheck("市中区大众饭店");
        tap(four, "完成");
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        Intent pick = shadowOf(four).getNextStartedActivityForResult().intent;
        DuoXuanZhiBiao_list_Activity indicators = Robolectric.buildActivity(DuoXuanZhiBiao_list_Activity.class, pick).setup().get();
        tap(find(indicators.findViewById(R.id.lv_attach_history_b), "ZB-07\n食品销售日常检查"), "选择");
        tap(indicators, "提交");
        shadowOf(four).receiveResult(pick, shadowOf(indicators).getResultCode(), shadowOf(indicators).getResultIntent());
        waitFor(four::isFinishing);
        assertTrue(ShadowToast.showedToast("检查完成"));
        assertEquals("7", last("jixiaocheckunit").get("gerenzbid").getAsString());
        ListView list = checks("市中区大众饭店");
        assertTrue(texts(list.getAdapter().getView(rows(list, "市中区大众饭店").get(0), null, list)).contains("已加入KPI"));
        find(open(home(), "指标企业").get().findViewById(R.id.lv_policylist), "市中区大众饭店");
    }

    @Test
    public void scoringWithoutASecondInspectorIsRefused() throws Exception {
        Shipinxiaoshou_one_Activity one = tile("食品销售", Shipinxiaoshou_one_Activity.class);
        waitFor(() -> texts(one.getWindow().getDecorView()).contains("1、是否公示营业执照（重点项）"));
        tap(one, "下一步");
        assertEquals("请选择两名检查人员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void ownDailyChecksAreListedAndOneOpened() throws Exception {
        scoredFoodSalesCheck("泉城路快餐店");
        ListView list = checks("泉城路快餐店");
        List<Integer> rows = rows(list, "泉城路快餐店");
        assertEquals(1, rows.size());
        View row = list.getAdapter().getView(rows.get(0), null, list);
        assertTrue(texts(row).contains("检查人：张三"));
        assertTrue(texts(row).contains("未加入KPI"));
        list.performItemClick(row, rows.get(0), 0);
        RichangRenyuanChaxunInfos check = next(RichangRenyuanChaxunInfos.class).get();
        assertEquals("李四", ((TextView) check.findViewById(R.id.checkunitmonintor2)).getText().toString());
        // its record sheet's 打印 opens the print screen, which 关闭 closes
        tap(check, "检查记录表");
        tap(next(ReadContentActivity.class).get(), "打印");
        Activity print = next(LiShiJiLu_dayin_activity.class).get();
        tap(print, "关闭");
        assertTrue(print.isFinishing());
    }

    @Test
    public void healthFoodCheckIsRecordedOnItsOwnSheet() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Baojianshipin_four_Activity four = scored("保健食品生产", Baojianshipin_one_Activity.class,
                "1、是否按批准配方生产（一般项）", "历下保健品公司", Baojianshipin_four_Activity.class);
        assertEquals(1, rows(checks("历下保健品公司"), "历下保健品公司").size());
        tap(four, "检查记录表");
        tap(next(BaojianshipinRecordActivty.class).get(), "打印");
        String printed = new File(viewed().getData().getPath()).getName();
        assertTrue(printed, printed.startsWith("printScore_31-"));
        assertTrue(sheet("历下保健品公司", 0).endsWith("/upFiles/" + printed));
    }

    @Test
    public void medicalInstitutionCheckIsJudgedOnItsOwnSheet() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RiChangJianDuMedical_four_Activity four = scored("医疗机构日常监督", RiChangJianDuMedical_one_Activity.class,
                "1、是否执行消毒隔离制度（一般项）", "千佛山医院", RiChangJianDuMedical_four_Activity.class);
        assertEquals(1, rows(checks("千佛山医院"), "千佛山医院").size());
        tap(four, "检查结果记录");
        tap(next(RiChangJianDuMedical_jianchajieguo_Activity.class).get(), "提交");
        String printed = new File(viewed().getData().getPath()).getName();
        assertTrue(printed, printed.startsWith("printScore_25-"));
        String sheet = sheet("千佛山医院", 0);
        assertTrue(sheet.endsWith("/upFiles/" + printed));
        assertTrue(page(sheet).contains("tableindex: 25;"));
    }

    @Test
    public void drugWholesaleCheckTakesTheGenericRecord() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RiChangCheckDocsManage docs = scored("药品批发", RichangjianchaUnitInfoActivity.class,
                "1、是否按规定储存药品（一般项）", "历城区便民药店", RiChangCheckDocsManage.class);
        assertEquals(1, rows(checks("历城区便民药店"), "历城区便民药店").size());
        tap(docs, "检查记录表");
        tap(next(RichangCheckRecordActivity.class).get(), "打印");
        String printed = new File(viewed().getData().getPath()).getName();
        String sheet = sheet("历城区便民药店", 0);
        assertTrue(sheet.endsWith("/upFiles/" + printed));
        String page = page(sheet);
        assertTrue(page, page.contains("docname: 药品批发日常监督检查表;") && page.contains("tableindex: 6;"));
    }

    @Test
    public void inspectionReportKeyItemBoxOpensItsNamedGroupAndItsChoiceIsSent() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        RiChangCheckDocsManage docs = scored("药品批发", RichangjianchaUnitInfoActivity.class,
                "1、是否按规定储存药品（一般项）", "齐鲁医疗器械厂", RiChangCheckDocsManage.class);
        tap(docs, "制作检查报告");
        Zhizuojianchabaogao report = next(Zhizuojianchabaogao.class).get();
        tap(report, "重点项目");
        View box = JobsAccountNoticesContactsTest.find(report.getWindow().getDecorView(), "人员培训");
        tap(report, "人员培训");
        ViewGroup column = (ViewGroup) box.getParent();
        View group = column.getChildAt(column.indexOfChild(box) + 1);
        assertEquals(Arrays.asList("人员培训", "0", "1", "2"), texts(group));
        tap(group, "2");
        tap(report, "打印");
        String printed = opened();
        assertTrue(printed, printed.contains("rypx_type: 2;"));
    }

    @Test
    public void tileWithoutAScreenOpensTheWaterSupplyCheck() throws Exception {
        Ercigongshui_four_Activity four = scored("二次供水", Ercigongshui_one_Activity.class, "1、水箱是否定期清洗消毒（一般项）", "燕山小区泵房",
                Ercigongshui_four_Activity.class);
        JsonObject score = last("getScoreCheckList");
        assertEquals(1, rows(checks("燕山小区泵房"), "燕山小区泵房").size());
        assertEquals("41", score.get("tableindex").getAsString());
        assertEquals("0", score.getAsJsonArray("checkscore").get(0).getAsJsonObject().get("score").getAsString());
        // the check's own document is printed from the form its industry names
        tap(four, "自定义文书");
        WorkReportDayinMainActivity print = next(WorkReportDayinMainActivity.class).get();
        waitFor(() -> texts(print.getWindow().getDecorView()).contains("燕山小区泵房"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(print, "完成");
        String printed = opened();
        assertTrue(printed, printed.contains("tableindex: 41;") && printed.contains("docname: 督检查记录;"));
        // and holds the form as filled: the unit, its address and the check date
        assertTrue(printed, printed.contains("被检查单位: 燕山小区泵房;") && printed.contains("地址: 燕子山路4号;")
                && printed.contains(new SimpleDateFormat("yyyy年MM月dd日").format(new Date())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void elevatorCheckRecordOpensWithTheCheckTimes() throws Exception {
        SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String before = minute.format(new Date());
        RiChangCheckDocsManage docs = scored("电梯使用单位", RichangjianchaUnitInfoActivity.class,
                "1、电梯是否在检验有效期内（一般项）", "历下区惠民超市", RiChangCheckDocsManage.class);
        String after = minute.format(new Date());
        tap(docs, "检查记录表");
        RiChangDianTiRecordActivty record = next(RiChangDianTiRecordActivty.class).get();
        for (int id : new int[] {R.id.shijiankaishi, R.id.shijianjiesu}) {
            String time = ((TextView) record.findViewById(id)).getText().toString();
            assertTrue(time, time.compareTo(before) >= 0 && time.compareTo(after) <= 0);
        }
        // its handling choice is printed as the word it shows, and a device named without its number is kept
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(record, "实施查封");
        ((EditText) record.findViewById(R.id.jcshebeimingcheng1)).setText("曳引机");
        tap(record, "打印");
        String printed = opened();
        assertTrue(printed, printed.contains("jianduyijian: 实施查封;") && printed.contains("曳引机"));
        // each of the four shows whole on the screen, and 其他 too is printed as its word
        whole(record);
        tap(record, "其他");
        tap(record, "打印");
        printed = opened();
        assertTrue(printed, printed.contains("jianduyijian: 其他;"));
    }

    /** Checks that each choice of the screen's shown groups has room for its word on one line within the window (native graphics). */
    static void whole(Activity screen) {
        whole(screen.getWindow().getDecorView(), screen.getWindow().getDecorView().getWidth());
    }

    private static void whole(View view, int window) {
        if (view.getVisibility() != View.VISIBLE || !(view instanceof ViewGroup)) return;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) continue;
            if (!(view instanceof RadioGroup) || !(child instanceof TextView)) {
                whole(child, window);
                continue;
            }
            TextView choice = (TextView) child;
            String word = choice.getText().toString();
            int[] at = new int[2];
            choice.getLocationInWindow(at);
            int room = choice.getWidth() - choice.getTotalPaddingLeft() - choice.getTotalPaddingRight();
            assertTrue(word + " in " + room + " px at " + at[0], room >= Math.ceil(Layout.getDesiredWidth(word, choice.getPaint()))
                    && choice.getLayout().getLineCount() == 1 && choice.getLayout().getEllipsisCount(0) == 0 && at[0] >= 0
                    && at[0] + choice.getWidth() <= window);
        }
    }

    /** Scores a food sales check of the unit with its first item failed, and returns the opinion screen it leads to. */
    static Shipinxiaoshou_four_Activity scoredFoodSalesCheck(String unit) throws Exception {
        return scored("食品销售", Shipinxiaoshou_one_Activity.class, "1、是否公示营业执照（重点项）", unit, Shipinxiaoshou_four_Activity.class);
    }

    /**
     * Scores the check of an industry tile for the unit picked there with the given first item failed, and returns the
     * opinion screen it leads to.
     */
    static <T extends Activity> T scored(String title, Class<? extends Activity> scoring, String item, String unit,
            Class<T> opinion) throws Exception {
        Activity one = tile(title, scoring);
        waitFor(() -> texts(one.getWindow().getDecorView()).contains(item));
        unit(one, unit);
        tap(one, "不符合");
        secondInspector(one, "李四");
        tap(one, "下一步");
        return next(opinion).get();
    }

    /** Logs in, lets the contacts tab fill the local contacts, and opens the daily supervision tile with the given title. */
    static <T extends Activity> T tile(String title, Class<T> type) throws Exception {
        Activity main = home();
        tap(main, "通讯录");
        waitFor(() -> texts(main.getWindow().getDecorView()).contains("李四"));
        hub = open(main, "日常监管").get();
        waitFor(() -> texts(hub.getWindow().getDecorView()).contains(title));
        tap(hub, title);
        return next(type).get();
    }

    /** Types part of the unit's name on the check screen, and picks the unit the verification lists, as that list hands it back. */
    static void unit(Activity check, String name) throws Exception {
        ((EditText) check.findViewById(R.id.et_qiyeming)).setText(name.substring(name.length() / 2));
        tap(check, "验证");
        Intent pick = shadowOf(check).getNextStartedActivityForResult().intent;
        RichangyanzhengSelectCompanyList units = Robolectric.buildActivity(RichangyanzhengSelectCompanyList.class, pick).setup().get();
        tap(find(units.findViewById(R.id.taskclasslist), name), "选择");
        tap(units, "确定");
        assertTrue(units.isFinishing());
        shadowOf(check).receiveResult(pick, shadowOf(units).getResultCode(), shadowOf(units).getResultIntent());
        assertTrue(texts(check.getWindow().getDecorView()).contains("被检查单位：" + name));
    }

    /** Opens the own checks list from the daily supervision hub last opened, scrolled on until it lists the unit. */
    static ListView checks(String unit) throws Exception {
        tap(hub, "历史");
        ListView list = next(RichangRenyuanChaxunList.class).get().findViewById(R.id.companylist);
        waitFor(() -> {
            drag(list);
            return !rows(list, unit).isEmpty();
        });
        return list;
    }

    /** Drags the list up from just above the last view it shows (a short list's last row: below its rows a drag moves nothing) and lets go without a fling, as a user scrolls it on. */
    static void drag(ListView list) {
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2, y = list.getChildAt(list.getChildCount() - 1).getTop() - 1;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, 1, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, 1, 0));
    }

    /** The positions of the list's rows that show the text, as its adapter draws them (rows out of sight too). */
    static List<Integer> rows(ListView list, String text) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text)) rows.add(i);
        }
        return rows;
    }

    /** Opens the nth own check of the unit from the hub last opened, and returns the address of the check record sheet its detail shows. */
    static String sheet(String unit, int nth) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ListView list = checks(unit);
        int row = rows(list, unit).get(nth);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, 0);
        tap(next(RichangRenyuanChaxunInfos.class).get(), "检查记录表");
        return shadowOf((WebView) next(ReadContentActivity.class).get().findViewById(R.id.webload2)).getLastLoadedUrl();
    }

    /** The text of the page at the address, as the screen's web view loads it. */
    static String page(String address) throws Exception {
        try (Scanner page = new Scanner(new URL(address).openStream(), "UTF-8")) {
            return page.useDelimiter("\\A").next();
        }
    }

    /** Picks the second inspector from the local contacts, as the contacts screen hands them back. */
    static void secondInspector(Activity check, String name) throws Exception {
        tap(check, "检查人员二：");
        Intent pick = shadowOf(check).getNextStartedActivityForResult().intent;
        ContactsActivityNew contacts = Robolectric.buildActivity(ContactsActivityNew.class, pick).setup().get();
        find(contacts.findViewById(R.id.lv_contacts), name).performClick();
        tap(contacts, "确定");
        assertTrue(contacts.isFinishing());
        shadowOf(check).receiveResult(pick, shadowOf(contacts).getResultCode(), shadowOf(contacts).getResultIntent());
    }
}
