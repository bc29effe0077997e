package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.home;
import static com.renvora.shichangjianguan_new.JobsAccountNoticesContactsTest.tap;
import static com.renvora.shichangjianguan_new.JobsQueryComplaintsKpiTest.tap;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.find;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.last;
import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.JobsWorkflowReportsTest.rows;
import static com.renvora.shichangjianguan_new.StartTest.answered;
import static com.renvora.shichangjianguan_new.StartTest.days;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvora.azdg.zhuantitaolun.ZTTLNextActivity;
import com.renvora.azdg.zhuantitaolun.zttl_huifu_activity;
import com.renvora.dzdang.AudioActivity;
import com.renvora.dzdang.CompanyListActivity;
import com.renvora.dzdang.DacjCollectActivity;
import com.renvora.dzdang.dzdCompanyListActivity1;
import com.renvora.dzdang.dzdGroupManagerActivity1;
import com.renvora.jings.faguiku.banlizhinanlistActivity;
import com.renvora.jings.faguiku.shuiwudengjiActivity;
import com.renvora.jings.jianguanshujuchaxun.permitSearch1;
import com.renvora.jings.jianguanshujuchaxun.permitSearchListActivity;
import com.renvora.jings.jianguanshujuchaxun.specialDeviceSearch1;
import com.renvora.jings.jianguanshujuchaxun.specialDeviceSearchListActivity;
import com.renvora.jngs.activity.FaGuiSecondReadListActivity;
import com.renvora.jngs.activity.Web_public_Activity;
import com.renvora.jngs.banshizhinan.BSZNActivity;
import com.renvora.jngs.banshizhinan.BSZNListActivity;
import com.renvora.jngs.banshizhinan.BSZNListActivity_sousuo;
import com.renvora.jngs.dangzuzhi.DZZActivity;
import com.renvora.jngs.dangzuzhi.DZZListActivity;
import com.renvora.jngs.dangzuzhi.DZZListActivity_sousuo;
import com.renvora.jngs.data.DateTimePickerDialog;
import com.renvora.jngs.lianzheng.PolicyDetailActivity;
import com.renvora.jngs.lianzheng.PolicyListMainActivity;
import com.renvora.jngs.receiver.BootReceiver;
import com.renvora.jngs.service.SocketProcessService;
import com.renvora.jngs.service.notifyService;
import com.renvora.jngs.yimiaotixing.ChildInfoMainActivity;
import com.renvora.jngs.yimiaotixing.YimiaoListMainActivity;
import com.renvora.jngs.tongzhi.LocalNotifyListActivity;
import com.renvora.jngs.zhaobumen_map.MapListActivity;
import com.renvora.jngs.zixunhudong.Zixun_main_activity;
import com.renvora.jngs.zhengcefagui.zcfg_sousuo_activity;
import com.renvora.market.FaguiMingxiActivity;
import com.renvora.plat.map_daohang.MapActivity_main;
import com.renvora.plat.receiver.GeTuiPushReceiver;
import com.renvora.xml.registerDataBaseSearch;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/**
 * One test a job of 002_com's learning, party affairs, information, e-archive and push groups,
 * each opened from the home grid the server's module list fills, on the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class JobsLearningArchivesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void regulationIsFoundThroughItsCatalogues() throws Exception {
        Activity catalogues = open(home(), "法规库").get();
        tap(catalogues.findViewById(R.id.lvworkingitems), "食品安全法规");
        shuiwudengjiActivity sections = next(shuiwudengjiActivity.class).get();
        tap(sections.findViewById(R.id.capimageslistview), "食品经营许可");
        banlizhinanlistActivity regulations = next(banlizhinanlistActivity.class).get();
        tap(regulations.findViewById(R.id.lvworkingitems), "食品经营许可管理办法");
        FaguiMingxiActivity regulation = next(FaguiMingxiActivity.class).get();
        assertTrue(regulation.getIntent().getStringExtra("faguimingxi").contains("第一条"));
    }

    @Test
    public void learningHubOpensTheQuestionBank() throws Exception {
        Activity hub = open(home(), "业务学习").get();
        tap(hub.findViewById(R.id.gridView_taskmoni), "知识题库");
        Web_public_Activity page = next(Web_public_Activity.class).get();
        assertEquals("http://127.0.0.1:9008/WeChart/zuixinzhengce/ZhengceList.aspx", page.getIntent().getStringExtra("URL"));
    }

    @Test
    public void partyBuildingOpensItsPage() throws Exception {
        Web_public_Activity page = other("党建引领");
        assertTrue(page.getIntent().getStringExtra("URL").startsWith("http://127.0.0.1:9008/DangjianHtml/index.html?id="));
    }

    @Test
    public void policiesAreListedByType() throws Exception {
        Activity types = open(home(), "政策法规库").get();
        tap(types.findViewById(R.id.zhengcefagui_gridview), "食品安全类");
        FaGuiSecondReadListActivity policies = next(FaGuiSecondReadListActivity.class).get();
        assertEquals("1", policies.getIntent().getStringExtra("zcfg_type"));
        find(policies.findViewById(R.id.lv_sifagenallist_read), "中华人民共和国食品安全法");
    }

    @Test
    public void partNameSearchesFindTheirEntries() throws Exception {
        Activity hub = open(home(), "数据查询").get();
        tap(hub.findViewById(R.id.gridView_taskmoni), "登记库查询");
        registerDataBaseSearch registry = next(registerDataBaseSearch.class).get();
        tap(registry.findViewById(R.id.gridView_taskmoni), "许可证查找");
        permitSearch1 permit = next(permitSearch1.class).get();
        ((EditText) permit.findViewById(R.id.unit_name)).setText("大众");
        tap(permit, "提交");
        find(next(permitSearchListActivity.class).get().findViewById(R.id.gongdanlist), "许可证号：JY13701030002");
        tap(registry.findViewById(R.id.gridView_taskmoni), "特种设备查找");
        specialDeviceSearch1 device = next(specialDeviceSearch1.class).get();
        ((EditText) device.findViewById(R.id.unit_name)).setText("惠民");
        tap(device, "提交");
        find(next(specialDeviceSearchListActivity.class).get().findViewById(R.id.gongdanlist), "设备编号：3110370100001");

        Activity groups = open(home(), "企业分组").get();
        ((EditText) groups.findViewById(R.id.searchedit)).setText("惠民");
        JobsAccountNoticesContactsTest.tap(groups, "搜索");
        find(next(CompanyListActivity.class).get().findViewById(R.id.companylist), "历下区惠民超市");

        Activity types = open(home(), "政策法规库").get();
        tap(types.findViewById(R.id.zhengcefagui_gridview), "食品安全类");
        FaGuiSecondReadListActivity policies = next(FaGuiSecondReadListActivity.class).get();
        tap(policies, "搜索");
        Intent asked = shadowOf(policies).peekNextStartedActivityForResult().intent;
        zcfg_sousuo_activity search = next(zcfg_sousuo_activity.class).get();
        ((EditText) search.findViewById(R.id.wenben)).setText("共和国");
        tap(search, "搜索");
        shadowOf(policies).receiveResult(asked, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        find(policies.findViewById(R.id.lv_sifagenallist_read), "中华人民共和国食品安全法");
    }

    @Test
    public void officeToolOpensTheEnterpriseChat() throws Exception {
        Activity office = open(home(), "企业办公").get();
        tap(office.findViewById(R.id.officetools), "企业群聊");
        assertEquals("企业群聊", next(LocalNotifyListActivity.class).get().getIntent().getStringExtra("cntitle"));
    }

    @Test
    public void integrityNewsIsListedAndRead() throws Exception {
        Activity integrity = open(home(), "掌上廉政").get();
        tap(integrity.findViewById(R.id.nongjigridview), "廉政动态");
        PolicyListMainActivity news = next(PolicyListMainActivity.class).get();
        tap(news.findViewById(R.id.lv_policylist), "廉政教育月活动启动");
        PolicyDetailActivity detail = next(PolicyDetailActivity.class).get();
        assertEquals("<p>全局开展廉政教育月活动</p>", detail.getIntent().getStringExtra("detail"));
    }

    @Test
    public void serviceGuideIsBrowsedByCategory() throws Exception {
        Activity guide = open(home(), "办事指南").get();
        tap(guide.findViewById(R.id.banshizhinan_list), "企业登记");
        BSZNListActivity category = next(BSZNListActivity.class).get();
        tap(category.findViewById(R.id.banshizhinan_list), "个体工商户登记");
        BSZNActivity entry = next(BSZNActivity.class).get();
        assertEquals("http://127.0.0.1:9000/upFiles/nsr_get_allnotes_list-6.html", entry.getIntent().getStringExtra("detail"));
        assertTrue(JobsSupervisionQueryComplaintsTest.read(entry.getIntent().getStringExtra("detail")).contains("个体工商户登记"));
    }

    @Test
    public void partyOrganisationIsBrowsed() throws Exception {
        Activity organisations = open(home(), "党组织").get();
        tap(organisations.findViewById(R.id.banshizhinan_list), "机关党委");
        DZZListActivity branch = next(DZZListActivity.class).get();
        tap(branch.findViewById(R.id.banshizhinan_list), "第一党支部");
        DZZActivity entry = next(DZZActivity.class).get();
        assertEquals("http://127.0.0.1:9000/upFiles/nsr_get_allnotes_list-8.html", entry.getIntent().getStringExtra("detail"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void serviceGuideAndPartyOrganisationListTheirOwnLevelAgainAfterASubLevelWasOpened() throws Exception {
        for (Object[] at : new Object[][] {{"办事指南", "企业登记", BSZNListActivity.class, "个体工商户登记"},
                {"党组织", "机关党委", DZZListActivity.class, "第一党支部"}}) {
            AdapterView<?> list = open(home(), (String) at[0]).get().findViewById(R.id.banshizhinan_list);
            tap(list, (String) at[1]);
            next((Class<? extends Activity>) at[2]).get().onBackPressed();
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
            answered();
            assertTrue(rows(list).contains(at[1]));
            assertFalse(rows(list).contains(at[3]));
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void serviceGuideAndPartyOrganisationSearchesFindAnEntryByItsTitle() throws Exception {
        for (Object[] at : new Object[][] {{"办事指南", BSZNListActivity_sousuo.class, "个体工商户登记", BSZNActivity.class, "nsr_get_allnotes_list-6", "工商户"},
                {"党组织", DZZListActivity_sousuo.class, "第一党支部", DZZActivity.class, "nsr_get_allnotes_list-8", "党支部"}}) {
            tap(open(home(), (String) at[0]).get(), "搜索");
            Activity search = next((Class<? extends Activity>) at[1]).get();
            ((EditText) search.findViewById(R.id.sousuo_ed)).setText((String) at[5]);
            JobsQueryComplaintsKpiTest.click(search.getWindow().getDecorView(), "确定");
            AdapterView<?> found = search.findViewById(R.id.banshizhinan_list);
            waitFor(() -> rows(found).contains(at[2]));
            answered();
            JobsDailySupervisionTest.drag((ListView) found);
            answered();
            tap(found, (String) at[2]);
            Activity entry = next((Class<? extends Activity>) at[3]).get();
            assertEquals("http://127.0.0.1:9000/upFiles/" + at[4] + ".html", entry.getIntent().getStringExtra("detail"));
        }
    }

    @Test
    public void convenienceQueryOpensItsPage() throws Exception {
        Activity queries = open(home(), "便民查询").get();
        tap(queries.findViewById(R.id.zidingyiview), "公交查询");
        Web_public_Activity page = next(Web_public_Activity.class).get();
        assertEquals("http://127.0.0.1:9000/upFiles/nsrGetAllNoteInfoJson-1.html", page.getIntent().getStringExtra("URL"));
        assertTrue(JobsSupervisionQueryComplaintsTest.read(page.getIntent().getStringExtra("URL")).contains("公交查询"));
    }

    @Test
    public void departmentIsFoundByAreaAndShownOnTheMap() throws Exception {
        Activity areas = open(home(), "找部门").get();
        tap(areas.findViewById(R.id.listViewnotify), "历下区");
        MapListActivity offices = next(MapListActivity.class).get();
        tap(offices.findViewById(R.id.listViewnotify), "历下市场监管所");
        MapActivity_main map = next(MapActivity_main.class).get();
        assertTrue(texts(map.getWindow().getDecorView()).contains("泉城路10号"));
    }

    @Test
    public void driveChosenBeforeAFixAsksForTheLocation() throws Exception {
        Activity areas = open(home(), "找部门").get();
        tap(areas.findViewById(R.id.listViewnotify), "历下区");
        tap(next(MapListActivity.class).get().findViewById(R.id.listViewnotify), "历下市场监管所");
        MapActivity_main map = next(MapActivity_main.class).get();
        // no fix has come yet: 驾车 tells so instead of planning a route from nowhere
        tap(map, "导航");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "驾车");
        assertEquals("定位失败，无法定位到我的位置！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consultationKeepsItsHistoryThroughTwoSentMessages() throws Exception {
        Date before = new Date();
        Activity groups = open(home(), "咨询互动").get();
        tap(groups.findViewById(R.id.qiye_notifylist), "食品经营咨询");
        Zixun_main_activity chat = next(Zixun_main_activity.class).get();
        AdapterView<?> messages = chat.findViewById(R.id.listView1);
        waitFor(() -> rows(messages).contains("明天上午开例会"));
        for (String text : new String[] {"请问许可证办理需要多久", "需要带哪些材料"}) {
            ((EditText) chat.findViewById(R.id.fasong)).setText(text);
            JobsQueryComplaintsKpiTest.click(chat.getWindow().getDecorView(), "发送");
            waitFor(() -> last("chat").has("chatcontent") && text.equals(last("chat").get("chatcontent").getAsString()));
            assertEquals("g1", last("chat").get("recid").getAsString());
        }
        assertTrue(rows(messages).containsAll(Arrays.asList("明天上午开例会", "请问许可证办理需要多久", "需要带哪些材料")));

        chat.finish();
        tap(groups.findViewById(R.id.qiye_notifylist), "食品经营咨询");
        AdapterView<?> history = next(Zixun_main_activity.class).get().findViewById(R.id.listView1);
        waitFor(() -> rows(history).containsAll(Arrays.asList("明天上午开例会", "请问许可证办理需要多久", "需要带哪些材料")));

        Activity log = open(home(), "聊天记录").get();
        List<String> sent = texts(find(log.findViewById(R.id.qiye_notifylist), "需要带哪些材料"));
        assertTrue(sent.toString(), sent.contains("张三") && sent.stream().anyMatch(text -> days(before).stream().anyMatch(text::startsWith)));
    }

    /**
     * On the host's default screen, drawn with native graphics: 主页's first row, 工作日志 … 考勤, starts below the
     * status bar's tint band (the decor's last view), 自定义分组's word ends above 考勤管理's tile under it, and
     * 疫苗提醒's tile, scrolled to on 主页, lies whole above the bottom bar, where a finger's tap opens the reminders.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void childIsRegisteredForVaccinationReminders() throws Exception {
        Activity main = home();
        View root = main.getWindow().getDecorView();
        View band = ((ViewGroup) root).getChildAt(((ViewGroup) root).getChildCount() - 1);
        assertEquals(main.getColor(R.color.statusbar_bg), ((ColorDrawable) band.getBackground()).getColor());
        for (String first : Arrays.asList("工作日志", "通知公告", "请假", "考勤")) {
            int[] at = new int[2];
            JobsAccountNoticesContactsTest.find(root, first).getLocationInWindow(at);
            assertTrue(first + " at " + at[1] + " under the band to " + band.getBottom(), at[1] >= band.getBottom());
        }
        TextView group = (TextView) JobsAccountNoticesContactsTest.find(root, "自定义分组");
        int[] word = new int[2], below = new int[2];
        group.getLocationInWindow(word);
        ((View) JobsAccountNoticesContactsTest.find(root, "考勤管理").getParent()).getLocationInWindow(below);
        assertTrue(word[1] + group.getTotalPaddingTop() + group.getLayout().getHeight() <= below[1]);
        View tile = (View) JobsAccountNoticesContactsTest.find(root, "疫苗提醒").getParent();
        tile.requestRectangleOnScreen(new Rect(0, 0, tile.getWidth(), tile.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        int[] bar = new int[2];
        main.findViewById(R.id.zhuye_l).getLocationInWindow(bar);
        assertTrue(tile.getGlobalVisibleRect(shown) && shown.height() == tile.getHeight() && shown.bottom <= bar[1]);
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY(), 0));
        Activity reminders = next(YimiaoListMainActivity.class).get();
        addChild(reminders, "王小明", "明明", "女");
        waitFor(() -> texts(reminders.getWindow().getDecorView()).containsAll(Arrays.asList("明明(王小明)", "女", "2025/06/01")));
        View again = open(home(), "疫苗提醒").get().getWindow().getDecorView();
        waitFor(() -> texts(again).contains("明明(王小明)"));
        assertEquals(1, Collections.frequency(texts(again), "明明(王小明)"));
        Activity own = open(home("lisi"), "疫苗提醒").get();
        addChild(own, "李航", "航航", "男");
        waitFor(() -> texts(own.getWindow().getDecorView()).containsAll(Arrays.asList("航航(李航)", "男")));
        assertFalse(texts(own.getWindow().getDecorView()).contains("明明(王小明)"));
    }

    /** Adds a child, born 2025/06/01, by 疫苗提醒's 添加 form, and hands the form's result back to the list. */
    static void addChild(Activity reminders, String name, String nickname, String sex) throws Exception {
        tap(reminders, "添加");
        Intent asked = shadowOf(reminders).getNextStartedActivityForResult().intent;
        ChildInfoMainActivity child = Robolectric.buildActivity(ChildInfoMainActivity.class, asked).setup().get();
        tap(child, "确定");
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) child.findViewById(R.id.name)).setText(name);
        ((EditText) child.findViewById(R.id.nickname)).setText(nickname);
        tap(child, "出生日期");
        DateTimePickerDialog picker = (DateTimePickerDialog) ShadowDialog.getLatestDialog();
        picker.datePicker.updateDate(2025, 5, 1);
        tap(picker.getWindow().getDecorView(), "确定");
        shadowOf(Looper.getMainLooper()).idle();
        tap(child, sex);
        tap(child, "确定");
        waitFor(() -> "宝宝信息创建成功！".equals(ShadowToast.getTextOfLatestToast()) && child.isFinishing());
        shadowOf(reminders).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void topicReplyShowsUnderTheTopic() throws Exception {
        Activity topics = open(home(), "专题讨论").get();
        tap(topics.findViewById(R.id.lv_zixun), "食品安全专题");
        tap(next(ZTTLNextActivity.class).get(), "回复");
        zttl_huifu_activity replies = next(zttl_huifu_activity.class).get();
        waitFor(() -> texts(replies.getWindow().getDecorView()).contains("食品安全专题"));
        ((EditText) replies.findViewById(R.id.huidaneirong_edit)).setText("建议节前加强抽检");
        tap(replies, "提交");
        ListView list = replies.findViewById(R.id.huifu_list);
        waitFor(() -> JobsDailySupervisionTest.rows(list, "建议节前加强抽检").size() == 1);
        assertEquals(1, JobsDailySupervisionTest.rows(list, "张三").size());
        ((EditText) replies.findViewById(R.id.huidaneirong_edit)).setText("建议公布抽检结果");
        tap(replies, "提交");
        waitFor(() -> JobsDailySupervisionTest.rows(list, "建议公布抽检结果").size() == 1);
        View topic = find(open(home(), "专题讨论").get().findViewById(R.id.lv_zixun), "食品安全专题");
        assertEquals("2", ((TextView) topic.findViewById(R.id.huifuhuifu)).getText().toString());
    }

    @Test
    public void topicRepliesShowOnTheReplyScreen() throws Exception {
        Activity topics = open(home(), "专题讨论").get();
        tap(topics.findViewById(R.id.lv_zixun), "餐饮油烟专题");
        tap(next(ZTTLNextActivity.class).get(), "回复");
        zttl_huifu_activity replies = next(zttl_huifu_activity.class).get();
        ListView list = replies.findViewById(R.id.huifu_list);
        // the replies as the list draws them, not only as its adapter holds them
        waitFor(() -> texts(list).containsAll(Arrays.asList("第01条意见", "李四")));
    }

    @Test
    public void topicRepliesPageOnBelowTheFirstPage() throws Exception {
        Activity topics = open(home(), "专题讨论").get();
        tap(topics.findViewById(R.id.lv_zixun), "餐饮油烟专题");
        tap(next(ZTTLNextActivity.class).get(), "回复");
        zttl_huifu_activity replies = next(zttl_huifu_activity.class).get();
        ListView list = replies.findViewById(R.id.huifu_list);
        waitFor(() -> texts(list).contains("第01条意见"));
        answered();
        // the seed's 21 replies: page 1 holds 20, a drag at its end adds the 21st below them
        waitFor(() -> { JobsDailySupervisionTest.drag(list); return JobsDailySupervisionTest.rows(list, "第21条意见").size() == 1; });
        answered();
        assertEquals(1, JobsDailySupervisionTest.rows(list, "第01条意见").size());
        assertEquals(21, JobsDailySupervisionTest.rows(list, "李四").size());
    }

    @Test
    public void enterpriseGroupsAreListed() throws Exception {
        Activity groups = open(home(), "企业分组").get();
        find(groups.findViewById(R.id.grouplist), "重点监管企业(1)");
        // another type's tab lists its own groups only: the seed's one group is of 公司类型
        tap(groups, "所属行业");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(rows(groups.findViewById(R.id.grouplist)).contains("重点监管企业(1)"));
    }

    @Test
    public void archiveCollectionRunsUpToTheRecorder() throws Exception {
        Activity types = open(home(), "档案采集").get();
        ViewGroup buttons = types.findViewById(com.renvora.yxplatform.R.id.lay_group);
        waitFor(() -> texts(buttons).contains("日常巡查资料"));
        tap(types, "日常巡查资料");
        dzdGroupManagerActivity1 groups = next(dzdGroupManagerActivity1.class).get();
        find(groups.findViewById(R.id.grouplist), "重点监管企业(1)");
        tap(groups, "自定义分组");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(rows(groups.findViewById(R.id.grouplist)).contains("重点监管企业(1)"));
        tap(groups, "公司类型");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(find(groups.findViewById(R.id.grouplist), "重点监管企业(1)"), "重点监管企业(1)");
        dzdCompanyListActivity1 companies = next(dzdCompanyListActivity1.class).get();
        tap(find(companies.findViewById(R.id.companylist), "历下区惠民超市"), "历下区惠民超市");
        DacjCollectActivity collect = next(DacjCollectActivity.class).get();
        assertTrue(texts(collect.getWindow().getDecorView()).contains("历下区惠民超市"));
        tap(collect, "录音");
        assertTrue(next(AudioActivity.class).get().getIntent().getStringExtra("fileName").endsWith(".amr"));
    }

    @Test
    public void recordingSavedWhileRunningIsStoppedFirst() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity types = open(home(), "档案采集").get();
        ViewGroup buttons = types.findViewById(com.renvora.yxplatform.R.id.lay_group);
        waitFor(() -> texts(buttons).contains("日常巡查资料"));
        tap(types, "日常巡查资料");
        dzdGroupManagerActivity1 groups = next(dzdGroupManagerActivity1.class).get();
        tap(find(groups.findViewById(R.id.grouplist), "重点监管企业(1)"), "重点监管企业(1)");
        dzdCompanyListActivity1 companies = next(dzdCompanyListActivity1.class).get();
        tap(find(companies.findViewById(R.id.companylist), "历下区惠民超市"), "历下区惠民超市");
        tap(next(DacjCollectActivity.class).get(), "录音");
        AudioActivity audio = next(AudioActivity.class).get();
        TextView state = audio.findViewById(R.id.luyintishi);
        tap(audio, "开始录音");
        assertEquals("正在录音", state.getText().toString());
        tap(audio, "保存");
        assertTrue(audio.isFinishing());
        // the recording is stopped before its file is handed back
        assertEquals("录音完成", state.getText().toString());
    }

    @Test
    public void loginTagsThePushChannels() throws Exception {
        home();
        waitFor(() -> ShadowLog.getLogsForTag("BaiduPush(stand-in)").stream()
                .anyMatch(log -> log.msg.startsWith("setTags") && log.msg.contains("shuiguanyuan") && log.msg.contains("dep_1")));
    }

    @Test
    public void consultationPushAfterBootIsFetchedAndNotified() throws Exception {
        home();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) { }
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent notify = shadowOf(app).getNextStartedService();
        assertEquals(notifyService.class.getName(), notify.getComponent().getClassName());
        Robolectric.buildService(notifyService.class, notify).create().startCommand(0, 1);

        Intent push = new Intent();
        push.putExtra("action", 10001);
        push.putExtra("payload", "108#2".getBytes(StandardCharsets.UTF_8));
        new GeTuiPushReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idle();
        Intent dispatch = shadowOf(app).getNextStartedService();
        assertEquals(SocketProcessService.class.getName(), dispatch.getComponent().getClassName());
        Robolectric.buildService(SocketProcessService.class, dispatch).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(108) != null);
        Notification shown = shadowOf(manager).getNotification(108);
        assertEquals("李四", shadowOf(shown).getContentTitle().toString());
        assertEquals("许可证已受理", shadowOf(shown).getContentText().toString());
    }

    /** A push of another group's message while 食品经营咨询 is open is notified; what is sent next still goes to g1. */
    @Test
    public void consultationPushOfAnotherGroupLeavesTheOpenChatOnItsGroup() throws Exception {
        Activity main = home();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) { }
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        Robolectric.buildService(notifyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Activity groups = open(main, "咨询互动").get();
        tap(groups.findViewById(R.id.qiye_notifylist), "食品经营咨询");
        Zixun_main_activity chat = next(Zixun_main_activity.class).get();
        waitFor(() -> rows(chat.findViewById(R.id.listView1)).contains("明天上午开例会"));

        while (shadowOf(app).getNextStartedService() != null) { }
        Intent push = new Intent();
        push.putExtra("action", 10001);
        push.putExtra("payload", "108#2".getBytes(StandardCharsets.UTF_8));
        new GeTuiPushReceiver().onReceive(app, push);
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildService(SocketProcessService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(manager).getNotification(108) != null);

        ((EditText) chat.findViewById(R.id.fasong)).setText("营业执照在哪里换");
        JobsQueryComplaintsKpiTest.click(chat.getWindow().getDecorView(), "发送");
        waitFor(() -> last("chat").has("chatcontent") && "营业执照在哪里换".equals(last("chat").get("chatcontent").getAsString()));
        assertEquals("g1", last("chat").get("recid").getAsString());
    }

    /** Taps the entry of the home screen's "other" grid, which opens a web page. */
    static Web_public_Activity other(String title) throws Exception {
        Activity main = home();
        tap(main.findViewById(R.id.qitaother_gridview), title);
        return next(Web_public_Activity.class).get();
    }

}
