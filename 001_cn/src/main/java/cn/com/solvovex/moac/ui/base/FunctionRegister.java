/*
 * Builds a registry of clickable functions for the current app flavor and routes a tapped Function
 * record to the handler registered for its id. A static initializer picks one register method from
 * Flavor.current(), and that method fills one shared static map with FunctionTemp subclasses whose
 * onClick opens a screen, mostly through the private start helpers near the end. getAllFunction
 * returns the registered templates that pass checkLimit for the current user. handleClick finds a
 * template by the record's function id, passes it the record through read, then runs its onClick.
 * Because the map is static, every FunctionRegister instance sees the same entries.
 */
package cn.com.solvovex.moac.ui.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.com.solvovex.moac.MvpApp;
import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.Flavor;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.network.ApiEndPoint;
import cn.com.solvovex.moac.di.FunAble;
import cn.com.solvovex.moac.ui.attendance.AttendanceActivity;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealActivity;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryActivity;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsActivity;
import cn.com.solvovex.moac.ui.dialog.DialogActivity;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListActivity;
import cn.com.solvovex.moac.ui.document.DocumentActivity;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsByPersonalActivity;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationActivity;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationActivity;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryActivity;
import cn.com.solvovex.moac.ui.meeting.MeetingActivity;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomActivity;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveActivity;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoActivity;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesActivity;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveActivity;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyActivity;
import cn.com.solvovex.moac.ui.mine.stamp.StampActivity;
import cn.com.solvovex.moac.ui.mine.travels.TravelsActivity;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarActivity;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryActivity;
import cn.com.solvovex.moac.ui.monitor.MonitorActivity;
import cn.com.solvovex.moac.ui.notebook.NoteBookActivity;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocActivity;
import cn.com.solvovex.moac.ui.project.ProjectActivity;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewActivity;
import cn.com.solvovex.moac.ui.schedule.ScheduleTemporaryActivity;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutActivity;
import cn.com.solvovex.moac.ui.task.TaskActivity;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListActivity;
import cn.com.solvovex.moac.ui.todo.ToDoActivity;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListActivity;
import cn.com.solvovex.moac.ui.travel.TravelActivity;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanActivity;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailActivity;
import cn.com.solvovex.moac.ui.workflowunitive.WorkFlowUnitiveActivity;
import cn.com.solvovex.weex_support.WeexActivity;

import java.util.HashMap;

//按当前版本注册所有可用功能，并按功能id分发点击
public class FunctionRegister {

    /**
     * Registry keyed by function id, filled once during class initialization and only read
     * afterwards by getAllFunction and handleClick. It holds one template object per id, so the
     * same FunctionTemp instance is reused for every click on that function.
     */
    private static final HashMap<String, FunctionTemp> allFunction = new HashMap<>();

    static {
        // Only one flavor's set is registered per process, so ids from another flavor are never
        // found in the map and handleClick returns false for them.
        switch (Flavor.current()) {
            case gaoxin:    //高新版
                registerForGaoxin();
                break;
            case dongying:    //东营版
                registerForDongying();
                break;
            case changxing:    //长兴版
                registerForChangxing();
                break;
            // Any other flavor registers nothing. The map stays empty, getAllFunction returns an
            // empty map and every handleClick call returns false.
            default:

                break;

        }
    }

