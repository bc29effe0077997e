package com.renvora.shichangjianguan_new;

import static com.renvora.shichangjianguan_new.JobsDailySupervisionTest.page;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.find;
import static com.renvora.shichangjianguan_new.JobsSupervisionQueryComplaintsTest.table;
import static com.renvora.shichangjianguan_new.JobsTest.home;
import static com.renvora.shichangjianguan_new.JobsTest.open;
import static com.renvora.shichangjianguan_new.StartTest.answered;
import static com.renvora.shichangjianguan_new.StartTest.next;
import static com.renvora.shichangjianguan_new.StartTest.texts;
import static com.renvora.shichangjianguan_new.StartTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvora.jings.extducha.DuChaShuJuTJActivity;
import com.renvora.jings.extducha.XuanZhe_KeShi_RenYuanActitity;
import com.renvora.jings.huping.PingFenXiangQing_Activity;
import com.renvora.jings.huping.Pingfen;
import com.renvora.jings.huping.hupingActivity;
import com.renvora.jings.jianguanshujuchaxun.ExactSearchListActivity;
import com.renvora.jings.jianguanshujuchaxun.ExactSearchListNextActivity;
import com.renvora.jings.jianguanshujuchaxun.ExactSearchMain1;
import com.renvora.jings.jianguanshujuchaxun.companylist;
import com.renvora.jings.jianguanshujuchaxun.permitSearch1;
import com.renvora.jings.jianguanshujuchaxun.permitSearchListActivity;
import com.renvora.jings.jianguanshujuchaxun.permitSearchListNextActivity;
import com.renvora.jings.jianguanshujuchaxun.specialDeviceListNextActivity;
import com.renvora.jings.jianguanshujuchaxun.specialDeviceSearch1;
import com.renvora.jings.jianguanshujuchaxun.specialDeviceSearchListActivity;
import com.renvora.jings.jixiaozhibiao.post_zitianbao_Activity;
import com.renvora.jings.jixiaozhibiao.post_zitianxie_Activity;
import com.renvora.jings.jixiaozhibiao.zb_caozuotishi_Activity;
import com.renvora.jings.jixiaozhibiao.zb_jixiaofenxi_Activity;
import com.renvora.jings.jixiaozhibiao.zb_xiugai_Activity;
import com.renvora.jings.jixiaozhibiao.zhibiao_fenxi_activity;
import com.renvora.jings.jixiaozhibiao.zitianbao_list_Activity;
import com.renvora.jings.jixiaozhibiao.zitijiao_list_Activity;
import com.renvora.jings.richangjianguan.CheckDocsManage;
import com.renvora.jings.richangjianguan.CheckUnitInfoActivity;
import com.renvora.jings.tousuchuli.ThreePageMine;
import com.renvora.jings.tousuguanli.Threepage;
import com.renvora.jngs.duchakaohe.Chushi_ducha_Activity;
import com.renvora.jngs.duchakaohe.JiuanGuanSuo_ducha_Activity;
import com.renvora.jngs.duchakaohe.chushi_tijiao_list_Activity;
import com.renvora.jngs.tongzhi.ReadContentActivity;
import com.renvora.jngs.yiersansiwu.Tousuchuli_main_Activity;
import com.renvora.jngs.yiersansiwu.renwuwanchengxingqing_Activity;
import com.renvora.market.CheckAskingActivity;
import com.renvora.market.CheckNewMainActivity;
import com.renvora.market.CheckNewResultActivity;
import com.renvora.market.CheckRecordActivity;
import com.renvora.market.CheckUnitInfoByCX;
import com.renvora.market.Constraint_decisionActivity;
import com.renvora.market.Punishment_decisionActivity;
import com.renvora.marketjgl.ThreeDescribeActivity;
import com.renvora.market.RichangcompanySearch;
import com.renvora.market.Richangcompanylist;
import com.renvora.market.RichangjianchaCheckUnitInfoByCX;
import com.renvora.market.ShowHtml;
import com.renvora.tousuchuli.SJTS_selfdescribe;
import com.renvora.tousuchuli.SJTS_yibanDescribe;
import com.renvora.tousuchuli_xiaji.WeirenlingTousuActivity;
import com.renvora.xml.registerDataBaseSearch;
import com.renvora.xml.singleUnitsByTask;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.jngs.JngsServer;

