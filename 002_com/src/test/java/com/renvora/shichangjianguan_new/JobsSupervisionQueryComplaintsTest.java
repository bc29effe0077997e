package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsQueryComplaintsKpiTest.click;
import static com.renvora.shichangjianguan_new.JobsQueryComplaintsKpiTest.tap;
import static com.renvora.shichangjianguan_new.StartTest.answered;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvora.attach.ImageListActivity;
import com.renvora.jings.richangjianguan.RiChangCheckDocsManage;
import com.renvora.jings.richangjianguan.RichangjianchaUnitInfoActivity;
import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.airclassroom.TeachFileDetailActivity;
import com.renvora.jngs.airclassroom.TeachFileListActivity;
import com.renvora.jngs.duchakaohe.ChuShi_geren_Activity;
import com.renvora.jngs.duchakaohe.Chushi_ducha_Activity;
import com.renvora.jngs.duchakaohe.JianGuanSuo_geren_Activity;
import com.renvora.jngs.duchakaohe.JiuanGuanSuo_ducha_Activity;
import com.renvora.jngs.duchakaohe.chushi_tijiao_list_Activity;
import com.renvora.jngs.gongshigonggao.GSGGDetailActivity;
import com.renvora.jings.huping.HuipingguanliActivity;
import com.renvora.jings.huping.HupingChaZhao_Activity;
import com.renvora.jings.huping.hupingxiangqingActivity;
import com.renvora.market.CheckUnitInfoByCX;
import com.renvora.xml.singleUnitsByTask;
import com.renvora.tousuchuli_xiaji.XiajiWodeTousuActivity;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Scanner;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.Store;
import stubs.server.jngs.JngsServer;

