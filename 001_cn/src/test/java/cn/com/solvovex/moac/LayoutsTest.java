package cn.com.solvovex.moac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/**
 * Inflates every layout of src/main/res with the app theme, then checks the views the code looks
 * up in it: each ButterKnife _ViewBinding runs against the layout its target inflates, and each
 * findViewById cast or @BindView field without a binding in the tree finds its id with its type.
 * The Application in the manifest is the SDK's wrapper, so a plain one hosts these checks.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsTest {

    /** Binding class (below cn.com.solvovex.moac), the layout its target inflates and, for an abstract target, a concrete one. */
    private static final String[] BINDINGS = {
            "im.ui.activity.ContactActivity_ViewBinding activity_contact",
            "im.ui.activity.groupfile.GroupFileActivity_ViewBinding activity_group_file",
            "im.ui.externalsharing.ExternalSharingActivity_ViewBinding activity_external_sharing",
            "im.ui.moment.MomentFragment_ViewBinding fragment_moment",
            "im.ui.sharecontact.ShareContactActivity_ViewBinding activity_share_contact",
            "ui.assist.AddAssistHisActivity_ViewBinding activity_add_assist_his",
            "ui.attendance.AttendanceActivity_ViewBinding activity_attendance",
            "ui.attendance.appeal.AttendanceAppealActivity_ViewBinding activity_attendance_appeal",
            "ui.attendance.appeal.AttendanceAppealAdapter$VH_ViewBinding item_attendance_appeal",
            "ui.attendance.summary.AttendanceSummaryActivity_ViewBinding activity_attendance_summary",
            "ui.attendance.summary.AttendanceSummaryAdapter$VH_ViewBinding item_attendance_summary",
            "ui.contact.addmember.AddMemberAdapter$ViewHolder_ViewBinding item_add_member",
            "ui.contact.addmember.CandidateAdapter$ViewHolder_ViewBinding item_candidate",
            "ui.contact.allcontact.AllContactFragment_ViewBinding fragment_all_contact",
            "ui.contact.collect.CollectFragment_ViewBinding fragment_collect",
            "ui.contact.createroom.CreateRoomActivity_ViewBinding activity_create_room",
            "ui.contact.dapartment.DepartmentFragment_ViewBinding fragment_department",
            "ui.contact.dapartment.activity.DepartmentContactListActivity_ViewBinding activity_department_contact",
            "ui.copyto.CopyToActivity_ViewBinding activity_copy_to",
            "ui.customviews.ElasticLayout$SimpleFooter_ViewBinding layout_footer",
            "ui.customviews.ElasticLayout$SimpleHeader_ViewBinding layout_header",
            "ui.deptask.detail.fragment.ChatLikeAdapter$VH_ViewBinding item_dep_task_detail_chatlike",
            "ui.deptask.detail.fragment.ChatLikeBaseFragment_ViewBinding fragment_dep_task_log_tab",
            "ui.deptask.detail.fragment.ChatLikeExtraAdapter$VH_ViewBinding item_chat_like_extra",
            "ui.deptask.detail.fragment.alllog.AllLogAdapter$VH_ViewBinding item_dep_task_detail_all_log",
            "ui.deptask.detail.fragment.member.MemberAdapter$VH_ViewBinding item_dep_task_member",
            "ui.deptask.detail.fragment.member.MemberFragment_ViewBinding fragment_dep_task_member_tab",
            "ui.deptask.detail.fragment.otherinfo.OtherInfoFragment$VH_ViewBinding item_dep_detail_other_info",
            "ui.deptask.detail.fragment.otherinfo.OtherInfoFragment_ViewBinding fragment_dep_task_detail_tab_other",
            "ui.deptask.extras.DepTaskExtrasActivity_ViewBinding activity_dep_child_tasks",
            "ui.deptask.extras.ExtraFileAdapter$VH_ViewBinding item_dep_task_extras",
            "ui.deptask.list.DepTaskListActivity_ViewBinding activity_dep_task_list",
            "ui.deptask.list.TaskListAdapter$VH_ViewBinding item_dep_task_lis",
            "ui.deptask.list.TaskListFragment_ViewBinding fragment_dep_task_list",
            "ui.dinnerallowancelist.DinnerAllowanceListActivity_ViewBinding activity_dinner_allowance",
            "ui.forgotpassword.ForgotPasswordActivity_ViewBinding activity_forgot_password",
            "ui.forgotpassword.choseway.ChoseWayFragment_ViewBinding fragment_chose_way",
            "ui.forgotpassword.enteraccount.EnterAccountFragment_ViewBinding fragment_enter_account",
            "ui.forgotpassword.resetpassword.ResetPasswordFragment_ViewBinding fragment_reset_password",
            "ui.group.GroupFragment_ViewBinding fragment_group",
            "ui.group.operation.search.SearchGroupActivity_ViewBinding activity_search_group",
            "ui.home.HomeFragment_ViewBinding fragment_home",
            "ui.home.modules.commonfunction.CommonFuncVH_ViewBinding item_module_common_function",
            "ui.home.modules.notice.NoticeAdapter$VH_ViewBinding item_home_notice_content",
            "ui.home.modules.notice.NoticeVH_ViewBinding item_home_notice",
            "ui.journal.look.myjournallist.MyJournalListAdapter$ViewHolder_ViewBinding item_my_journal",
            "ui.journal.look.myjournallist.MyJournalListFragment_ViewBinding fragment_my_journal_list",
            "ui.journal.look.sendmejournallist.SendMeJournalListFragment_ViewBinding fragment_send_me_journal_list",
            "ui.journal.write.WriteJournalAdapter$ViewHolder_ViewBinding item_write_journal",
            "ui.journal.write.WriteJournalFragment_ViewBinding fragment_write_journal",
            "ui.leave.details.LeaveDetailsAdapter$VH_ViewBinding item_leave_detail",
            "ui.leave.details.LeaveDetailsByEmpnoActivity_ViewBinding activity_leave_details_by_empno",
            "ui.leave.details.LeaveDetailsByPersonalActivity_ViewBinding activity_leave_details_by_personal",
            "ui.leave.summary.LeaveSummaryActivity_ViewBinding activity_leave_summary",
            "ui.leave.summary.LeaveSummaryAdapter$VH_ViewBinding item_leave_summary",
            "ui.main.MainActivity_ViewBinding activity_main",
            "ui.meeting.meetingdetail.fragment.MeetingDetailInfoFragment_ViewBinding fragment_meetingdetail_info",
            "ui.meeting.meetingroom.MeetingRoomActivity_ViewBinding activity_meeting_room",
            "ui.meeting.meetingroom.MeetingRoomAdapter$ViewHolder_ViewBinding item_meeting_room",
            "ui.message.MessageAdapter$MessageViewHolder_ViewBinding item_rv_msg",
            "ui.message.MessageFragment_ViewBinding fragment_message",
            "ui.mine.debug_model.SwitchUserActivity_ViewBinding activity_switch_user",
            "ui.mine.edit.ModifyPasswordActivity_ViewBinding activity_modify_password",
            "ui.mine.edit.modifyinfo.MaintainInfoActivity_ViewBinding activity_maintain_info",
            "ui.mine.web.JspParamActivity_ViewBinding activity_jsp_param",
            "ui.moments.MomentsFragment_ViewBinding fragment_moments",
            "ui.monitor.MonitorActivity_ViewBinding activity_monitor",
            "ui.monitor.MonitorAdapter$ViewHolder_ViewBinding item_monitor",
            "ui.monitor.fragment.MonitorOtherFragment_ViewBinding fragment_monitor_other",
            "ui.monitor.fragment.MonitorRatioFragment_ViewBinding fragment_monitor_ratio",
            "ui.news.NewsFragment_ViewBinding fragment_news",
            "ui.notebook.NoteBookActivity_ViewBinding activity_note_list",
            "ui.notebook.NoteDetailActivity_ViewBinding activity_note_detail",
            "ui.notebook.NoteListAdapter$VH_ViewBinding item_note_list",
            "ui.notice.NoticeActivity_ViewBinding activity_notice",
            "ui.notice.NoticeAdapter$ViewHolder_ViewBinding item_notice",
            "ui.notice.noticecontent.NoticeContentActivity_ViewBinding activity_notice_content",
            "ui.office.OfficeFragment_ViewBinding fragment_office",
            "ui.office.OfficeItemAdapter$ViewHolder_ViewBinding item_office",
            "ui.officialdoc.OfficialDocActivity_ViewBinding activity_official_doc",
            "ui.officialdoc.officialdocdetail.OfficialDocDetailActivity_ViewBinding activity_official_doc_detail",
            "ui.officialdoc.officialdocdetail.OfficialDocFileFragment_ViewBinding fragment_officialdoc_file",
            "ui.officialdoc.officialdocdetail.OfficialDocInfoFragment_ViewBinding fragment_official_doc_info",
            "ui.project.projectdetail.fragment.ProjectDetailClFragment_ViewBinding fragment_projectdetail_cl",
            "ui.project.projectdetail.fragment.ProjectDetailInfoFragment_ViewBinding fragment_projectdetail_info",
            "ui.project.projectdetail.fragment.ProjectDetailInfoInvestorsAdapter$VH_ViewBinding item_add_member",
            "ui.project.projectdetail.fragment.ProjectDetailJzFragment_ViewBinding fragment_projectdetail_jz",
            "ui.project.projectdetail.fragment.ProjectDetailSdhFragment_ViewBinding fragment_projectdetail_sdh",
            "ui.project.projectdetail.fragment.ProjectDetailXmFragment_ViewBinding fragment_projectdetail_xm",
            "ui.project.projectdetail.fragment.ProjectDetailZdxmjdFragment_ViewBinding fragment_projectdetail_zdxmjd",
            "ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogActivity_ViewBinding activity_projectdetail_jzlog",
            "ui.project.projectdetail.fujian.ProjectDetailJzFjActivity_ViewBinding activity_projectdetail_jzfj",
            "ui.quickentry.FnAdapter$VH_ViewBinding item_quick_entry",
            "ui.quickentry.QuickEntryDialog_ViewBinding dialog_quick_entry",
            "ui.salaryreview.SalaryDetailAdapter$VH_ViewBinding item_salary_detail",
            "ui.salaryreview.SalaryDetailDialog_ViewBinding fragment_salary_detail",
            "ui.salaryreview.SalaryListAdapter$VH_ViewBinding item_salary_list",
            "ui.salaryreview.SalaryReviewActivity_ViewBinding activity_salary_review",
            "ui.schedule.check.ScheduleFragment_ViewBinding fragment_schedule",
            "ui.schedule.editbase.EditBaseActivity_ViewBinding activity_edit_schedule ui.schedule.add.AddScheduleActivity",
            "ui.schedule.editbase.FileExtraAdapter$VH_ViewBinding item_schedule_file_extra",
            "ui.schedule.editbase.ImageExtraAdapter$VH_ViewBinding item_schedule_image_extra",
            "ui.signinandout.SignInAndOutActivity_ViewBinding activity_sign_in_out",
            "ui.task.TaskAdapter$ViewHolder_ViewBinding item_task",
            "ui.task.TaskFragment_ViewBinding fragment_task",
            "ui.task.changxing.choosepeople.ChoosePeopleActivity_ViewBinding activity_choose_people",
            "ui.task.changxing.choosepeople.ChoosePeopleAdapter$VH_ViewBinding item_choose_people",
            "ui.task.changxing.create.CreateTaskActivity_ViewBinding activity_create_task",
            "ui.task.changxing.list.TaskListActivity_ViewBinding activity_task_list",
            "ui.task.changxing.list.TaskListAdapter$VH_ViewBinding item_task_list",
            "ui.task.changxing.viewreply.ViewTaskReplyActivity_ViewBinding activity_task_reply",
            "ui.task.changxing.viewreply.ViewTaskReplyAdapter$VH_ViewBinding item_task_reply",
            "ui.task.taskdetail.SubTaskAdapter$ViewHolder_ViewBinding item_sub_task",
            "ui.task.taskdetail.TaskDetailActivity_ViewBinding activity_task_detail",
            "ui.task.taskdetail.TaskLogAdapter$ViewHolderFile_ViewBinding item_log_file",
            "ui.task.taskdetail.TaskLogAdapter$ViewHolder_ViewBinding item_log",
            "ui.weeklyplan.employee.EmployeeWeeklyPlanActivity_ViewBinding activity_employee_weekly_plan",
            "ui.weeklyplan.employee.EmployeeWeeklyPlanAdapter$VH_ViewBinding item_weekly_plan",
            "ui.work.WorkActivity_ViewBinding activity_work",
            "ui.work.WorkFragment_ViewBinding fragment_work",
            "ui.workflow.workdetail.WorkFlowFastActivity_ViewBinding activity_work_flow_fast",
            "ui.workflowunitive.WorkFlowUnitiveFragment_ViewBinding fragment_work_flow",
    };

    /** Layout, id and the view type the code casts it to, for lookups no binding class makes. */
    private static final String[] LOOKUPS = {
            "activity_baidu baidu_list_view android.support.v7.widget.RecyclerView",
            "activity_baidu baidu_map com.baidu.mapapi.map.MapView",
            "activity_baidu baidu_map_wrapper android.widget.FrameLayout",
            "activity_baidu baidu_search android.support.v7.widget.SearchView",
            "activity_baidu ll_list_wrapper android.widget.LinearLayout",
            "activity_baidu ll_location_wrapper android.widget.LinearLayout",
            "activity_baidu rl_navigation android.widget.RelativeLayout",
            "activity_baidu tv_location_address android.widget.TextView",
            "activity_baidu tv_location_name android.widget.TextView",
            "activity_baidu tv_target_name android.widget.TextView",
            "calendar_item btn_calendar_item android.widget.ImageView",
            "calendar_item fl_calendar_item android.widget.FrameLayout",
            "calendar_item iv_extras android.widget.ImageView",
            "calendar_item ll_content android.widget.LinearLayout",
            "calendar_item tv_calendar_item android.widget.TextView",
            "calendar_item tv_calendar_title android.widget.TextView",
            "calendar_item tv_schedule_delete android.widget.LinearLayout",
            "department_contact_item iv_contact_call android.widget.ImageView",
            "department_contact_item iv_contact_msg android.widget.ImageView",
            "department_contact_item tv_contact_name android.widget.TextView",
            "dialog_navi_type tv_navi_amap android.widget.TextView",
            "dialog_navi_type tv_navi_baidu android.widget.TextView",
            "dialog_navi_type tv_search_route android.widget.TextView",
            "fragment_meetingdetail_file rv_list android.support.v7.widget.RecyclerView",
            "fragment_meetingdetail_person rv_list android.support.v7.widget.RecyclerView",
            "item_add_member iv_choice android.widget.ImageView",
            "item_add_member tv_member_name android.widget.TextView",
            "item_add_member tv_member_nsjgmc android.widget.TextView",
            "item_add_member tv_member_orgn android.widget.TextView",
            "item_add_member tv_tzed android.widget.TextView",
            "item_add_member tv_tzf android.widget.TextView",
            "item_add_member tv_tzfxz android.widget.TextView",
            "item_add_member tv_tzfxzxq android.widget.TextView",
            "item_add_member tv_tzzb android.widget.TextView",
            "item_add_member tv_zjxz android.widget.TextView",
            "item_attendance_appeal tag_clock_in_am android.widget.TextView",
            "item_attendance_appeal tag_clock_in_pm android.widget.TextView",
            "item_attendance_appeal tag_clock_out_am android.widget.TextView",
            "item_attendance_appeal tag_clock_out_pm android.widget.TextView",
            "item_attendance_appeal tv_appeal android.widget.TextView",
            "item_attendance_appeal tv_clock_in_am android.widget.TextView",
            "item_attendance_appeal tv_clock_in_pm android.widget.TextView",
            "item_attendance_appeal tv_clock_out_am android.widget.TextView",
            "item_attendance_appeal tv_clock_out_pm android.widget.TextView",
            "item_attendance_appeal tv_date android.widget.TextView",
            "item_attendance_summary tag_clock_in_am android.widget.TextView",
            "item_attendance_summary tag_clock_in_pm android.widget.TextView",
            "item_attendance_summary tag_clock_out_am android.widget.TextView",
            "item_attendance_summary tag_clock_out_pm android.widget.TextView",
            "item_attendance_summary tv_clock_in_am android.widget.TextView",
            "item_attendance_summary tv_clock_in_pm android.widget.TextView",
            "item_attendance_summary tv_clock_out_am android.widget.TextView",
            "item_attendance_summary tv_clock_out_pm android.widget.TextView",
            "item_attendance_summary tv_name android.widget.TextView",
            "item_candidate tv_candidate_name android.widget.TextView",
            "item_chat_accept chat_item_content_image cn.com.solvovex.moac.im.widget.BubbleImageView",
            "item_chat_accept chat_item_content_text cn.com.solvovex.moac.im.widget.GifTextView",
            "item_chat_accept chat_item_date android.widget.TextView",
            "item_chat_accept chat_item_header android.widget.ImageView",
            "item_chat_accept chat_item_layout_contact android.widget.LinearLayout",
            "item_chat_accept chat_item_layout_content android.widget.LinearLayout",
            "item_chat_accept chat_item_layout_file android.widget.LinearLayout",
            "item_chat_accept chat_item_layout_link android.widget.LinearLayout",
            "item_chat_accept chat_item_layout_location android.widget.LinearLayout",
            "item_chat_accept chat_item_layout_text android.widget.LinearLayout",
            "item_chat_accept chat_item_voice android.widget.ImageView",
            "item_chat_accept chat_item_voice_time android.widget.TextView",
            "item_chat_accept iv_contact_avatar android.widget.ImageView",
            "item_chat_accept iv_file_type android.widget.ImageView",
            "item_chat_accept iv_link_picture android.widget.ImageView",
            "item_chat_accept tv_contact_label android.widget.TextView",
            "item_chat_accept tv_contact_name android.widget.TextView",
            "item_chat_accept tv_contact_phone android.widget.TextView",
            "item_chat_accept tv_file_name android.widget.TextView",
            "item_chat_accept tv_file_size android.widget.TextView",
            "item_chat_accept tv_link_subject android.widget.TextView",
            "item_chat_accept tv_link_text android.widget.TextView",
            "item_chat_accept tv_location_address android.widget.TextView",
            "item_chat_accept tv_location_name android.widget.TextView",
            "item_chat_accept tv_message_time android.widget.TextView",
            "item_chat_accept tv_multi_text android.widget.TextView",
            "item_chat_accept tv_talker_name android.widget.TextView",
            "item_chat_like_extra iv_pic android.widget.ImageView",
            "item_choose_people radio_emp android.widget.CheckBox",
            "item_dep_detail_other_info tv_value android.widget.TextView",
            "item_dep_task_detail_all_log iv_type android.widget.ImageView",
            "item_dep_task_detail_all_log rv_extras android.support.v7.widget.RecyclerView",
            "item_dep_task_detail_all_log tv_date android.widget.TextView",
            "item_dep_task_detail_all_log tv_message android.widget.TextView",
            "item_dep_task_detail_all_log tv_person android.widget.TextView",
            "item_dep_task_detail_all_log tv_progress android.widget.TextView",
            "item_dep_task_detail_chatlike rv_extras android.support.v7.widget.RecyclerView",
            "item_dep_task_detail_chatlike tv_date android.widget.TextView",
            "item_dep_task_detail_chatlike tv_message android.widget.TextView",
            "item_dep_task_detail_chatlike tv_person android.widget.TextView",
            "item_dep_task_detail_chatlike tv_progress android.widget.TextView",
            "item_dep_task_extras iv_file_type android.widget.ImageView",
            "item_dep_task_extras layout_cancel android.widget.LinearLayout",
            "item_dep_task_extras layout_download android.widget.LinearLayout",
            "item_dep_task_extras layout_percent android.widget.LinearLayout",
            "item_dep_task_extras layout_preview android.widget.LinearLayout",
            "item_dep_task_extras pb_download android.widget.ProgressBar",
            "item_dep_task_extras tv_download_percent android.widget.TextView",
            "item_dep_task_extras tv_file_size android.widget.TextView",
            "item_dep_task_extras tv_title android.widget.TextView",
            "item_dep_task_lis iv_flag_charge android.widget.ImageView",
            "item_dep_task_lis iv_flag_finish android.widget.ImageView",
            "item_dep_task_lis iv_flag_overdue android.widget.ImageView",
            "item_dep_task_lis iv_flag_urge android.widget.ImageView",
            "item_dep_task_lis iv_flag_warning android.widget.ImageView",
            "item_dep_task_lis pb_progress cn.com.solvovex.moac.ui.custom.NumberProgressBarGradient",
            "item_dep_task_lis tv_content android.widget.TextView",
            "item_dep_task_lis tv_deadline android.widget.TextView",
            "item_dep_task_lis tv_resp_dep android.widget.TextView",
            "item_dep_task_lis tv_resp_per android.widget.TextView",
            "item_dep_task_lis tv_title android.widget.TextView",
            "item_dep_task_member tv_charge android.widget.TextView",
            "item_dep_task_member tv_member_name android.widget.TextView",
            "item_depart_tree_end rl_root android.widget.RelativeLayout",
            "item_depart_tree_end tv_name android.widget.TextView",
            "item_depart_tree_middle iv_department_arrow android.widget.ImageView",
            "item_depart_tree_middle rl_root android.widget.RelativeLayout",
            "item_depart_tree_middle tv_name android.widget.TextView",
            "item_depart_tree_root rl_root android.widget.RelativeLayout",
            "item_depart_tree_root tv_name android.widget.TextView",
            "item_document_file document_file_info android.widget.TextView",
            "item_document_file document_file_size android.widget.TextView",
            "item_document_file document_file_status android.widget.TextView",
            "item_document_file document_file_time android.widget.TextView",
            "item_document_folder_end rl_root android.widget.RelativeLayout",
            "item_document_folder_end tv_name android.widget.TextView",
            "item_document_folder_middle iv_document_arrow android.widget.ImageView",
            "item_document_folder_middle rl_root android.widget.RelativeLayout",
            "item_document_folder_middle tv_check android.widget.ImageView",
            "item_document_folder_middle tv_name android.widget.TextView",
            "item_document_folder_root rl_root android.widget.RelativeLayout",
            "item_document_folder_root tv_check android.widget.ImageView",
            "item_document_folder_root tv_name android.widget.TextView",
            "item_group_file btn_group_file_del android.widget.Button",
            "item_group_file iv_group_file_img android.widget.ImageView",
            "item_group_file ll_group_file_content android.widget.LinearLayout",
            "item_group_file tv_group_file_name android.widget.TextView",
            "item_group_file tv_group_file_size android.widget.TextView",
            "item_group_file tv_group_file_status android.widget.TextView",
            "item_home_common_function badge cn.com.solvovex.moac.utils.BadgeUtil$Badge",
            "item_home_common_function iv_icon android.widget.ImageView",
            "item_home_common_function tv_name android.widget.TextView",
            "item_home_notice_content tv_content android.widget.TextView",
            "item_home_notice_content tv_date android.widget.TextView",
            "item_home_top_function badge cn.com.solvovex.moac.ui.customviews.badges.BadgeFrameLayout",
            "item_home_top_function iv_icon android.widget.ImageView",
            "item_home_top_function tv_name android.widget.TextView",
            "item_leave_detail layout_status android.widget.LinearLayout",
            "item_leave_detail tv_date android.widget.TextView",
            "item_leave_detail tv_leave_days android.widget.TextView",
            "item_leave_detail tv_reason android.widget.TextView",
            "item_leave_detail tv_status android.widget.TextView",
            "item_leave_detail tv_type android.widget.TextView",
            "item_leave_summary tv_detail android.widget.TextView",
            "item_leave_summary tv_leave_days android.widget.TextView",
            "item_leave_summary tv_leave_times android.widget.TextView",
            "item_leave_summary tv_name android.widget.TextView",
            "item_log tv_content android.widget.TextView",
            "item_log tv_delete android.widget.TextView",
            "item_log tv_files android.widget.LinearLayout",
            "item_log tv_imgs android.widget.GridLayout",
            "item_log tv_log_progress android.widget.TextView",
            "item_log tv_log_time android.widget.TextView",
            "item_log tv_log_user android.widget.TextView",
            "item_log_file file_icon android.widget.ImageView",
            "item_log_file file_name android.widget.TextView",
            "item_log_file file_size android.widget.TextView",
            "item_log_file file_wrapper android.widget.LinearLayout",
            "item_meeting_room iv_meeting_room_indicator android.widget.ImageView",
            "item_meeting_room iv_meeting_room_rightarrow android.widget.ImageView",
            "item_meeting_room ll_meeting_room_child android.widget.LinearLayout",
            "item_meeting_room rl_meeting_room_item android.widget.RelativeLayout",
            "item_meeting_room tv_meeting_room_name android.widget.TextView",
            "item_meeting_room_child iv_meeting_room_call android.widget.ImageView",
            "item_meeting_room_child iv_meeting_room_delete android.widget.ImageView",
            "item_meeting_room_child iv_meeting_room_edit android.widget.ImageView",
            "item_meeting_room_child tv_meeting_room_date android.widget.TextView",
            "item_meeting_room_child tv_meeting_room_username android.widget.TextView",
            "item_meetingdetail_file tv_name android.widget.TextView",
            "item_meetingdetail_file tv_time android.widget.TextView",
            "item_meetingdetail_file tv_title android.widget.TextView",
            "item_meetingdetail_person tv_address android.widget.TextView",
            "item_meetingdetail_person tv_canhui_info android.widget.TextView",
            "item_meetingdetail_person tv_name android.widget.TextView",
            "item_meetingdetail_person tv_qiandao_time android.widget.TextView",
            "item_moment_image iv_moment android.widget.ImageView",
            "item_monitor iv_monitor_icon android.widget.ImageView",
            "item_monitor tv_monitor_title android.widget.TextView",
            "item_my_journal tv_journal_state android.widget.TextView",
            "item_my_journal tv_journal_type android.widget.TextView",
            "item_my_journal tv_write_date android.widget.TextView",
            "item_note_list iv_delete android.widget.ImageView",
            "item_note_list tv_content android.widget.TextView",
            "item_note_list tv_date android.widget.TextView",
            "item_note_list tv_title android.widget.TextView",
            "item_notice tv_bt android.widget.TextView",
            "item_notice tv_fbsj android.widget.TextView",
            "item_notice tv_zz android.widget.TextView",
            "item_office iv_item_pic android.widget.ImageView",
            "item_office tv_item_title android.widget.TextView",
            "item_official_doc ll_csr android.widget.LinearLayout",
            "item_official_doc ll_cssj android.widget.LinearLayout",
            "item_official_doc ll_fwsj android.widget.LinearLayout",
            "item_official_doc ll_jssj android.widget.LinearLayout",
            "item_official_doc tv_bt android.widget.TextView",
            "item_official_doc tv_csr android.widget.TextView",
            "item_official_doc tv_fwsj android.widget.TextView",
            "item_official_doc tv_gwlx android.widget.TextView",
            "item_official_doc tv_jssj android.widget.TextView",
            "item_official_doc tv_wh android.widget.TextView",
            "item_officialdoc_file tv_size android.widget.TextView",
            "item_officialdoc_file tv_title android.widget.TextView",
            "item_officialdoc_swdw tv_bjsj android.widget.TextView",
            "item_officialdoc_swdw tv_dwmc android.widget.TextView",
            "item_officialdoc_swdw tv_jsr android.widget.TextView",
            "item_officialdoc_swdw tv_jssj android.widget.TextView",
            "item_officialdoc_swdw tv_sfbj android.widget.TextView",
            "item_projectdetail_cl iv_img android.widget.ImageView",
            "item_projectdetail_cl tv_name android.widget.TextView",
            "item_projectdetail_cl tv_sc android.widget.TextView",
            "item_projectdetail_cl tv_size android.widget.TextView",
            "item_projectdetail_cl tv_yl android.widget.TextView",
            "item_projectdetail_jz iv_overlay_menu android.widget.ImageView",
            "item_projectdetail_jz tv_ckfj android.widget.TextView",
            "item_projectdetail_jz tv_fsrq android.widget.TextView",
            "item_projectdetail_jz tv_jlr android.widget.TextView",
            "item_projectdetail_jz tv_jlsj android.widget.TextView",
            "item_projectdetail_jz tv_mc android.widget.TextView",
            "item_projectdetail_jzfj iv_img android.widget.ImageView",
            "item_projectdetail_jzfj tv_name android.widget.TextView",
            "item_projectdetail_jzfj tv_sc android.widget.TextView",
            "item_projectdetail_jzfj tv_size android.widget.TextView",
            "item_projectdetail_jzfj tv_yl android.widget.TextView",
            "item_projectdetail_sdh tv_hydd android.widget.TextView",
            "item_projectdetail_sdh tv_hylx android.widget.TextView",
            "item_projectdetail_sdh tv_hysj android.widget.TextView",
            "item_projectdetail_sdh tv_lxr android.widget.TextView",
            "item_projectdetail_sdh tv_mc android.widget.TextView",
            "item_projectdetail_sdh tv_yl android.widget.TextView",
            "item_projectdetail_sdh tv_zzdw android.widget.TextView",
            "item_projectdetail_sdh tv_zzz android.widget.TextView",
            "item_projectdetail_zdxmjd tv_dnjhtze android.widget.TextView",
            "item_projectdetail_zdxmjd tv_dnywctze android.widget.TextView",
            "item_projectdetail_zdxmjd tv_mc android.widget.TextView",
            "item_projectdetail_zdxmjd tv_nd android.widget.TextView",
            "item_projectdetail_zdxmjd tv_xyjjdwt android.widget.TextView",
            "item_projectdetail_zdxmjd tv_yd android.widget.TextView",
            "item_projectdetail_zdxmjd tv_yyjdjd android.widget.TextView",
            "item_quick_entry iv_fun_icon android.widget.ImageView",
            "item_quick_entry iv_icon_background android.widget.ImageView",
            "item_quick_entry tv_fn_name android.widget.TextView",
            "item_quick_entry_holder rv_func android.support.v7.widget.RecyclerView",
            "item_rv_contact tv_contact_depart android.widget.TextView",
            "item_rv_contact tv_contact_dwmc android.widget.TextView",
            "item_rv_contact tv_contact_name android.widget.TextView",
            "item_rv_contact_head tv_contact_head android.widget.TextView",
            "item_rv_msg btn_del android.widget.Button",
            "item_rv_msg iv_avatar android.widget.ImageView",
            "item_rv_msg ll_item_content android.widget.RelativeLayout",
            "item_rv_msg tv_msg_date android.widget.TextView",
            "item_rv_msg tv_msg_number android.widget.TextView",
            "item_rv_msg tv_msg_title android.widget.TextView",
            "item_rv_msg tv_name android.widget.TextView",
            "item_salary_detail tv_amount android.widget.TextView",
            "item_salary_detail tv_name android.widget.TextView",
            "item_salary_list tv_date android.widget.TextView",
            "item_salary_list tv_salary android.widget.TextView",
            "item_schedule_file_extra tv_file_name android.widget.TextView",
            "item_schedule_image_extra iv_preview android.widget.ImageView",
            "item_sub_task iv_state android.widget.ImageView",
            "item_sub_task tv_task_fzr android.widget.TextView",
            "item_sub_task tv_task_name android.widget.TextView",
            "item_sub_task tv_task_progress android.widget.TextView",
            "item_sub_task tv_task_user android.widget.TextView",
            "item_task iv_state android.widget.ImageView",
            "item_task tv_creator android.widget.TextView",
            "item_task tv_fzr android.widget.TextView",
            "item_task tv_progress cn.com.solvovex.moac.ui.custom.NumberProgressBarGradient",
            "item_task tv_task_name android.widget.TextView",
            "item_task_list tv_status android.widget.TextView",
            "item_task_list tv_title android.widget.TextView",
            "item_task_list tv_view android.widget.TextView",
            "item_task_log item_task_log_img android.widget.ImageView",
            "item_task_log item_task_log_img_del android.widget.ImageView",
            "item_task_log item_task_log_wrapper android.widget.RelativeLayout",
            "item_task_reply tv_msg android.widget.TextView",
            "item_task_reply tv_name android.widget.TextView",
            "item_task_reply tv_replied android.widget.TextView",
            "item_task_reply tv_time android.widget.TextView",
            "item_weekly_plan tv_date android.widget.TextView",
            "item_weekly_plan tv_detail android.widget.TextView",
            "item_weekly_plan tv_name android.widget.TextView",
            "item_weekly_plan tv_plan android.widget.TextView",
            "item_weekly_plan tv_summary android.widget.TextView",
            "item_wfquery iv_state android.widget.ImageView",
            "item_wfquery ll_bjsj_content android.widget.LinearLayout",
            "item_wfquery ll_csr android.widget.LinearLayout",
            "item_wfquery ll_cssj android.widget.LinearLayout",
            "item_wfquery ll_dqblr_content android.widget.LinearLayout",
            "item_wfquery ll_dqhj_content android.widget.LinearLayout",
            "item_wfquery ll_fqr_content android.widget.LinearLayout",
            "item_wfquery ll_kqsj android.widget.LinearLayout",
            "item_wfquery ll_zhs_content android.widget.LinearLayout",
            "item_wfquery tv_bjsj android.widget.TextView",
            "item_wfquery tv_csr android.widget.TextView",
            "item_wfquery tv_cssj android.widget.TextView",
            "item_wfquery tv_dqblr android.widget.TextView",
            "item_wfquery tv_dqhj android.widget.TextView",
            "item_wfquery tv_fqr android.widget.TextView",
            "item_wfquery tv_fqr_label android.widget.TextView",
            "item_wfquery tv_kqsj android.widget.TextView",
            "item_wfquery tv_kqsj_label android.widget.TextView",
            "item_wfquery tv_title android.widget.TextView",
            "item_wfquery tv_zhs android.widget.TextView",
            "item_write_journal iv_type_thumb android.widget.ImageView",
            "item_write_journal tv_type_title android.widget.TextView",
            "layout_choose_people radio_depart android.widget.CheckBox",
            "layout_choose_people rv android.support.v7.widget.RecyclerView",
            "layout_footer iv_arrow android.widget.ImageView",
            "layout_footer pb android.widget.ProgressBar",
            "layout_footer tv_tip android.widget.TextView",
            "layout_header iv_arrow android.widget.ImageView",
            "layout_header pb android.widget.ProgressBar",
            "layout_header tv_tip android.widget.TextView",
            "layout_segment rv android.support.v7.widget.RecyclerView",
            "layout_segment tv_segment android.widget.TextView",
            "pop_copy_to tv_operation_one android.widget.TextView",
            "pop_delete_project_progress tv_delete android.widget.TextView",
            "stub_moment_image rv_img android.support.v7.widget.RecyclerView",
            "update_dialog tv_update_content android.widget.TextView",
            "update_dialog upadte_progress android.widget.LinearLayout",
            "update_dialog update_id_cancel android.widget.Button",
            "update_dialog update_id_ok android.widget.Button",
            "update_dialog update_info android.widget.LinearLayout",
            "update_dialog update_progress_bar android.widget.ProgressBar",
            "update_dialog update_progress_text android.widget.TextView",
    };

    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private View inflate(String layout) throws Exception {
        int id = R.layout.class.getField(layout).getInt(null);
        return LayoutInflater.from(context).inflate(id, new FrameLayout(context), false);
    }

    @Test
    public void everyLayoutInflates() {
        List<String> failed = new ArrayList<>();
        String[] names = new File("src/main/res/layout").list();
        assertTrue(names != null && names.length > 0);
        for (String name : names) {
            String layout = name.substring(0, name.length() - ".xml".length());
            try {
                inflate(layout);
            } catch (Throwable e) {
                failed.add(layout + ": " + rootCause(e));
            }
        }
        assertEquals("", String.join("\n", failed));
    }

    @Test
    public void everyBindingFindsItsViews() throws Exception {
        List<String> failed = new ArrayList<>();
        for (String entry : BINDINGS) {
            String[] parts = entry.split(" ");
            Class<?> binding;
            try {
                binding = Class.forName("cn.com.solvovex.moac." + parts[0]);
            } catch (ClassNotFoundException e) {
                failed.add(parts[0] + ": not compiled");
                continue;
            }
            try {
                Constructor<?> constructor = null;
                for (Constructor<?> c : binding.getConstructors()) {
                    if (c.getParameterTypes().length == 2) constructor = c;
                }
                Object target = allocate(parts.length > 2 ? Class.forName("cn.com.solvovex.moac." + parts[2])
                        : constructor.getParameterTypes()[0]);
                constructor.newInstance(target, inflate(parts[1]));
            } catch (Throwable e) {
                failed.add(parts[0] + " on " + parts[1] + ": " + rootCause(e));
            }
        }
        assertEquals("", String.join("\n", failed));
    }

    @Test
    public void everyLookupFindsItsType() throws Exception {
        List<String> failed = new ArrayList<>();
        for (String entry : LOOKUPS) {
            String[] parts = entry.split(" ");
            try {
                View view = inflate(parts[0]).findViewById(R.id.class.getField(parts[1]).getInt(null));
                if (view == null || !Class.forName(parts[2]).isInstance(view)) {
                    failed.add(entry + ": found " + (view == null ? null : view.getClass().getName()));
                }
            } catch (Throwable e) {
                failed.add(entry + ": " + rootCause(e));
            }
        }
        assertEquals("", String.join("\n", failed));
    }

    /** The binding's target, made without running its constructor, as the binding only fills fields. */
    private static Object allocate(Class<?> type) throws Exception {
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return unsafeClass.getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }

    private static String rootCause(Throwable e) {
        while (e.getCause() != null && e.getCause() != e) e = e.getCause();
        if (e instanceof InvocationTargetException) e = ((InvocationTargetException) e).getTargetException();
        return e.toString();
    }
}