    /**
     * Registers the gaoxin set. Each entry is an anonymous FunctionTemp built from a display name,
     * a function id and an icon resource, with onClick overridden to choose how the screen is
     * opened. Ids are unique within this method; a repeated id would silently replace the earlier
     * entry in registerFunction.
     */
    private static void registerForGaoxin() {
        // The handler ignores the template itself and opens the to-do list with fixed extras
        // through startTodoListActivity.
        registerFunction(new FunctionTemp("待办", "3701F01001", R.mipmap.icon_to_do) {

            @Override
            public void onClick(View view) {
                startTodoListActivity(view.getContext());
            }
        });
        // Opens the target screen with a bare intent, so no title or function data reaches it; the
        // same pattern is used for the other direct-intent entries below.
        registerFunction(new FunctionTemp("日志", "3701F01002", R.mipmap.icon_journal) {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ScheduleTemporaryActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("资料库", "3701F01003", R.mipmap.icon_zlk) {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), DocumentActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("监控", "3701F01004", R.mipmap.ic_jk) {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MonitorActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("市场监管", "3701F01005", R.mipmap.ic_scjg) {

            @Override
            public void onClick(View view) {
                // Opens its screen through DialogActivity.start instead of an intent built here.
                // Under gaoxin this id is the one checkLimit restricts by the user's unit.
                DialogActivity.start(view.getContext());
            }
        });
        registerFunction(new FunctionTemp("项目", "3701F01006", R.mipmap.ic_xm) {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ProjectActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("公文", "3701F01007", R.mipmap.ic_gw) {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), OfficialDocActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("考勤打卡", "3701F02001", R.mipmap.icon_finger_print) {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), AttendanceActivity.class);
                view.getContext().startActivity(intent);
            }
        });

        // Workflow-style entries pass the template itself, so startWorkflow can read its
        // parcelable form; the same one-line handler repeats for most application-type ids below.
        registerFunction(new FunctionTemp("请假", "3701F02003", R.mipmap.icon_qj_cx) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        // Registered with an empty display name. Any name shown for it must come from elsewhere,
        // because the helpers read getName from this template.
        registerFunction(new FunctionTemp("", "3701F02004", R.mipmap.icon_business_trip) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("请示", "3701F02005", R.mipmap.icon_request) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("外出申请", "3701F02006", R.mipmap.icon_egress) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("通用审批", "3701F02007", R.mipmap.icon_approval) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("工作汇报", "3701F02008", R.mipmap.icon_gzhb) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("通用协作", "3701F02009", R.mipmap.icon_tyxz) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });

        // The three night-meal entries reuse the same icon as the entry above; only their ids and
        // names tell them apart in the map.
        registerFunction(new FunctionTemp("夜餐补贴申请", "3701F02100", R.mipmap.icon_tyxz) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("夜餐补贴申请代录", "3701F02101", R.mipmap.icon_tyxz) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("夜餐补贴拨付", "3701F02102", R.mipmap.icon_tyxz) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });

        registerFunction(new FunctionTemp("交办工作", "3701F02010", R.mipmap.icon_jbgz) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("普通报销", "3701F02011", R.mipmap.icon_ptbx) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("销假申请", "3701F02012", R.mipmap.icon_xjsq) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("调整年休假计划申请", "3701F02013", R.mipmap.icon_tznxjjhsq) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        // Opens a Weex page instead of a native screen; the script path is appended to
        // ApiEndPoint.BASE_URL, so the page follows whichever server base URL the build uses.
        registerFunction(new FunctionTemp("", "3701F02014", R.mipmap.ic_bfsc) {

            @Override
            public void onClick(View view) {
                String url = ApiEndPoint.BASE_URL + "/weex/dist/asisstFamily.js";
                startWxActivity(view, this, url);
            }
        });
        registerFunction(new FunctionTemp("", "3701F03001", R.mipmap.icon_apply_use_seal) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3701F03002", R.mipmap.icon_apply_car_use) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3701F03003", R.mipmap.icon_draw_stuff) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3701F03004", R.mipmap.icon_meeting_room) {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MeetingRoomActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("", "3701F03005", R.mipmap.icon_hyap) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3701F03006", R.mipmap.icon_xmdj) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        // From here the entries go through startWorkFlowPreActivity, which sends both a title and
        // the template's parcelable, so the target screen receives the function data along with
        // its own class.
        registerFunction(new FunctionTemp("", "3701F04001", R.mipmap.icon_qj_cx) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, NormalLeaveActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F04002", R.mipmap.icon_year_leave) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, AnnualLeaveActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F04003", R.mipmap.icon_btrip) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, TravelsActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F04004", R.mipmap.icon_reimburse) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, ExpensesActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F04005", R.mipmap.icon_apply_car_use) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, UseCarActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F04006", R.mipmap.icon_apply_use_seal) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, StampActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F04007", R.mipmap.icon_draw_stuff) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, OfficialApplyActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F05001", R.mipmap.icon_base) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, BaseInfoActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F05002", R.mipmap.ic_gw) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, OfficialDocActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F05003", R.mipmap.ic_hyssq) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, MeetingActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F05004", R.mipmap.icon_base) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, TaskActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F05005", R.mipmap.ic_xm) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, ProjectActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F05006", R.mipmap.icon_zlk) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, DocumentActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3701F05007", R.mipmap.icon_flow) {

            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, WFQueryActivity.class);
            }
        });
        // A second id that opens the same monitor screen as the earlier monitor entry, each with
        // its own icon; both ids stay in the map independently.
        registerFunction(new FunctionTemp("", "3701F05008", R.mipmap.icon_jk) {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MonitorActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Registers the changxing set. Unlike the other two flavors, most entries here use
     * startNormalActivity, which passes the display name as the screen title.
     */
    private static void registerForChangxing() {
        registerFunction(new FunctionTemp("待办", "3305F0001", R.mipmap.icon_db_cx) {
            @Override
            public void onClick(View view) {
                // startNormalActivity sends only the title extra, so the to-do screen gets no
                // function parcelable from this path.
                startNormalActivity(view, this, ToDoActivity.class);
            }
        });
        registerFunction(new FunctionTemp("考勤", "3305F0002", R.mipmap.icon_finger_print) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, SignInAndOutActivity.class);
            }
        });
        registerFunction(new FunctionTemp("日记本", "3305F0003", R.mipmap.icon_note_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, NoteBookActivity.class);
            }
        });

        registerFunction(new FunctionTemp("周计划", "3305F0004", R.mipmap.icon_weekly_plan_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, PersonalWeeklyPlanActivity.class);
            }
        });

        registerFunction(new FunctionTemp("员工周计划", "3305F0006", R.mipmap.icon_emp_weely_plan_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, EmployeeWeeklyPlanActivity.class);
            }
        });

        registerFunction(new FunctionTemp("请假", "3305F0007", R.mipmap.icon_qj_cx) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("补假", "3305F0008", R.mipmap.icon_bj_cx) {

            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        // Builds its intent inline so the target gets the function parcelable but, unlike
        // startWorkFlowPreActivity, no title extra.
        registerFunction(new FunctionTemp("续假", "3305F0009", R.mipmap.icon_xj_cx) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ProlongVacationActivity.class);
                intent.putExtra("function", this.getParcelable());
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("请假汇总", "3305F0010", R.mipmap.icon_qjhz_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, LeaveSummaryActivity.class);
            }
        });
        registerFunction(new FunctionTemp("考勤结果汇总", "3305F0011", R.mipmap.icon_kqjghz_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, AttendanceSummaryActivity.class);
            }
        });
        registerFunction(new FunctionTemp("差旅报销", "3305F0012", R.mipmap.icon_clbx_cx) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), TravelActivity.class);
                intent.putExtra("function", this.getParcelable());
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("夜餐补贴申请", "3305F0013", R.mipmap.icon_ycbtsq_cx) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("代录夜餐补贴申请", "3305F0014", R.mipmap.icon_dlycbtsq_cx) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("夜餐补贴列表", "3305F0016", R.mipmap.icon_ycbtlb_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, DinnerAllowanceListActivity.class);
            }
        });
        registerFunction(new FunctionTemp("工资查看", "3305F0017", R.mipmap.icon_gzck_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, SalaryReviewActivity.class);
            }
        });
        registerFunction(new FunctionTemp("用车申请", "3305F0018", R.mipmap.icon_ycsq_cx) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("车辆信息", "3305F0019", R.mipmap.icon_clxx_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, AvailableCarsActivity.class);
            }
        });
        registerFunction(new FunctionTemp("销假", "3305F0020", R.mipmap.icon_xjq_cx) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), RevokeVacationActivity.class);
                intent.putExtra("function", this.getParcelable());
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("我的请假详情", "3305F0021", R.mipmap.icon_wdqjxq_cx) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, LeaveDetailsByPersonalActivity.class);
            }
        });
        // The id order in this method does not matter, because entries are stored by id in a
        // HashMap and the map keeps no insertion order.
        registerFunction(new FunctionTemp("任务", "3305F0005", R.mipmap.icon_changxing_task) {
            @Override
            public void onClick(View view) {
                startNormalActivity(view, this, TaskListActivity.class);
            }
        });

        // Goes through startWorkFlowPreActivity so the appeal screen receives both the title and
        // the function parcelable.
        registerFunction(new FunctionTemp("考勤申诉", "3305F0015", R.mipmap.icon_clock_appeal) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, AttendanceAppealActivity.class);
            }
        });
        registerFunction(new FunctionTemp("需求提报", "3305F0022", R.mipmap.icon_xqtb) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
    }

    /**
     * Registers the dongying set, which follows the gaoxin layout entry for entry with a different
     * id prefix and one extra entry. Its market-supervision id differs from the one checkLimit
     * tests, so that entry is shown to every user under this flavor.
     */
    private static void registerForDongying() {
        registerFunction(new FunctionTemp("待办", "3705F01001", R.mipmap.icon_to_do) {
            @Override
            public void onClick(View view) {
                startTodoListActivity(view.getContext());
            }
        });
        registerFunction(new FunctionTemp("日志", "3705F01002", R.mipmap.icon_journal) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ScheduleTemporaryActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("资料库", "3705F01003", R.mipmap.icon_zlk) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), DocumentActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("监控", "3705F01004", R.mipmap.ic_jk) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MonitorActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("市场监管", "3705F01005", R.mipmap.ic_scjg) {
            @Override
            public void onClick(View view) {
                DialogActivity.start(view.getContext());
            }
        });
        registerFunction(new FunctionTemp("项目", "3705F01006", R.mipmap.ic_xm) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), ProjectActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("公文", "3705F01007", R.mipmap.ic_gw) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), OfficialDocActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("考勤打卡", "3705F02001", R.mipmap.icon_finger_print) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), AttendanceActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("请假", "3705F02003", R.mipmap.icon_qj_cx) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3705F02004", R.mipmap.icon_business_trip) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("请示", "3705F02005", R.mipmap.icon_request) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("外出申请", "3705F02006", R.mipmap.icon_egress) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("通用审批", "3705F02007", R.mipmap.icon_approval) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("工作汇报", "3705F02008", R.mipmap.icon_gzhb) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("通用协作", "3705F02009", R.mipmap.icon_tyxz) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("夜餐补贴申请", "3705F02100", R.mipmap.icon_tyxz) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("夜餐补贴申请代录", "3705F02101", R.mipmap.icon_tyxz) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("夜餐补贴拨付", "3705F02102", R.mipmap.icon_tyxz) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("交办工作", "3705F02010", R.mipmap.icon_jbgz) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("普通报销", "3705F02011", R.mipmap.icon_ptbx) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("销假申请", "3705F02012", R.mipmap.icon_xjsq) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("调整年休假计划申请", "3705F02013", R.mipmap.icon_tznxjjhsq) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3705F02014", R.mipmap.ic_bfsc) {
            @Override
            public void onClick(View view) {
                String url = ApiEndPoint.BASE_URL + "/weex/dist/asisstFamily.js";
                startWxActivity(view, this, url);
            }
        });
        registerFunction(new FunctionTemp("", "3705F03001", R.mipmap.icon_apply_use_seal) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3705F03002", R.mipmap.icon_apply_car_use) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3705F03003", R.mipmap.icon_draw_stuff) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3705F03004", R.mipmap.icon_meeting_room) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MeetingRoomActivity.class);
                view.getContext().startActivity(intent);
            }
        });
        registerFunction(new FunctionTemp("", "3705F03005", R.mipmap.icon_hyap) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3705F03006", R.mipmap.icon_xmdj) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        // Present only in this flavor; it uses the generic workflow launcher like its neighbors.
        registerFunction(new FunctionTemp("网络电话服务申请", "3705F03007", R.mipmap.icon_wldhsq) {
            @Override
            public void onClick(View view) {
                startWorkflow(view.getContext(), this);
            }
        });
        registerFunction(new FunctionTemp("", "3705F04001", R.mipmap.icon_qj_cx) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, NormalLeaveActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F04002", R.mipmap.icon_year_leave) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, AnnualLeaveActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F04003", R.mipmap.icon_btrip) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, TravelsActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F04004", R.mipmap.icon_reimburse) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, ExpensesActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F04005", R.mipmap.icon_apply_car_use) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, UseCarActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F04006", R.mipmap.icon_apply_use_seal) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, StampActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F04007", R.mipmap.icon_draw_stuff) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, OfficialApplyActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F05001", R.mipmap.icon_base) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, BaseInfoActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F05002", R.mipmap.ic_gw) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, OfficialDocActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F05003", R.mipmap.ic_hyssq) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, MeetingActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F05004", R.mipmap.icon_base) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, TaskActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F05005", R.mipmap.ic_xm) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, ProjectActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F05006", R.mipmap.icon_zlk) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, DocumentActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F05007", R.mipmap.icon_flow) {
            @Override
            public void onClick(View view) {
                startWorkFlowPreActivity(view, this, WFQueryActivity.class);
            }
        });
        registerFunction(new FunctionTemp("", "3705F05008", R.mipmap.icon_jk) {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), MonitorActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }

    /**
     * Every workflow entry goes through here. It forwards the template's parcelable and an empty
     * string to WorkFlowUnitiveActivity.startForOpenWorkflow, so the workflow screen learns which
     * function was tapped only from that parcelable.
     */
    private static void startWorkflow(Context context, FunctionTemp function) {
        WorkFlowUnitiveActivity.startForOpenWorkflow(context, function.getParcelable(), "");
    }

    /**
     * 打开该功能的工作详情页
     */
    private static void startFunctionWorkFlow(Context context, FunctionTemp function, boolean emptyFormShow) {
        context.startActivity(WorkDetailActivity.getStartIntent(context, function.getParcelable(), emptyFormShow));
    }

    /**
     * Opens WeexActivity for a script URL. It takes the FunAble interface rather than FunctionTemp
     * because it needs only the name.
     */
    private static void startWxActivity(View view, FunAble function, String url) {
        Intent intent = new Intent(view.getContext(), WeexActivity.class);
        // The name is passed under the key "pageName"; for the two entries registered with an
        // empty name this extra is whatever getName returns at click time.
        intent.putExtra("pageName", function.getName());

        // The script location travels as the intent's data URI rather than as an extra, so the
        // Weex screen must read it from getData.
        intent.setData(Uri.parse(url));
        view.getContext().startActivity(intent);
    }

    /**
     * Starts the given activity class with only a "title" extra taken from the function's name,
     * for screens that need no function data.
     */
    private static void startNormalActivity(View view, FunAble function, Class clazz) {
        Intent intent = new Intent(view.getContext(), clazz);
        intent.putExtra("title", function.getName());
        view.getContext().startActivity(intent);
    }

    /**
     * Starts the given class with both a "title" extra and the function's parcelable under
     * "function". Screens opened here can use the function data, unlike those opened by
     * startNormalActivity.
     */
    private static void startWorkFlowPreActivity(View view, FunctionTemp function, Class clazz) {
        Intent intent = new Intent(view.getContext(), clazz);
        intent.putExtra("title", function.getName());
        intent.putExtra("function", function.getParcelable());
        view.getContext().startActivity(intent);
    }

    /**
     * Opens the to-do list without any template data: "pdid" is fixed to "_all" and "appid" is
     * read from a string resource, so every flavor that uses this helper sends identical extras.
     */
    private static void startTodoListActivity(Context context) {
        Intent intent = new Intent(context, ToDoListActivity.class);
        intent.putExtra("pdid", "_all");
        // Reading the id through the Context resolves the string resource at click time rather
        // than hard-coding it here.
        intent.putExtra("appid", context.getString(R.string.TO_DO_APP_ID));
        context.startActivity(intent);
    }

    /**
     * Stores the template under its own function id. A later call with the same id overwrites the
     * earlier template without warning.
     */
    private static void registerFunction(FunctionTemp functionTemp) {
        allFunction.put(functionTemp.getFunId(), functionTemp);
    }

    //功能3701F01005只对单位3701GXGWH12的用户开放
    private static boolean checkLimit(FunctionTemp functionTemp) {
        // Short-circuit OR: any id other than the restricted one returns true at once. For the
        // restricted id, the user must exist and the unit code must match. Calling equals on the
        // literal keeps a null unit code from throwing. Example: id "3701F02003" gives true from
        // the first operand alone; "3701F01005" with no logged-in user gives false.
        return !functionTemp.getFunId().equals("3701F01005")
                || (MvpApp.instance.getCurrentUser() != null && "3701GXGWH12".equals(MvpApp.instance.getCurrentUser().getDwbh()));
    }

    /**
     * Instance method over the static registry. It evaluates checkLimit at call time, so the
     * result depends on who is logged in when it is called.
     */
    public HashMap<String, FunctionTemp> getAllFunction() {
        // A new map is built on each call, so callers can change it without affecting the
        // registry. The FunctionTemp objects inside are the same shared instances, not copies.
        HashMap<String, FunctionTemp> result = new HashMap<>();
        for (FunctionTemp functionTemp : allFunction.values()) {
            // Only the restricted id can be dropped here; under gaoxin the result has one entry
            // fewer than the registry when the user's unit does not match.
            if (checkLimit(functionTemp)) {
                result.put(functionTemp.getFunId(), functionTemp);
            }
        }
        return result;
    }

    /**
     * Returns true when a registered, permitted template handled the click and false otherwise, so
     * the caller can fall back to its own handling for unknown ids.
     */
    public boolean handleClick(Function function, View view) {
        // Lookup uses the record's getFnid; an id registered by another flavor, or not registered
        // at all, yields null.
        FunctionTemp functionTemp = allFunction.get(function.getFnid());
        // The limit is checked again here, so even a restricted record obtained outside
        // getAllFunction cannot open its screen for the wrong user.
        if (functionTemp != null && checkLimit(functionTemp)) {
            // read receives the record before onClick runs, so whatever it stores on the shared
            // template is in place when the handler calls getName or getParcelable. Because
            // templates are shared, each click overwrites the previous click's data.
            functionTemp.read(function);
            functionTemp.onClick(view);
            // true means only that a handler was found and run; any later failure inside the
            // started activity is not reported here.
            return true;
        }
        // Reached for unregistered ids and for the restricted id when the user is missing or in
        // another unit; in both cases nothing is started.
        return false;
    }

}