/**
 * One test a job of 002_com's daily supervision, data query, complaints, KPI, knowledge and
 * e-archive groups, each opened from the home grid the server's module list fills.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsSupervisionQueryComplaintsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void opinionIsCollected() throws Exception {
        Activity opinion = open(home(), "意见征集").get();
        ((EditText) opinion.findViewById(R.id.phone)).setText("13900000009");
        ((EditText) opinion.findViewById(R.id.opinion)).setText("窗口排队太久");
        tap(opinion, "发送");
        waitFor(opinion::isFinishing);
        assertEquals("意见反馈提交成功，感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertEquals("窗口排队太久", last("nsr_post_suggest").get("suggest").getAsString());
    }

    @Test
    public void complaintIsFiled() throws Exception {
        Activity report = open(home(), "投诉举报").get();
        ((EditText) report.findViewById(R.id.toushuphone)).setText("13900000008");
        ((EditText) report.findViewById(R.id.toushucontent)).setText("超市出售过期牛奶");
        tap(report, "提交");
        waitFor(() -> "提交数据成功，请返回重新提交或退出！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject filed = last("post_tousu");
        assertEquals("超市出售过期牛奶", filed.get("navcontent").getAsString());
        assertEquals("13900000008", filed.get("uphone").getAsString());
    }

    @Test
    public void publicNoticeIsListedAndItsReadCounted() throws Exception {
        Activity notices = open(home(), "公示公告").get();
        AdapterView<?> list = notices.findViewById(R.id.lv_policylist);
        View row = find(list, "年度抽检结果公示");
        assertTrue(texts(row).contains("3"));
        list.performItemClick(row, list.getPositionForView(row), 0);
        GSGGDetailActivity detail = next(GSGGDetailActivity.class).get();
        assertEquals("年度抽检结果公示", detail.getIntent().getStringExtra("cntitle"));
        assertTrue(read(shadowOf((WebView) detail.findViewById(R.id.web_detail)).getLastLoadedUrl()).contains("年度抽检结果公示"));
        answered();
        AdapterView<?> again = open(home(), "公示公告").get().findViewById(R.id.lv_policylist);
        assertTrue(texts(find(again, "年度抽检结果公示")).contains("4"));
    }

    @Test
    public void unitIsListedAndOpensItsRecord() throws Exception {
        JobsOnSiteCheckTest.closedCheck();
        Activity units = open(home(), "数据维护").get();
        AdapterView<?> list = units.findViewById(R.id.company_list);
        View row = find(list, "单位名称:历下区惠民超市");
        list.performItemClick(row, list.getPositionForView(row), 0);
        CheckUnitInfoByCX record = next(CheckUnitInfoByCX.class).get();
        assertEquals("370102000001",
                ((singleUnitsByTask) record.getIntent().getSerializableExtra("unitinfo")).unit_reg_code);
        waitFor(() -> texts(record.getWindow().getDecorView()).contains("  王五"));

        // a unit checked today opens with the check's inspectors
        JobsWorkflowReportsTest.pick(list, "单位名称:市中区大众饭店");
        Activity check = next(CheckUnitInfoByCX.class).get();
        waitFor(() -> texts(check.getWindow().getDecorView()).containsAll(Arrays.asList("  张三", "  李四")));
    }

    @Test
    public void overdueComplaintIsWarned() throws Exception {
        Activity warnings = open(home(), "到期警告").get();
        AdapterView<?> list = warnings.findViewById(R.id.lv_tasks);
        View row = find(list, "过期牛奶投诉");
        assertTrue(texts(row).contains("2026-12-05"));
        list.performItemClick(row, list.getPositionForView(row), 0);
        assertEquals("31", next(XiajiWodeTousuActivity.class).get().getIntent().getStringExtra("renwuid"));
    }

    @Test
    public void chatHistoryIsListed() throws Exception {
        Activity history = open(home(), "聊天记录").get();
        View row = find(history.findViewById(R.id.qiye_notifylist), "明天上午开例会");
        assertTrue(texts(row).contains("张三"));
    }

    @Test
    public void airClassroomFileIsFoundByType() throws Exception {
        Activity types = open(home(), "空中课堂").get();
        AdapterView<?> typeList = types.findViewById(R.id.lv_teachtype);
        View type = find(typeList, "法律法规");
        typeList.performItemClick(type, typeList.getPositionForView(type), 0);
        TeachFileListActivity files = next(TeachFileListActivity.class).get();
        AdapterView<?> fileList = files.findViewById(R.id.lv_teachfile);
        View file = find(fileList, "食品安全法解读.doc");
        fileList.performItemClick(file, fileList.getPositionForView(file), 0);
        TeachFileDetailActivity detail = next(TeachFileDetailActivity.class).get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("食品安全法解读.doc"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JobsAccountNoticesContactsTest.tap(detail, "查看");
        assertTrue(opened(detail, "jiedu.doc").contains("食品安全法解读"));
    }

    @Test
    public void airClassroomTypeRenamedAtTheServerShowsItsNewNameAfterAPullToRefresh() throws Exception {
        AdapterView<?> types = open(home(), "空中课堂").get().findViewById(R.id.lv_teachtype);
        find(types, "法律法规");
        JsonObject type = table("teachtype").get(0).getAsJsonObject();
        type.addProperty("name", "政策解读");
        try {
            types.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            types.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
            find(types, "政策解读");
        } finally {
            type.addProperty("name", "法律法规");
        }
    }

    @Test
    public void partyDuesOfAMonthAreShown() throws Exception {
        Activity dues = open(home(), "党费").get();
        ExpandableListView months = dues.findViewById(R.id.gongziguanli);
        View month = find(months, "2026年11月");
        months.performItemClick(month, months.getPositionForView(month), 0);
        waitFor(() -> texts(months).contains("党费:120.00"));
    }

    @Test
    public void livelihoodNewsIsListedAndOpened() throws Exception {
        Activity news = open(home(), "民生新闻").get();
        AdapterView<?> list = news.findViewById(R.id.lv_policylist);
        View row = find(list, "便民服务点开放");
        list.performItemClick(row, list.getPositionForView(row), 0);
        String page = next(Web_public_Activity.class).get().getIntent().getStringExtra("URL");
        assertTrue(page, page.endsWith("/upFiles/nsr_get_allnotes_list-2.html") && read(page).contains("便民服务点开放"));
    }

    @Test
    public void personalAssessmentAndPeerReviewScreensOpenFromTheGrid() throws Exception {
        Activity main = home();
        Activity screen = main;
        for (Object[] at : new Object[][] {{"处室个人督查", ChuShi_geren_Activity.class, "督查考核"},
                {"监管所个人督查", JianGuanSuo_geren_Activity.class, "督查考核"},
                {"互评管理", HuipingguanliActivity.class, "互评管理"}, {"互评查找", HupingChaZhao_Activity.class, "查找"}}) {
            screen = open(main, (String) at[0]).get();
            assertTrue(at[1].toString(), ((Class<?>) at[1]).isInstance(screen));
            assertTrue(texts(screen.getWindow().getDecorView()).contains(at[2]));
        }
        // 互评查找 lists the details of the month of the day picked
        JobsAccountNoticesContactsTest.tap(screen, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2026, 10, 5);
        JobsAccountNoticesContactsTest.tap(picker.getWindow().getDecorView(), "OK");
        shadowOf(Looper.getMainLooper()).idle();
        JobsAccountNoticesContactsTest.tap(screen, "查找");
        View found = next(hupingxiangqingActivity.class).get().getWindow().getDecorView();
        waitFor(() -> texts(found).contains("被评价人:赵敏"));
        assertTrue(texts(found).containsAll(Arrays.asList("2026-11", "工作态度", "优秀", "10分")));
    }

    @Test
    public void personalInspectionScoreIsShownAgain() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(JobsInspectionTasksTest.MediaScanner.class).create(MediaStore.AUTHORITY);
        for (String[] at : new String[][] {{"处室个人督查", "食品销售日常检查", "历下监管所", "95"}, {"监管所个人督查", "日常检查", "王五", "97"}}) {
            ShadowToast.reset();
            chushi_tijiao_list_Activity records = records(at);
            ((EditText) records.findViewById(R.id.ed_data1)).setText(at[3]);
            ((EditText) records.findViewById(R.id.ed_beizhu)).setText(at[1] + "已督查");
            click(records.getWindow().getDecorView(), "添加附件");
            ImageListActivity photos = next(ImageListActivity.class).get();
            click(photos.getWindow().getDecorView(), "拍照");
            Intent camera = shadowOf(photos).getNextStartedActivityForResult().intent;
            Files.write(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[] {1, 2, 3});
            shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
            click(photos.getWindow().getDecorView(), "完成");
            shadowOf(records).receiveResult(photos.getIntent(), Activity.RESULT_OK, shadowOf(photos).getResultIntent());
            click(records.getWindow().getDecorView(), "提交数据");
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
            waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            ListView list = records(at).findViewById(R.id.lv_policylist);
            waitFor(() -> JobsDailySupervisionTest.rows(list, at[1] + "已督查").size() == 1);
            assertEquals(JobsDailySupervisionTest.rows(list, at[1] + "已督查"), JobsDailySupervisionTest.rows(list, at[3] + "%"));
            // the indicator's progress: the value entered against its target 100
            assertTrue(texts(find(open(home(), at[0]).get().findViewById(R.id.lv_policylist), at[1])).contains("进度:" + at[3] + ".00"));
        }
    }

    /** The records of a personal 督查 screen's indicator at[1], for its station or person at[2], opened from the home grid. */
    static chushi_tijiao_list_Activity records(String[] at) throws Exception {
        tap(open(home(), at[0]).get().findViewById(R.id.lv_policylist), at[1]);
        tap(at[0].equals("处室个人督查") ? next(Chushi_ducha_Activity.class).get().lv_currentListView
                : next(JiuanGuanSuo_ducha_Activity.class).get().lv_currentListView, at[2]);
        return next(chushi_tijiao_list_Activity.class).get();
    }

    @Test
    public void dailyCheckProblemsAreCounted() throws Exception {
        JobsDailySupervisionTest.scored("药品批发", RichangjianchaUnitInfoActivity.class, "1、是否按规定储存药品（一般项）",
                "历城区便民药店", RiChangCheckDocsManage.class);
        Activity problems = open(home(), "问题统计").get();
        AdapterView<?> list = problems.findViewById(R.id.companylist);
        assertTrue(texts(find(list, "未公示营业执照")).contains("分数：2"));
        StartTest.answered();
        ((Spinner) problems.findViewById(R.id.getclass)).setSelection(5);
        waitFor(() -> !JobsWorkflowReportsTest.rows(list).contains("未公示营业执照"));
        assertTrue(texts(find(list, "储存")).contains("分数：0"));
    }

    /** Waits until a row of the list shows the text, and returns that row. */
    static View find(AdapterView<?> list, String text) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                if (texts(list.getChildAt(i)).contains(text)) found[0] = list.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the screen to open the file it downloaded, checks its name and returns its text. */
    static String opened(Activity screen, String name) throws Exception {
        Intent[] view = new Intent[1];
        waitFor(() -> view[0] != null || (view[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        File file = new File(view[0].getData().getPath());
        assertEquals(name, file.getName());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** The page at the address, as a web view showing it gets it. */
    static String read(String address) throws Exception {
        try (InputStream in = new URL(address).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").next();
        }
    }

    /** A table of the stand-in server's store as it stands now. */
    static JsonArray table(String name) {
        try {
            Field store = JngsServer.class.getDeclaredField("store");
            store.setAccessible(true);
            return ((Store) store.get(null)).table(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static JsonObject last(String name) {
        JsonArray rows = table(name);
        assertTrue(name + " holds no row", rows.size() > 0);
        return rows.get(rows.size() - 1).getAsJsonObject();
    }
}