/**
 * One test a job of 002_com's data query, complaint and KPI groups, each opened from the home
 * grid the server's module list fills, on the stand-in server. The screen is tall, so that lists
 * under large headers show their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class JobsQueryComplaintsKpiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        JngsServer.start(JngsServer.UPLOAD_PORT, JngsServer.HTTP_PORTS);
    }

    @AfterClass
    public static void stopServer() throws Exception {
        JngsServer.stop();
    }

    @Test
    public void queryHubOpensTheCreditSite() throws Exception {
        Activity hub = open(home(), "数据查询").get();
        tap(hub.findViewById(R.id.gridView_taskmoni), "全国企业信用信息查询");
        Intent browser = shadowOf(hub).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://gsxt.saic.gov.cn/", browser.getDataString());
    }

    @Test
    public void enforcementRecordIsListedAndOpened() throws Exception {
        JobsOnSiteCheckTest.closedCheck();
        Activity hub = open(home(), "数据查询").get();
        tap(hub.findViewById(R.id.gridView_taskmoni), "执法数据查询");
        companylist list = next(companylist.class).get();
        tap(list.findViewById(R.id.companylist), "公司：历城区便民药店");
        CheckUnitInfoByCX record = next(CheckUnitInfoByCX.class).get();
        assertEquals("370112000005", ((singleUnitsByTask) record.getIntent().getSerializableExtra("unitinfo")).unit_reg_code);
        assertEquals("onlylook", record.getIntent().getStringExtra("display"));
        waitFor(() -> texts(record.getWindow().getDecorView()).contains("  张三"));

        // the check closed today: its inspectors, and its 现场笔录 and 询问笔录 opened and, within 120 minutes, edited (their last print)
        tap(list.findViewById(R.id.companylist), "公司：市中区大众饭店");
        CheckUnitInfoByCX checked = next(CheckUnitInfoByCX.class).get();
        waitFor(() -> texts(checked.getWindow().getDecorView()).containsAll(Arrays.asList("  张三", "  李四")));
        View document = checked.findViewById(R.id.xianchangbilu);
        waitFor(() -> document.getVisibility() == View.VISIBLE);
        JobsAccountNoticesContactsTest.tap(checked, "现场笔录");
        ShowHtml shown = next(ShowHtml.class).get();
        String url = shadowOf((WebView) shown.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, page(url.substring(url.indexOf("url=") + 4)).contains("后厨地面有积水。"));
        JobsAccountNoticesContactsTest.tap(shown, "编辑");
        EditText content = next(CheckRecordActivity.class).get().findViewById(R.id.tvcheck_content);
        waitFor(() -> content.getText().toString().contains("后厨地面有积水。"));
        JobsAccountNoticesContactsTest.tap(checked, "询问笔录");
        JobsAccountNoticesContactsTest.tap(next(ShowHtml.class).get(), "编辑");
        CheckAskingActivity asking = next(CheckAskingActivity.class).get();
        EditText duty = asking.findViewById(R.id.tvaskedduty);
        waitFor(() -> duty.getText().toString().equals("店长"));
        // with its answers: 女, and 是 in both 是否听证's and 是否回避's group
        String answers = "";
        for (int group : new int[] {R.id.rbis_askedsexgroup, R.id.rbis_isdheardgroup, R.id.rbis_isaskinghidengroup}) {
            View answer = asking.findViewById(((RadioGroup) asking.findViewById(group)).getCheckedRadioButtonId());
            answers += answer == null ? "-" : ((TextView) answer).getText();
        }
        assertEquals("女是是", answers);
    }

    @Test
    public void punishmentDecisionIsReopenedFromItsRecord() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JobsAccountNoticesContactsTest.tap(JobsOnSiteCheckTest.docs(), "当场处罚");
        Punishment_decisionActivity made = next(Punishment_decisionActivity.class).get();
        ((EditText) made.findViewById(R.id.tvunlawactionreform)).setText("未公示营业执照");
        JobsAccountNoticesContactsTest.tap(made, "打印");
        JobsOnSiteCheckTest.viewed();
        // its 编辑 shows the decision as printed
        EditText reform = reopened("当场处罚", Punishment_decisionActivity.class).findViewById(R.id.tvunlawactionreform);
        waitFor(() -> reform.getText().toString().equals("未公示营业执照"));
    }

    @Test
    public void coerciveMeasureIsReopenedFromItsRecord() throws Exception {
        JobsAccountNoticesContactsTest.tap(JobsOnSiteCheckTest.docs(), "强制措施");
        JobsAccountNoticesContactsTest.tap(next(Constraint_decisionActivity.class).get(), "保存");
        waitFor(() -> "保存成功，请进行下一步操作！".equals(ShadowToast.getTextOfLatestToast()));
        // its 编辑 shows the measure as saved
        EditText unlawful = reopened("强制措施", Constraint_decisionActivity.class).findViewById(R.id.punishmentform1);
        waitFor(() -> unlawful.getText().toString().equals("未在经营场所醒目位置公示营业执照。"));
    }

    @Test
    public void punishmentDecisionPrintedAgainKeepsItsPostalCodeAndDate() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JobsAccountNoticesContactsTest.tap(JobsOnSiteCheckTest.docs(), "当场处罚");
        Punishment_decisionActivity made = next(Punishment_decisionActivity.class).get();
        ((EditText) made.findViewById(R.id.postalcode)).setText("250014");
        ((EditText) made.findViewById(R.id.punishdate)).setText("2026-12-15");
        JobsAccountNoticesContactsTest.tap(made, "打印");
        JobsOnSiteCheckTest.viewed();
        // its 编辑 shows them, and printed again keeps them
        Punishment_decisionActivity edit = reopened("当场处罚", Punishment_decisionActivity.class);
        EditText reform = edit.findViewById(R.id.tvunlawactionreform);
        waitFor(() -> reform.getText().length() > 0);
        assertEquals("250014 2026-12-15", ((EditText) edit.findViewById(R.id.postalcode)).getText() + " " + ((EditText) edit.findViewById(R.id.punishdate)).getText());
        JobsAccountNoticesContactsTest.tap(edit, "打印");
        JobsOnSiteCheckTest.viewed();
        JsonObject saved = JobsSupervisionQueryComplaintsTest.last("punishdecision");
        assertEquals("250014 2026-12-15", saved.get("postalcode").getAsString() + " " + saved.get("punishdate").getAsString());
    }

    @Test
    public void coerciveMeasureSavedAgainKeepsItsPostalCodeAndContact() throws Exception {
        JobsAccountNoticesContactsTest.tap(JobsOnSiteCheckTest.docs(), "强制措施");
        Constraint_decisionActivity made = next(Constraint_decisionActivity.class).get();
        ((EditText) made.findViewById(R.id.punishmentpostnumber)).setText("250014");
        ((EditText) made.findViewById(R.id.punishmentlianxiren)).setText("王五");
        JobsAccountNoticesContactsTest.tap(made, "保存");
        waitFor(() -> "保存成功，请进行下一步操作！".equals(ShadowToast.getTextOfLatestToast()));
        // its 编辑 shows them, and saved again keeps them
        Constraint_decisionActivity edit = reopened("强制措施", Constraint_decisionActivity.class);
        EditText unlawful = edit.findViewById(R.id.punishmentform1);
        waitFor(() -> unlawful.getText().length() > 0);
        assertEquals("250014 王五", ((EditText) edit.findViewById(R.id.punishmentpostnumber)).getText() + " " + ((EditText) edit.findViewById(R.id.punishmentlianxiren)).getText());
        ShadowToast.reset();
        JobsAccountNoticesContactsTest.tap(edit, "保存");
        waitFor(() -> "保存成功，请进行下一步操作！".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject saved = JobsSupervisionQueryComplaintsTest.last("decision");
        assertEquals("250014 王五", saved.get("punishmentpostnumber").getAsString() + " " + saved.get("punishmentlianxiren").getAsString());
    }

    @Test
    public void decisionsViewedFromTheirRecordsAreNotCarriedIntoAnotherUnitsNewOnes() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CheckDocsManage docs = JobsOnSiteCheckTest.docs();
        // a decision paid at a collection point and a measure with its appeal note, each made, then opened new again and cleared
        JobsAccountNoticesContactsTest.tap(docs, "当场处罚");
        Punishment_decisionActivity made = next(Punishment_decisionActivity.class).get();
        JobsAccountNoticesContactsTest.tap(made, "财政收缴点");
        ((EditText) made.findViewById(R.id.finecollectionname)).setText("历下区财政收缴点");
        JobsAccountNoticesContactsTest.tap(made, "打印");
        JobsOnSiteCheckTest.viewed();
        JobsAccountNoticesContactsTest.tap(docs, "当场处罚");
        Punishment_decisionActivity cleared = next(Punishment_decisionActivity.class).get();
        JobsAccountNoticesContactsTest.tap(cleared, "当场缴纳");
        JobsAccountNoticesContactsTest.tap(cleared, "返回");
        JobsAccountNoticesContactsTest.tap(docs, "强制措施");
        Constraint_decisionActivity measure = next(Constraint_decisionActivity.class).get();
        ((EditText) measure.findViewById(R.id.punishmentlog)).setText("可于六十日内申请复议");
        JobsAccountNoticesContactsTest.tap(measure, "保存");
        waitFor(() -> "保存成功，请进行下一步操作！".equals(ShadowToast.getTextOfLatestToast()));
        JobsAccountNoticesContactsTest.tap(docs, "强制措施");
        Constraint_decisionActivity empty = next(Constraint_decisionActivity.class).get();
        ((EditText) empty.findViewById(R.id.punishmentlog)).setText("");
        JobsAccountNoticesContactsTest.tap(empty, "返回");
        // both viewed by their 编辑 and left by 返回
        EditText collection = reopened("当场处罚", Punishment_decisionActivity.class).findViewById(R.id.finecollectionname);
        waitFor(() -> collection.getText().toString().equals("历下区财政收缴点"));
        JobsAccountNoticesContactsTest.tap(collection.getRootView(), "返回");
        EditText appeal = reopened("强制措施", Constraint_decisionActivity.class).findViewById(R.id.punishmentlog);
        waitFor(() -> appeal.getText().toString().equals("可于六十日内申请复议"));
        JobsAccountNoticesContactsTest.tap(appeal.getRootView(), "返回");
        // another unit's new decision and measure open without them
        String id = JobsInspectionTasksTest.register("节前餐饮检查", "市中区大众饭店").get("id").getAsString();
        CheckUnitInfoActivity info = JobsOnSiteCheckTest.unitInfo("登记编号：RW-" + id, "单位名称:市中区大众饭店");
        JobsOnSiteCheckTest.inspector(info, "检查人员一：", "张三");
        JobsOnSiteCheckTest.inspector(info, "检查人员二：", "李四");
        JobsAccountNoticesContactsTest.tap(info, "开始检查");
        JobsAccountNoticesContactsTest.tap(next(CheckNewMainActivity.class).get(), "下一步");
        JobsAccountNoticesContactsTest.tap(next(CheckNewResultActivity.class).get(), "下一步");
        CheckDocsManage other = next(CheckDocsManage.class).get();
        JobsAccountNoticesContactsTest.tap(other, "当场处罚");
        assertEquals("", ((EditText) next(Punishment_decisionActivity.class).get().findViewById(R.id.finecollectionname)).getText().toString());
        JobsAccountNoticesContactsTest.tap(other, "强制措施");
        assertEquals("", ((EditText) next(Constraint_decisionActivity.class).get().findViewById(R.id.punishmentlog)).getText().toString());
    }

    /** From 执法数据查询, the given document of the last check of 历下区惠民超市 opened by its 编辑. */
    static <T extends Activity> T reopened(String document, Class<T> screen) throws Exception {
        tap(open(home(), "数据查询").get().findViewById(R.id.gridView_taskmoni), "执法数据查询");
        ListView list = next(companylist.class).get().findViewById(R.id.companylist);
        View row = find(list, "公司：历下区惠民超市");
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("公司：历下区惠民超市")) row = list.getChildAt(i);
        list.performItemClick(row, list.getPositionForView(row), 0);
        CheckUnitInfoByCX checked = next(CheckUnitInfoByCX.class).get();
        waitFor(() -> texts(checked.getWindow().getDecorView()).contains(document));
        JobsAccountNoticesContactsTest.tap(checked, document);
        JobsAccountNoticesContactsTest.tap(next(ShowHtml.class).get(), "编辑");
        // the stand-in's store held, the screen's answer comes once it is laid out, as over a network
        Field store = JngsServer.class.getDeclaredField("store");
        store.setAccessible(true);
        synchronized (store.get(null)) {
            return next(screen).get();
        }
    }

    @Test
    public void inquiryRecordReopenedKeepsItsOwnExplanation() throws Exception {
        JobsOnSiteCheckTest.closedCheck(false);
        Activity hub = open(home(), "数据查询").get();
        tap(hub.findViewById(R.id.gridView_taskmoni), "执法数据查询");
        companylist list = next(companylist.class).get();
        tap(list.findViewById(R.id.companylist), "公司：市中区大众饭店");
        CheckUnitInfoByCX checked = next(CheckUnitInfoByCX.class).get();
        View document = checked.findViewById(R.id.xianchangbilu);
        waitFor(() -> document.getVisibility() == View.VISIBLE);
        JobsAccountNoticesContactsTest.tap(checked, "询问笔录");
        JobsAccountNoticesContactsTest.tap(next(ShowHtml.class).get(), "编辑");
        CheckAskingActivity asking = next(CheckAskingActivity.class).get();
        EditText duty = asking.findViewById(R.id.tvaskedduty);
        waitFor(() -> duty.getText().toString().equals("店长"));
        // its explanation box shows the explanation it was printed with (none), not its questions and answers
        assertEquals("", ((EditText) asking.findViewById(R.id.tvrbis_isdheard_sm)).getText().toString());
        JobsAccountNoticesContactsTest.tap(asking, "打印");
        String record = JobsOnSiteCheckTest.opened();
        assertTrue(record, record.contains("askinghaveheard_sm: ;"));
    }

    @Test
    public void dailyCheckIsFoundByTypeAndOpened() throws Exception {
        Activity hub = open(home(), "数据查询").get();
        tap(hub.findViewById(R.id.gridView_taskmoni), "日常检查查询");
        RichangcompanySearch search = next(RichangcompanySearch.class).get();
        ((Spinner) search.findViewById(R.id.getclass)).setSelection(1);
        shadowOf(getMainLooper()).idle();
        JobsAccountNoticesContactsTest.tap(search, "查询");
        Richangcompanylist list = next(Richangcompanylist.class).get();
        View row = find(list.findViewById(R.id.companylist), "槐荫区校外托管中心");
        assertEquals(1, JobsDailySupervisionTest.rows(list.findViewById(R.id.companylist), "检查人：张三").size());
        tap(list.findViewById(R.id.companylist), "槐荫区校外托管中心");
        RichangjianchaCheckUnitInfoByCX record = next(RichangjianchaCheckUnitInfoByCX.class).get();
        assertTrue(texts(record.getWindow().getDecorView()).contains("经七路6号"));
    }

    @Test
    public void registeredEntityIsFoundByPartOfItsName() throws Exception {
        registerDataBaseSearch registry = registry();
        tap(registry.findViewById(R.id.gridView_taskmoni), "主体查找");
        ExactSearchMain1 form = next(ExactSearchMain1.class).get();
        ((EditText) form.findViewById(R.id.unit_name)).setText("大众饭");
        JobsAccountNoticesContactsTest.tap(form, "提交");
        ExactSearchListActivity list = next(ExactSearchListActivity.class).get();
        AdapterView<?> rows = list.findViewById(R.id.gongdanlist);
        find(rows, "公司名：市中区大众饭店");
        assertEquals(1, rows.getAdapter().getCount() - 2);
        tap(rows, "公司名：市中区大众饭店");
        ExactSearchListNextActivity detail = next(ExactSearchListNextActivity.class).get();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("30万"));
    }

    @Test
    public void licenceIsFoundByName() throws Exception {
        registerDataBaseSearch registry = registry();
        tap(registry.findViewById(R.id.gridView_taskmoni), "许可证查找");
        permitSearch1 form = next(permitSearch1.class).get();
        ((EditText) form.findViewById(R.id.unit_name)).setText("市中区大众饭店");
        JobsAccountNoticesContactsTest.tap(form, "提交");
        permitSearchListActivity list = next(permitSearchListActivity.class).get();
        tap(list.findViewById(R.id.gongdanlist), "许可证号：JY13701030002");
        permitSearchListNextActivity detail = next(permitSearchListNextActivity.class).get();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("纬二路2号"));
    }

    @Test
    public void specialEquipmentIsFoundByUser() throws Exception {
        registerDataBaseSearch registry = registry();
        tap(registry.findViewById(R.id.gridView_taskmoni), "特种设备查找");
        specialDeviceSearch1 form = next(specialDeviceSearch1.class).get();
        ((EditText) form.findViewById(R.id.unit_name)).setText("历下区惠民超市");
        JobsAccountNoticesContactsTest.tap(form, "提交");
        specialDeviceSearchListActivity list = next(specialDeviceSearchListActivity.class).get();
        tap(list.findViewById(R.id.gongdanlist), "设备编号：3110370100001");
        specialDeviceListNextActivity detail = next(specialDeviceListNextActivity.class).get();
        assertTrue(texts(detail.getWindow().getDecorView()).contains("2027-06-30"));
    }

    @Test
    public void statisticsOpenTheServersAnalysisPage() throws Exception {
        Activity statistics = open(home(), "数据分析").get();
        tap(statistics.findViewById(R.id.gridView_tongjimain), "日常监管统计");
        ReadContentActivity page = next(ReadContentActivity.class).get();
        assertEquals("http://127.0.0.1:9000/interface/DailyAnalysisTotal.aspx", page.getIntent().getStringExtra("url"));
    }

    @Test
    public void complaintReplyIsApprovedBySuperior() throws Exception {
        Threepage complaints = (Threepage) open(home(), "投诉管理").get();
        // the first tab's list has come back, as its answer fills whichever tab is shown when it arrives
        find(complaints.lv_currentListView, "占道经营投诉");
        click(complaints.getWindow().getDecorView(), "我的投诉");
        shadowOf(getMainLooper()).idle();
        tap(complaints.lv_currentListView, "无证经营投诉");
        SJTS_selfdescribe detail = next(SJTS_selfdescribe.class).get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("商店无营业执照经营"));
        JobsAccountNoticesContactsTest.tap(detail, "不同意");
        assertEquals("请填写备注信息！", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.shangjitongyibeizhu)).setText("同意办结");
        JobsAccountNoticesContactsTest.tap(detail, "同意");
        waitFor(detail::isFinishing);
        // the tab reloaded on the detail's word leaves the complaint out before the next tab is asked for
        waitFor(() -> !texts(complaints.lv_currentListView).contains("无证经营投诉"));
        click(complaints.getWindow().getDecorView(), "已办投诉");
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(find(complaints.lv_currentListView, "无证经营投诉")).contains("已完成"));
        tap(complaints.lv_currentListView, "无证经营投诉");
        assertTrue(texts(next(SJTS_yibanDescribe.class).get().getWindow().getDecorView()).contains("同意办结"));
    }

    @Test
    public void complaintIsNotAssignedWithoutAPerson() throws Exception {
        Threepage complaints = (Threepage) open(home(), "投诉管理").get();
        tap(complaints.lv_currentListView, "占道经营投诉");
        ThreeDescribeActivity detail = next(ThreeDescribeActivity.class).get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("水果摊占道经营"));
        JobsAccountNoticesContactsTest.tap(detail, "下派");
        assertEquals("请选择下派人员！", ShadowToast.getTextOfLatestToast());
        Threepage again = (Threepage) open(home(), "投诉管理").get();
        assertTrue(texts(find(again.lv_currentListView, "占道经营投诉")).contains("未认领"));
    }

    @Test
    public void complaintIsClaimedBySubordinate() throws Exception {
        ThreePageMine complaints = (ThreePageMine) open(home(), "投诉处理").get();
        tap(complaints.lv_currentListView, "噪音扰民投诉");
        WeirenlingTousuActivity detail = next(WeirenlingTousuActivity.class).get();
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("歌厅夜间噪音扰民"));
        JobsAccountNoticesContactsTest.tap(detail, "确认认领");
        waitFor(detail::isFinishing);
        ThreePageMine again = (ThreePageMine) open(home(), "投诉处理").get();
        // the first tab's list has come back, as its answer fills whichever tab is shown when it arrives
        find(again.lv_currentListView, "占道经营投诉");
        click(again.getWindow().getDecorView(), "我的投诉");
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(find(again.lv_currentListView, "噪音扰民投诉")).contains("待办"));
    }

    @Test
    public void hotlineItemIsApproved() throws Exception {
        Tousuchuli_main_Activity items = (Tousuchuli_main_Activity) open(home(), "12345").get();
        AdapterView<?> list = items.lv_currentListView;
        waitFor(() -> list.getAdapter().getCount() > 2);
        list.performItemClick(list.getChildAt(1), 1, 0);
        renwuwanchengxingqing_Activity item = next(renwuwanchengxingqing_Activity.class).get();
        waitFor(() -> texts(item.getWindow().getDecorView()).contains("济南城建集团"));
        ((EditText) item.findViewById(R.id.sm)).setText("手续齐全");
        JobsAccountNoticesContactsTest.tap(item, "同意");
        waitFor(item::isFinishing);
        assertEquals("处理完成", ShadowToast.getTextOfLatestToast());
        // the note is kept by the server only: no screen shows it
        assertEquals("手续齐全", row("getitemname", "id", "41").get("info").getAsString());
        click(items.getWindow().getDecorView(), "完成任务");
        shadowOf(getMainLooper()).idle();
        AdapterView<?> done = items.lv_currentListView;
        waitFor(() -> done.getAdapter().getCount() > 2);
        done.performItemClick(done.getChildAt(1), 1, 0);
        renwuwanchengxingqing_Activity approved = next(renwuwanchengxingqing_Activity.class).get();
        waitFor(() -> texts(approved.getWindow().getDecorView()).contains("济南城建集团"));
    }

    @Test
    public void performanceHubOpensPeerEvaluationHistory() throws Exception {
        Activity hub = open(home(), "绩效管理").get();
        tap(hub.findViewById(R.id.gridView_huping), "互评管理");
        hupingActivity history = next(hupingActivity.class).get();
        tap(history.findViewById(R.id.lv_attach_history), "2026-11");
        PingFenXiangQing_Activity details = next(PingFenXiangQing_Activity.class).get();
        waitFor(() -> "优秀".equals(text(details, R.id.dengji7)));
        assertEquals("赵敏", text(details, R.id.name));
        assertEquals("服务质量", text(details, R.id.leixing_7));
    }

    @Test
    public void peerEvaluationRecordOpensItsDetails() throws Exception {
        tap(open(home(), "互评管理").get().findViewById(R.id.lv_attach_history), "当月互评:2026-11");
        PingFenXiangQing_Activity details = next(PingFenXiangQing_Activity.class).get();
        waitFor(() -> "优秀".equals(text(details, R.id.dengji7)));
        assertEquals("赵敏", text(details, R.id.name));
        assertEquals("服务质量", text(details, R.id.leixing_7));
        assertEquals("10", text(details, R.id.fenshu7));
        JobsAccountNoticesContactsTest.tap(details, "返回");
        assertTrue(details.isFinishing());
    }

    @Test
    public void indicatorListsItsSubmittedData() throws Exception {
        zitijiao_list_Activity submitted = submittedData().get();
        assertEquals("51", submitted.getIntent().getStringExtra("zb_id"));
        find(submitted.findViewById(R.id.lv_policylist), "十月抽检");
    }

    @Test
    public void indicatorDataIsSubmitted() throws Exception {
        ActivityController<zitijiao_list_Activity> submitted = submittedData();
        ListView list = submitted.get().findViewById(R.id.lv_policylist);
        answered();
        waitFor(() -> { JobsDailySupervisionTest.drag(list); return JobsDailySupervisionTest.rows(list, "抽检批次:").size() == 25; });
        click(submitted.get().getWindow().getDecorView(), "添加");
        post_zitianbao_Activity add = next(post_zitianbao_Activity.class).get();
        assertTrue(texts(add.getWindow().getDecorView()).contains("抽检批次"));
        click(add.getWindow().getDecorView(), "提交");
        assertEquals("请填写抽检批次数据", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.ed_data1)).setText("60");
        click(add.getWindow().getDecorView(), "提交");
        waitFor(add::isFinishing);
        submitted.pause().resume();
        answered();
        // back on page 1, the list pages on again to the new row at its end
        waitFor(() -> { JobsDailySupervisionTest.drag(list); return JobsDailySupervisionTest.rows(list, "60").size() == 1; });
        assertEquals(26, JobsDailySupervisionTest.rows(list, "抽检批次:").size());
    }

    @Test
    public void selfReportedEntryIsListedAndAdded() throws Exception {
        Activity indicators = open(home(), "绩效指标").get();
        tap(indicators.findViewById(R.id.lv_policylist), "宣传培训次数");
        ActivityController<zitianbao_list_Activity> entries = next(zitianbao_list_Activity.class);
        find(entries.get().findViewById(R.id.lv_policylist), "食品安全宣传周");
        click(entries.get().getWindow().getDecorView(), "添加");
        post_zitianxie_Activity add = next(post_zitianxie_Activity.class).get();
        ((EditText) add.findViewById(R.id.ed_data1)).setText("2");
        click(add.getWindow().getDecorView(), "提交");
        waitFor(add::isFinishing);
        entries.pause().resume();
        ListView list = entries.get().findViewById(R.id.lv_policylist);
        waitFor(() -> JobsDailySupervisionTest.rows(list, "2").size() == 1);
        assertEquals(2, JobsDailySupervisionTest.rows(list, "培训次数:").size());
        Activity again = open(home(), "绩效指标").get();
        // 1 + 2 of the target 4 trainings
        assertTrue(texts(find(again.findViewById(R.id.lv_policylist), "宣传培训次数")).contains("进度:75.00"));
        tap(again.findViewById(R.id.lv_policylist), "宣传培训次数");
        ListView reopened = next(zitianbao_list_Activity.class).get().findViewById(R.id.lv_policylist);
        waitFor(() -> JobsDailySupervisionTest.rows(reopened, "培训次数:").size() == 2);
        answered();
        assertEquals(2, JobsDailySupervisionTest.rows(reopened, "培训次数:").size());
    }

    @Test
    public void submittedDataIsEdited() throws Exception {
        zitijiao_list_Activity submitted = submittedData().get();
        tap(submitted.findViewById(R.id.lv_policylist), "十月抽检");
        zb_caozuotishi_Activity actions = next(zb_caozuotishi_Activity.class).get();
        JobsAccountNoticesContactsTest.tap(actions, "修改");
        zb_xiugai_Activity edit = next(zb_xiugai_Activity.class).get();
        assertEquals("40", ((EditText) edit.findViewById(R.id.data_edit)).getText().toString());
        ((EditText) edit.findViewById(R.id.data_edit)).setText("45");
        click(edit.getWindow().getDecorView(), "提交");
        waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(texts(find(submittedData().get().findViewById(R.id.lv_policylist), "十月抽检")).contains("45"));
    }

    @Test
    public void kpiAnalysisOpensTheQuarterPage() throws Exception {
        Activity indicators = open(home(), "绩效指标").get();
        click(indicators.getWindow().getDecorView(), "绩效分析");
        zb_jixiaofenxi_Activity choice = next(zb_jixiaofenxi_Activity.class).get();
        JobsAccountNoticesContactsTest.tap(choice, "查看部门指标");
        next(zhibiao_fenxi_activity.class);
        assertEquals("http://127.0.0.1:9000/Statisticsshow/PhoneKpiData_jidu.aspx", zhibiao_fenxi_activity.URL);
    }

    @Test
    public void colleagueIsScored() throws Exception {
        ActivityController<? extends Activity> history = open(home(), "互评管理");
        JobsAccountNoticesContactsTest.tap(history.get(), "打分");
        Pingfen score = next(Pingfen.class).get();
        Spinner colleagues = score.findViewById(R.id.spin_beipingjiaren);
        ViewGroup indicators = score.findViewById(R.id.lay_zhibiao);
        waitFor(() -> colleagues.getCount() == 1 && indicators.getChildCount() == 14);
        Spinner service = (Spinner) indicators.getChildAt(indicators.indexOfChild(JobsAccountNoticesContactsTest.find(indicators, "服务质量")) + 1);
        assertEquals("良好（8分）", service.getItemAtPosition(1));
        service.setSelection(1);
        JobsAccountNoticesContactsTest.tap(score, "提交");
        waitFor(score::isFinishing);
        assertEquals("打分成功", ShadowToast.getTextOfLatestToast());
        history.pause().resume();
        tap(history.get().findViewById(R.id.lv_attach_history), "当月互评:" + new SimpleDateFormat("yyyy-MM").format(new Date()));
        PingFenXiangQing_Activity details = next(PingFenXiangQing_Activity.class).get();
        waitFor(() -> "良好".equals(text(details, R.id.dengji7)));
        assertEquals("赵敏", text(details, R.id.name));
        assertEquals("服务质量", text(details, R.id.leixing_7));
        assertEquals("8", text(details, R.id.fenshu7));
        // the record's total: six items 优秀 (10) and 服务质量 良好 (8)
        assertEquals("68", text(details, R.id.zongfen));
    }

    @Test
    public void divisionAssessmentListsStations() throws Exception {
        Activity indicators = open(home(), "督查考核").get();
        tap(indicators.findViewById(R.id.lv_policylist), "监管所抽检督查");
        Chushi_ducha_Activity stations = next(Chushi_ducha_Activity.class).get();
        tap(stations.lv_currentListView, "历下监管所");
        chushi_tijiao_list_Activity submitted = next(chushi_tijiao_list_Activity.class).get();
        assertEquals("82", submitted.getIntent().getStringExtra("zb_id"));
        assertEquals("5", submitted.getIntent().getStringExtra("jgsid"));
    }

    @Test
    public void stationAssessmentListsStaff() throws Exception {
        Activity indicators = open(home(), "监管所督查").get();
        tap(indicators.findViewById(R.id.lv_policylist), "所长督查指标");
        JiuanGuanSuo_ducha_Activity staff = next(JiuanGuanSuo_ducha_Activity.class).get();
        tap(staff.lv_currentListView, "王五");
        chushi_tijiao_list_Activity submitted = next(chushi_tijiao_list_Activity.class).get();
        assertEquals("3", submitted.getIntent().getStringExtra("uid"));
    }

    @Test
    public void onlineQuizAndRankingOpenTheirPages() throws Exception {
        assertEquals("http://127.0.0.1:9008/WeChart/scoreactive/dati_index.aspx?userid=1",
                JobsLearningArchivesTest.other("在线测试").getIntent().getStringExtra("URL"));
        assertEquals("http://127.0.0.1:9008/WeChart/scoreactive/paiming.aspx",
                JobsLearningArchivesTest.other("排行榜").getIntent().getStringExtra("URL"));
    }

    @Test
    public void officeInspectionDeductsPoints() throws Exception {
        Activity items = open(home(), "考勤日志督查").get();
        tap(items.findViewById(R.id.lv_policylist), "上班迟到");
        XuanZhe_KeShi_RenYuanActitity staff = next(XuanZhe_KeShi_RenYuanActitity.class).get();
        ExpandableListView tree = staff.findViewById(R.id.diqulist);
        tap(tree, "市场监管科");
        tap(tree, "李四");
        DuChaShuJuTJActivity score = next(DuChaShuJuTJActivity.class).get();
        click(score.getWindow().getDecorView(), "提交数据");
        assertEquals("请填写数据", ShadowToast.getTextOfLatestToast());
        ((EditText) score.findViewById(R.id.ed_data1)).setText("2");
        ((EditText) score.findViewById(R.id.ed_beizhu)).setText("迟到十分钟");
        click(score.getWindow().getDecorView(), "提交数据");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是");
        ListView records = score.findViewById(R.id.lv_policylist);
        waitFor(() -> JobsDailySupervisionTest.rows(records, "扣分:").size() == 1);
        View record = records.getAdapter().getView(JobsDailySupervisionTest.rows(records, "扣分:").get(0), null, records);
        assertTrue(texts(record).containsAll(Arrays.asList("迟到十分钟", "2")));

        // the staff tree shows the person's deductions
        Activity again = open(home(), "考勤日志督查").get();
        tap(again.findViewById(R.id.lv_policylist), "上班迟到");
        ExpandableListView staffAgain = next(XuanZhe_KeShi_RenYuanActitity.class).get().findViewById(R.id.diqulist);
        tap(staffAgain, "市场监管科");
        assertTrue(texts(find(staffAgain, "李四")).contains("督查减分：2"));
    }

    private static ActivityController<zitijiao_list_Activity> submittedData() throws Exception {
        Activity indicators = open(home(), "绩效指标").get();
        tap(indicators.findViewById(R.id.lv_policylist), "食品抽检完成率");
        return next(zitijiao_list_Activity.class);
    }

    private static registerDataBaseSearch registry() throws Exception {
        Activity hub = open(home(), "数据查询").get();
        tap(hub.findViewById(R.id.gridView_taskmoni), "登记库查询");
        return next(registerDataBaseSearch.class).get();
    }

    /** The text the screen's view with the id shows. */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stand-in server's stored row whose field has the value. */
    static JsonObject row(String table, String field, String value) {
        for (JsonElement e : table(table)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        throw new AssertionError("no " + table + " row " + value);
    }

    /**
     * Taps the word the root shows, as {@link JobsAccountNoticesContactsTest#tap(View, String)} does: fails if none is
     * shown or nothing around it takes a tap.
     */
    static void click(View root, String text) throws Exception {
        JobsAccountNoticesContactsTest.tap(root, text);
    }

    /** Waits for the row or tile that shows the text and taps it. */
    static void tap(AdapterView<?> list, String text) throws Exception {
        View row = find(list, text);
        list.performItemClick(row, list.getPositionForView(row), list.getItemIdAtPosition(list.getPositionForView(row)));
    }
}
