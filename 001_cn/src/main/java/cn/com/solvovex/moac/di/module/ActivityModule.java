/*
 * Supplies the Dagger bindings for one activity's object graph: the activity itself under three
 * types, a fresh RxJava CompositeDisposable per request, and one presenter per screen. Each
 * presenter is bound from its interface, with the view interface as type argument, to a concrete
 * presenter class. The module is built around an Activity kept in one field, which the first three
 * providers return unchanged or cast. Every presenter provider simply returns the instance Dagger
 * passes in, so the real construction happens in whatever binding Dagger finds for the concrete
 * class. Every presenter provider except provideAboutPresenter carries @PerActivity.
 */
package cn.com.solvovex.moac.di.module;

import android.app.Activity;
import android.content.Context;

import cn.com.solvovex.moac.di.ActivityContext;
import cn.com.solvovex.moac.di.PerActivity;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBaseMvpView;
import cn.com.solvovex.moac.im.ui.activity.baseim.IMBasePresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFileMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupfile.GroupFilePresenter;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpPresenter;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoMvpView;
import cn.com.solvovex.moac.im.ui.activity.groupinfo.GroupInfoPresenter;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpPresenter;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingMvpView;
import cn.com.solvovex.moac.im.ui.externalsharing.ExternalSharingPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpPresenter;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionMvpView;
import cn.com.solvovex.moac.im.ui.fragment.ChatFunctionPresenter;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpPresenter;
import cn.com.solvovex.moac.im.ui.location.BaiduMvpView;
import cn.com.solvovex.moac.im.ui.location.BaiduPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.MomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.MomentPresenter;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentMvpPresenter;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentMvpView;
import cn.com.solvovex.moac.im.ui.moment.sharemoment.ShareMomentPresenter;
import cn.com.solvovex.moac.ui.about.AboutMvpPresenter;
import cn.com.solvovex.moac.ui.about.AboutMvpView;
import cn.com.solvovex.moac.ui.about.AboutPresenter;
import cn.com.solvovex.moac.ui.allfunction.AllFuncPresenter;
import cn.com.solvovex.moac.ui.allfunction.IAllFuncPresenter;
import cn.com.solvovex.moac.ui.allfunction.IAllFunctionView;
import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpPresenter;
import cn.com.solvovex.moac.ui.assist.AddAssistHisMvpView;
import cn.com.solvovex.moac.ui.assist.AddAssistHisPresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpPresenter;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealMvpView;
import cn.com.solvovex.moac.ui.attendance.appeal.AttendanceAppealPresenter;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpPresenter;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryMvpView;
import cn.com.solvovex.moac.ui.attendance.summary.AttendanceSummaryPresenter;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpPresenter;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsMvpView;
import cn.com.solvovex.moac.ui.availablecars.AvailableCarsPresenter;
import cn.com.solvovex.moac.ui.base.BaseActivity;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberMvpView;
import cn.com.solvovex.moac.ui.contact.addmember.AddMemberPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpPresenter;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactMvpView;
import cn.com.solvovex.moac.ui.contact.allcontact.AllContactPresenter;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomMvpView;
import cn.com.solvovex.moac.ui.contact.createroom.CreateRoomPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.DepartmentContactPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpPresenter;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListMvpView;
import cn.com.solvovex.moac.ui.contact.dapartment.activity.DepartmentContactListPresenter;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpPresenter;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomMvpView;
import cn.com.solvovex.moac.ui.contact.manageroom.ManageRoomPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpPresenter;
import cn.com.solvovex.moac.ui.contact.personal.DetailMvpView;
import cn.com.solvovex.moac.ui.contact.personal.DetailPresenter;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpPresenter;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberMvpView;
import cn.com.solvovex.moac.ui.contact.removemember.RemoveMemberPresenter;
import cn.com.solvovex.moac.ui.copyto.CopyToMvpPresenter;
import cn.com.solvovex.moac.ui.copyto.CopyToMvpView;
import cn.com.solvovex.moac.ui.copyto.CopyToPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.DepChildTasksPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksPresenter;
import cn.com.solvovex.moac.ui.deptask.childtasks.IDepChildTasksView;
import cn.com.solvovex.moac.ui.deptask.detail.DepTaskDetailPresenter;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailPresenter;
import cn.com.solvovex.moac.ui.deptask.detail.IDepTaskDetailView;
import cn.com.solvovex.moac.ui.deptask.list.DepTaskListPresenter;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListPresenter;
import cn.com.solvovex.moac.ui.deptask.list.IDepTaskListView;
import cn.com.solvovex.moac.ui.dialog.DialogMvpPresenter;
import cn.com.solvovex.moac.ui.dialog.DialogMvpView;
import cn.com.solvovex.moac.ui.dialog.DialogPresenter;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpPresenter;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListMvpView;
import cn.com.solvovex.moac.ui.dinnerallowancelist.DinnerAllowanceListPresenter;
import cn.com.solvovex.moac.ui.document.DocumentMvpPresenter;
import cn.com.solvovex.moac.ui.document.DocumentMvpView;
import cn.com.solvovex.moac.ui.document.DocumentPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.choseway.ChoseWayPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.enteraccount.EnterAccountPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.resetpassword.ResetPasswordPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeMvpPresenter;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodeMvpView;
import cn.com.solvovex.moac.ui.forgotpassword.verifycode.VerifyCodePresenter;
import cn.com.solvovex.moac.ui.group.GroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.GroupMvpView;
import cn.com.solvovex.moac.ui.group.GroupPresenter;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupMvpView;
import cn.com.solvovex.moac.ui.group.manage.ManegeGroupPresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpPresenter;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupMvpView;
import cn.com.solvovex.moac.ui.group.operation.search.SearchGroupPresenter;
import cn.com.solvovex.moac.ui.journal.look.LookJournalMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.LookJournalMvpView;
import cn.com.solvovex.moac.ui.journal.look.LookJournalPresenter;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.myjournallist.MyJournalListPresenter;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpPresenter;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListMvpView;
import cn.com.solvovex.moac.ui.journal.look.sendmejournallist.SendMeJournalListPresenter;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalMvpPresenter;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalMvpView;
import cn.com.solvovex.moac.ui.journal.write.WriteJournalPresenter;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpPresenter;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsMvpView;
import cn.com.solvovex.moac.ui.leave.details.LeaveDetailsPresenter;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpPresenter;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationMvpView;
import cn.com.solvovex.moac.ui.leave.prolong.ProlongVacationPresenter;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpPresenter;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationMvpView;
import cn.com.solvovex.moac.ui.leave.revoke.RevokeVacationPresenter;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpPresenter;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryMvpView;
import cn.com.solvovex.moac.ui.leave.summary.LeaveSummaryPresenter;
import cn.com.solvovex.moac.ui.login.LoginMvpPresenter;
import cn.com.solvovex.moac.ui.login.LoginMvpView;
import cn.com.solvovex.moac.ui.login.LoginPresenter;
import cn.com.solvovex.moac.ui.main.MainMvpPresenter;
import cn.com.solvovex.moac.ui.main.MainMvpView;
import cn.com.solvovex.moac.ui.main.MainPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.MeetingMvpView;
import cn.com.solvovex.moac.ui.meeting.MeetingPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.MeetingDetailPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFileMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailFilePresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailInfoPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.MeetingDetailPersonPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingdetail.fragment.fankui.MeetingDetailInfoFankuiPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpPresenter;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomMvpView;
import cn.com.solvovex.moac.ui.meeting.meetingroom.MeetingRoomPresenter;
import cn.com.solvovex.moac.ui.message.MessageMvpPresenter;
import cn.com.solvovex.moac.ui.message.MessageMvpView;
import cn.com.solvovex.moac.ui.message.MessagePresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpPresenter;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatMvpView;
import cn.com.solvovex.moac.ui.message.msgactivity.ChatPresenter;
import cn.com.solvovex.moac.ui.mine.MineMvpPresenter;
import cn.com.solvovex.moac.ui.mine.MineMvpView;
import cn.com.solvovex.moac.ui.mine.MinePresenter;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpPresenter;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.annualleave.AnnualLeavePresenter;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoMvpView;
import cn.com.solvovex.moac.ui.mine.baseinfo.BaseInfoPresenter;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpPresenter;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXMvpView;
import cn.com.solvovex.moac.ui.mine.changxing.MineCXPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserMvpPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserPresenter;
import cn.com.solvovex.moac.ui.mine.debug_model.SwitchUserView;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordMvpView;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpPresenter;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoMvpView;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoPresenter;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpPresenter;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesMvpView;
import cn.com.solvovex.moac.ui.mine.expenses.ExpensesPresenter;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpPresenter;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeaveMvpView;
import cn.com.solvovex.moac.ui.mine.normalleave.NormalLeavePresenter;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpPresenter;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyMvpView;
import cn.com.solvovex.moac.ui.mine.officialapply.OfficialApplyPresenter;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpPresenter;
import cn.com.solvovex.moac.ui.mine.setting.SettingMvpView;
import cn.com.solvovex.moac.ui.mine.setting.SettingPresenter;
import cn.com.solvovex.moac.ui.mine.stamp.StampMvpPresenter;
import cn.com.solvovex.moac.ui.mine.stamp.StampMvpView;
import cn.com.solvovex.moac.ui.mine.stamp.StampPresenter;
import cn.com.solvovex.moac.ui.mine.travels.TravelsMvpPresenter;
import cn.com.solvovex.moac.ui.mine.travels.TravelsMvpView;
import cn.com.solvovex.moac.ui.mine.travels.TravelsPresenter;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarMvpPresenter;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarMvpView;
import cn.com.solvovex.moac.ui.mine.usecar.UseCarPresenter;
import cn.com.solvovex.moac.ui.mine.web.WebViewMvpPresenter;
import cn.com.solvovex.moac.ui.mine.web.WebViewMvpView;
import cn.com.solvovex.moac.ui.mine.web.WebViewPresenter;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryMvpPresenter;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryMvpView;
import cn.com.solvovex.moac.ui.mine.wfquery.WFQueryPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpPresenter;
import cn.com.solvovex.moac.ui.monitor.MonitorMvpView;
import cn.com.solvovex.moac.ui.monitor.MonitorPresenter;
import cn.com.solvovex.moac.ui.news.NewsMvpPresenter;
import cn.com.solvovex.moac.ui.news.NewsMvpView;
import cn.com.solvovex.moac.ui.news.NewsPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteBookMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteBookPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpPresenter;
import cn.com.solvovex.moac.ui.notebook.NoteDetailMvpView;
import cn.com.solvovex.moac.ui.notebook.NoteDetailPresenter;
import cn.com.solvovex.moac.ui.notice.NoticeMvpPresenter;
import cn.com.solvovex.moac.ui.notice.NoticeMvpView;
import cn.com.solvovex.moac.ui.notice.NoticePresenter;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpPresenter;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentMvpView;
import cn.com.solvovex.moac.ui.notice.noticecontent.NoticeContentPresenter;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocMvpView;
import cn.com.solvovex.moac.ui.officialdoc.OfficialDocPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocDetailPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFileMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocFilePresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocInfoPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpPresenter;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnMvpView;
import cn.com.solvovex.moac.ui.officialdoc.officialdocdetail.OfficialDocOrgnPresenter;
import cn.com.solvovex.moac.ui.project.ProjectMvpPresenter;
import cn.com.solvovex.moac.ui.project.ProjectMvpView;
import cn.com.solvovex.moac.ui.project.ProjectPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.ProjectDetailPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailClPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailInfoPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailJzPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailSdhPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailXmPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.ProjectDetailZdxmjdPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fragment.projectdetailrz.ProjectDetailJzLogPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpPresenter;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjMvpView;
import cn.com.solvovex.moac.ui.project.projectdetail.fujian.ProjectDetailJzFjPresenter;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpPresenter;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewMvpView;
import cn.com.solvovex.moac.ui.salaryreview.SalaryReviewPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterMvpView;
import cn.com.solvovex.moac.ui.schedule.ScheduleOuterPresenter;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.add.AddScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.add.AddSchedulePresenter;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.check.ScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.check.SchedulePresenter;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpPresenter;
import cn.com.solvovex.moac.ui.schedule.modify.ModifyScheduleMvpView;
import cn.com.solvovex.moac.ui.schedule.modify.ModifySchedulePresenter;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutMvpPresenter;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutMvpView;
import cn.com.solvovex.moac.ui.signinandout.SignInAndOutPresenter;
import cn.com.solvovex.moac.ui.splash.SplashMvpPresenter;
import cn.com.solvovex.moac.ui.splash.SplashMvpView;
import cn.com.solvovex.moac.ui.splash.SplashPresenter;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceMvpPresenter;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendanceMvpView;
import cn.com.solvovex.moac.ui.statistics.attendance.single.SingleAttendancePresenter;
import cn.com.solvovex.moac.ui.task.TaskMvpPresenter;
import cn.com.solvovex.moac.ui.task.TaskMvpView;
import cn.com.solvovex.moac.ui.task.TaskPresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeopleMvpView;
import cn.com.solvovex.moac.ui.task.changxing.choosepeople.ChoosePeoplePresenter;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskMvpView;
import cn.com.solvovex.moac.ui.task.changxing.create.CreateTaskPresenter;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListMvpView;
import cn.com.solvovex.moac.ui.task.changxing.list.TaskListPresenter;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyMvpPresenter;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyMvpView;
import cn.com.solvovex.moac.ui.task.changxing.viewreply.ViewTaskReplyPresenter;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailMvpPresenter;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailMvpView;
import cn.com.solvovex.moac.ui.task.taskdetail.TaskDetailPresenter;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogMvpPresenter;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogMvpView;
import cn.com.solvovex.moac.ui.task.tasklog.TaskLogPresenter;
import cn.com.solvovex.moac.ui.todo.ToDoMvpPresenter;
import cn.com.solvovex.moac.ui.todo.ToDoMvpView;
import cn.com.solvovex.moac.ui.todo.ToDoPresenter;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListMvpPresenter;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListMvpView;
import cn.com.solvovex.moac.ui.todo.detaillist.ToDoListPresenter;
import cn.com.solvovex.moac.ui.travel.TravelMvpPresenter;
import cn.com.solvovex.moac.ui.travel.TravelMvpView;
import cn.com.solvovex.moac.ui.travel.TravelPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.employee.EmployeeWeeklyPlanPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpPresenter;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanMvpView;
import cn.com.solvovex.moac.ui.weeklyplan.personal.PersonalWeeklyPlanPresenter;
import cn.com.solvovex.moac.ui.work.WorkMvpPresenter;
import cn.com.solvovex.moac.ui.work.WorkMvpView;
import cn.com.solvovex.moac.ui.work.WorkPresenter;
import cn.com.solvovex.moac.ui.work.scan.ScanMvpPresenter;
import cn.com.solvovex.moac.ui.work.scan.ScanMvpView;
import cn.com.solvovex.moac.ui.work.scan.ScanPresenter;
import cn.com.solvovex.moac.ui.workflow.WorkFlowMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.WorkFlowMvpView;
import cn.com.solvovex.moac.ui.workflow.WorkFlowPresenter;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailMvpView;
import cn.com.solvovex.moac.ui.workflow.workdetail.WorkDetailPresenter;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetMvpView;
import cn.com.solvovex.moac.ui.workflow.worksheet.WorkSheetPresenter;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkMvpPresenter;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkMvpView;
import cn.com.solvovex.moac.ui.workflow.worktodo.TodoWorkPresenter;

import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The providers read an instance field, so Dagger cannot create this module itself and the
 * component that installs it must be given an instance. No method calls another, so their order
 * does not matter. A return type, including its qualifier and type arguments, may be provided only
 * once across the graph, or compilation fails with a duplicate binding.
 */
@dagger.Module
public class ActivityModule {

    private Activity mActivity;

    /**
     * The reference is stored without any check. A null, or an activity of the wrong class, is
     * only noticed when a binding that needs it is first requested. The activity stays reachable
     * for as long as this module, and therefore the component holding it, stays reachable.
     */
    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @ActivityContext
    @Provides
    Context provideContext() {
        // This is the same object that provideActivity returns, with no wrapper in between.
        // Anything that keeps this Context also keeps the activity.
        return mActivity;
    }

    /**
     * This binding is unscoped, but because it returns the stored field, every call yields the
     * identical Activity object.
     */
    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    /**
     * Injection sites can depend on the BaseActivity type directly instead of casting the Activity
     * themselves.
     */
    @Provides
    BaseActivity provideBaseActivity() {
        // The cast runs on every request because the method is unscoped. If the activity given to
        // the constructor is not a BaseActivity, each request throws ClassCastException, even
        // though building the module succeeded. For example, a module built around a plain
        // Activity constructs fine and fails only when something injects BaseActivity.
        return (BaseActivity) mActivity;
    }

    /**
     * There is no scope annotation, so Dagger calls this method once for each site that asks for a
     * CompositeDisposable. Two objects in the same activity graph that each request one get
     * separate containers, and disposing one leaves the other's subscriptions running.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        // Each call returns a new, empty container. RxJava's CompositeDisposable disposes anything
        // added after dispose() has been called, so each consumer's container starts usable
        // whatever the others have done.
        return new CompositeDisposable();
    }

    @Provides
    AboutMvpPresenter<AboutMvpView> provideAboutPresenter(AboutPresenter<AboutMvpView> presenter) {
        // Returning the parameter is the whole binding. Dagger builds AboutPresenter<AboutMvpView>
        // from its own binding, which must exist or the component fails to compile. The interface
        // type just becomes another key for that object.
        return presenter;
    }

    @PerActivity
    @Provides
    AddAssistHisMvpPresenter<AddAssistHisMvpView> provideAddAssistHisPresenter(AddAssistHisPresenter<AddAssistHisMvpView> presenter) {
        return presenter;
    }

    /**
     * The binding key includes the type argument. A field declared as
     * AddMemberMvpPresenter<AddMemberMvpView> is served here. A raw AddMemberMvpPresenter, or one
     * with another view type, finds no binding and fails compilation.
     */
    @PerActivity
    @Provides
    AddMemberMvpPresenter<AddMemberMvpView> provideAddMemberPresenter(AddMemberPresenter<AddMemberMvpView> presenter) {
        return presenter;
    }

    /**
     * Despite the method name, this binds ScheduleMvpPresenter<ScheduleMvpView> from the
     * schedule.check package to SchedulePresenter. Dagger ignores provider method names and keys
     * only on the return type. The AddSchedule interface is therefore bound by
     * provideCalendarPresenter below.
     */
    @PerActivity
    @Provides
    ScheduleMvpPresenter<ScheduleMvpView> provideAddSchedulePresenter(SchedulePresenter<ScheduleMvpView> presenter) {
        return presenter;
    }

    /**
     * Serves AllContactMvpPresenter<AllContactMvpView> from ui.contact.allcontact. The cache
     * belongs to the scoped interface binding. Code that injects AllContactPresenter by its
     * concrete class goes through that class's own binding and does not share this instance unless
     * that binding is scoped too.
     */
    @PerActivity
    @Provides
    AllContactMvpPresenter<AllContactMvpView> provideAllContactPresenter(AllContactPresenter<AllContactMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.mine.annualleave presenter. Dagger builds a scoped binding lazily, on the first
     * request in the graph, not when the component or this module is created.
     */
    @PerActivity
    @Provides
    AnnualLeaveMvpPresenter<AnnualLeaveMvpView> provideAnnualLeaveMvpPresenter(AnnualLeavePresenter<AnnualLeaveMvpView> presenter) {
        return presenter;
    }

    /**
     * The interface and the implementation share the view type argument AttendanceAppealMvpView.
     * Nothing in this module connects a view instance to the presenter; it only supplies the
     * object.
     */
    @PerActivity
    @Provides
    AttendanceAppealMvpPresenter<AttendanceAppealMvpView> provideAttendanceAppealMvpPresenter(AttendanceAppealPresenter<AttendanceAppealMvpView> presenter) {
        return presenter;
    }

    /**
     * Within one graph, a second injection of
     * AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView> returns the instance built for the
     * first. Any state held in the presenter is therefore shared between those injection sites.
     */
    @PerActivity
    @Provides
    AttendanceSummaryMvpPresenter<AttendanceSummaryMvpView> provideAttendanceSummaryMvpPresenter(AttendanceSummaryPresenter<AttendanceSummaryMvpView> presenter) {
        return presenter;
    }

    /**
     * If AvailableCarsPresenter takes a CompositeDisposable, it receives a new one from the
     * unscoped provider above. That happens once per graph, because this scoped binding builds the
     * presenter only once.
     */
    @PerActivity
    @Provides
    AvailableCarsMvpPresenter<AvailableCarsMvpView> provideAvailableCarsMvpPresenter(AvailableCarsPresenter<AvailableCarsMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds BaseInfoMvpPresenter<BaseInfoMvpView> to BaseInfoPresenter. The method is
     * package-private, which Dagger accepts because the factory classes it generates for this
     * module live in the same package.
     */
    @PerActivity
    @Provides
    BaseInfoMvpPresenter<BaseInfoMvpView> provideBaseInfoMvpPresenter(BaseInfoPresenter<BaseInfoMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds AddScheduleMvpPresenter<AddScheduleMvpView> to AddSchedulePresenter. The method name
     * plays no part in injection; renaming the method changes only the name of the generated
     * factory class.
     */
    @PerActivity
    @Provides
    AddScheduleMvpPresenter<AddScheduleMvpView> provideCalendarPresenter(AddSchedulePresenter<AddScheduleMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ChatFunctionMvpPresenter<ChatFunctionMvpView> provideChatFunctionMvpPresenter(ChatFunctionPresenter<ChatFunctionMvpView> presenter) {
        return presenter;
    }

    /**
     * ChatMvpPresenter comes from ui.message.msgactivity. Its key differs from the chat-function
     * binding above in the interface type, so one graph can hold both presenters without a clash.
     */
    @PerActivity
    @Provides
    ChatMvpPresenter<ChatMvpView> provideChatMvpPresenter(ChatPresenter<ChatMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ChoosePeopleMvpPresenter<ChoosePeopleMvpView> to the ui.task.changxing.choosepeople
     * implementation. If that presenter's construction needed this same interface, Dagger would
     * report the dependency cycle at compile time instead of looping at runtime.
     */
    @PerActivity
    @Provides
    ChoosePeopleMvpPresenter<ChoosePeopleMvpView> provideChoosePeopleMvpPresenter(ChoosePeoplePresenter<ChoosePeopleMvpView> presenter) {
        return presenter;
    }

    /**
     * This is the first of four ui.forgotpassword bindings: ChoseWay, EnterAccount, ResetPassword
     * and VerifyCode. They are spread through the module, each with its own key and its own cached
     * instance.
     */
    @PerActivity
    @Provides
    ChoseWayMvpPresenter<ChoseWayMvpView> provideChoseWayPresenter(ChoseWayPresenter<ChoseWayMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds WorkMvpPresenter<WorkMvpView> from ui.work to WorkPresenter. The method name does not
     * contain Work, so tracing where this presenter is supplied means searching for the interface
     * type, not the method name.
     */
    @PerActivity
    @Provides
    WorkMvpPresenter<WorkMvpView> provideCommonFunctionPresenter(WorkPresenter<WorkMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds DetailMvpPresenter<DetailMvpView> from ui.contact.personal to DetailPresenter. These
     * short type names are imported unqualified, so adding another DetailMvpPresenter from a
     * different package would need a fully qualified name here.
     */
    @PerActivity
    @Provides
    DetailMvpPresenter<DetailMvpView> provideContactDetailPresenter(DetailPresenter<DetailMvpView> presenter) {
        return presenter;
    }

    /**
     * Dagger wraps a scoped provider in a double-checked holder. Concurrent first requests from
     * different threads therefore still build only one CopyToPresenter for the graph.
     */
    @PerActivity
    @Provides
    CopyToMvpPresenter<CopyToMvpView> provideCopyToPresenter(CopyToPresenter<CopyToMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.contact.createroom presenter. It is one of eight ui.contact-area bindings,
     * along with AddMember, AllContact, DepartmentContact, DepartmentContactList, ManageRoom,
     * Detail and RemoveMember, each keyed on its own interface.
     */
    @PerActivity
    @Provides
    CreateRoomMvpPresenter<CreateRoomMvpView> provideCreateRoomPresenter(CreateRoomPresenter<CreateRoomMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds CreateTaskMvpPresenter<CreateTaskMvpView> from ui.task.changxing.create. It lives in
     * the same graph as the other changxing task bindings but never shares an instance with them,
     * because their keys differ.
     */
    @PerActivity
    @Provides
    CreateTaskMvpPresenter<CreateTaskMvpView> provideCreateTaskMvpPresenter(CreateTaskPresenter<CreateTaskMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the presenter from ui.contact.dapartment.activity. It and DepartmentContactPresenter
     * below are separate keys and separate cached instances, even though one package nests inside
     * the other.
     */
    @PerActivity
    @Provides
    DepartmentContactListMvpPresenter<DepartmentContactListMvpView> provideDepartmentContactListPresenter(DepartmentContactListPresenter<DepartmentContactListMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds DepartmentContactMvpPresenter<DepartmentContactMvpView> from the parent package of the
     * list binding above. Requesting one of these two interfaces never yields the other's
     * presenter.
     */
    @PerActivity
    @Provides
    DepartmentContactMvpPresenter<DepartmentContactMvpView> provideDepartmentContactPresenter(DepartmentContactPresenter<DepartmentContactMvpView> presenter) {
        return presenter;
    }

    /**
     * Because of the per-graph cache, every injection target served by one component instance
     * reuses the same DialogPresenter instead of getting one built for each target.
     */
    @PerActivity
    @Provides
    DialogMvpPresenter<DialogMvpView> provideDialogPresenter(DialogPresenter<DialogMvpView> presenter) {
        return presenter;
    }

    /**
     * If DinnerAllowanceListPresenter<DinnerAllowanceListMvpView> has no binding of its own,
     * Dagger reports the missing dependency at compile time, pointing at this method's parameter.
     */
    @PerActivity
    @Provides
    DinnerAllowanceListMvpPresenter<DinnerAllowanceListMvpView> provideDinnerAllowanceListMvpPresenter(DinnerAllowanceListPresenter<DinnerAllowanceListMvpView> presenter) {
        return presenter;
    }

    /**
     * Unlike the unscoped activity providers at the top, this result is cached. State kept in
     * DocumentPresenter persists between injections for the life of the component.
     */
    @PerActivity
    @Provides
    DocumentMvpPresenter<DocumentMvpView> provideDocumentMvpPresenter(DocumentPresenter<DocumentMvpView> presenter) {
        return presenter;
    }

    /**
     * The sibling binding PersonalWeeklyPlan further down has its own key. The two weekly-plan
     * presenters are therefore separate objects, even inside a single graph.
     */
    @PerActivity
    @Provides
    EmployeeWeeklyPlanMvpPresenter<EmployeeWeeklyPlanMvpView> provideEmployeeWeeklyPlanMvpPresenter(EmployeeWeeklyPlanPresenter<EmployeeWeeklyPlanMvpView> presenter) {
        return presenter;
    }

    /**
     * A new activity graph, built with a new ActivityModule, gets a new EnterAccountPresenter even
     * while the previous graph's instance still exists. The cache is per component, not global.
     */
    @PerActivity
    @Provides
    EnterAccountMvpPresenter<EnterAccountMvpView> provideEnterAccountPresenter(EnterAccountPresenter<EnterAccountMvpView> presenter) {
        return presenter;
    }

    /**
     * The return type is the interface, so ExpensesPresenter can change its constructor freely as
     * long as Dagger can still build it. Injection sites only see
     * ExpensesMvpPresenter<ExpensesMvpView>.
     */
    @PerActivity
    @Provides
    ExpensesMvpPresenter<ExpensesMvpView> provideExpensesMvpPresenter(ExpensesPresenter<ExpensesMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the im.ui.externalsharing presenter. The eight im-area presenters sit in the same
     * graph as the ui ones and are keyed the same way, by interface plus view type argument.
     */
    @PerActivity
    @Provides
    ExternalSharingMvpPresenter<ExternalSharingMvpView> provideExternalSharingPresenter(ExternalSharingPresenter<ExternalSharingMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds GroupInfoMvpPresenter<GroupInfoMvpView> from im.ui.activity.groupinfo. How the method
     * name is spelled plays no part in matching; only the return type does.
     */
    @PerActivity
    @Provides
    GroupInfoMvpPresenter<GroupInfoMvpView> provideGroupFInfoPresenter(GroupInfoPresenter<GroupInfoMvpView> presenter) {
        return presenter;
    }

    /**
     * GroupFile and GroupInfo are separate keys. The group-file and group-info screens therefore
     * each hold their own cached presenter.
     */
    @PerActivity
    @Provides
    GroupFileMvpPresenter<GroupFileMvpView> provideGroupFilePresenter(GroupFilePresenter<GroupFileMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds GroupMvpPresenter<GroupMvpView> from ui.group. Its types are unrelated to the im group
     * bindings above, and the import fixes GroupPresenter as the ui.group class.
     */
    @PerActivity
    @Provides
    GroupMvpPresenter<GroupMvpView> provideGroupPresenter(GroupPresenter<GroupMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    IAllFuncPresenter<IAllFunctionView> provideIAllFuncPresenter(AllFuncPresenter<IAllFunctionView> presenter) {
        return presenter;
    }

    /**
     * This is the first of three deptask bindings: child tasks, detail and list. All three bind
     * I-prefixed interfaces to their DepXxx implementations.
     */
    @PerActivity
    @Provides
    IDepChildTasksPresenter<IDepChildTasksView> provideIDepChildTasksPresenter(DepChildTasksPresenter<IDepChildTasksView> presenter) {
        return presenter;
    }

    /**
     * A detail screen and any other target in the same graph that asks for
     * IDepTaskDetailPresenter<IDepTaskDetailView> share one DepTaskDetailPresenter.
     */
    @PerActivity
    @Provides
    IDepTaskDetailPresenter<IDepTaskDetailView> provideIDepTaskDetailPresenter(DepTaskDetailPresenter<IDepTaskDetailView> presenter) {
        return presenter;
    }

    /**
     * The view type argument must match the injection site's declaration exactly. Dagger applies
     * no variance to keys, so a wildcard or supertype argument finds no binding.
     */
    @PerActivity
    @Provides
    IDepTaskListPresenter<IDepTaskListView> provideIDepTaskListPresenter(DepTaskListPresenter<IDepTaskListView> presenter) {
        return presenter;
    }

    /**
     * Binds IMBaseMvpPresenter<IMBaseMvpView> to IMBasePresenter from im.ui.activity.baseim. Each
     * activity graph built from this module caches its own instance.
     */
    @PerActivity
    @Provides
    IMBaseMvpPresenter<IMBaseMvpView> provideIMMvpPresenter(IMBasePresenter<IMBaseMvpView> presenter) {
        return presenter;
    }

    /**
     * This is the first of four ui.leave bindings: details, prolong, revoke and summary. Each has
     * its own key, so the leave screens never share a presenter by accident.
     */
    @PerActivity
    @Provides
    LeaveDetailsMvpPresenter<LeaveDetailsMvpView> provideLeaveDetailsMvpPresenter(LeaveDetailsPresenter<LeaveDetailsMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds LeaveSummaryMvpPresenter<LeaveSummaryMvpView>. It is unrelated to the ui.mine annual
     * and normal leave bindings, which come from other packages and interfaces.
     */
    @PerActivity
    @Provides
    LeaveSummaryMvpPresenter<LeaveSummaryMvpView> provideLeaveSummaryMvpPresenter(LeaveSummaryPresenter<LeaveSummaryMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the im.ui.location presenter interface to its implementation. The method name says
     * Location while the type names use their own prefix, so a search by type name will not find
     * this method by its name.
     */
    @PerActivity
    @Provides
    BaiduMvpPresenter<BaiduMvpView> provideLocationPresenter(BaiduPresenter<BaiduMvpView> presenter) {
        return presenter;
    }

    /**
     * A login screen's graph also gets the Activity, BaseActivity and CompositeDisposable bindings
     * above, since none of them depends on anything but the stored activity.
     */
    @PerActivity
    @Provides
    LoginMvpPresenter<LoginMvpView> provideLoginPresenter(LoginPresenter<LoginMvpView> presenter) {
        return presenter;
    }

    /**
     * The nested packages myjournallist and sendmejournallist have their own bindings further
     * down. Nothing in this module links these three journal-viewing instances.
     */
    @PerActivity
    @Provides
    LookJournalMvpPresenter<LookJournalMvpView> provideLookJournalPresenter(LookJournalPresenter<LookJournalMvpView> presenter) {
        return presenter;
    }

    /**
     * The cached MainPresenter is tied to the component holding this module, not to the process.
     * Recreating the activity together with its component yields a new presenter.
     */
    @PerActivity
    @Provides
    MainMvpPresenter<MainMvpView> provideMainPresenter(MainPresenter<MainMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds MaintainInfoMvpPresenter<MaintainInfoMvpView> from ui.mine.edit.modifyinfo. The
     * package name and the type names differ, and injection depends only on the type names.
     */
    @PerActivity
    @Provides
    MaintainInfoMvpPresenter<MaintainInfoMvpView> provideMaintainInfoPresenter(MaintainInfoPresenter<MaintainInfoMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ManageRoomMvpPresenter<ManageRoomMvpView> to ManageRoomPresenter. Its CreateRoom,
     * AddMember and RemoveMember neighbours are distinct keys, so each of those screens keeps a
     * separate presenter.
     */
    @PerActivity
    @Provides
    ManageRoomMvpPresenter<ManageRoomMvpView> provideManageRoomPresenter(ManageRoomPresenter<ManageRoomMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ManegeGroupMvpPresenter<ManegeGroupMvpView> from ui.group.manage. The injection site
     * has to use these type names exactly as they are imported here.
     */
    @PerActivity
    @Provides
    ManegeGroupMvpPresenter<ManegeGroupMvpView> provideManegeGroupMvpPresenter(ManegeGroupPresenter<ManegeGroupMvpView> presenter) {
        return presenter;
    }

    /**
     * This presenter has its own view type, MeetingDetailInfoFankuiMvpView, unlike the three
     * meeting-detail fragment bindings that follow.
     */
    @PerActivity
    @Provides
    MeetingDetailInfoFankuiMvpPresenter<MeetingDetailInfoFankuiMvpView> provideMeetingDetailFankuiPresenter(MeetingDetailInfoFankuiPresenter<MeetingDetailInfoFankuiMvpView> presenter) {
        return presenter;
    }

    /**
     * The view argument here is MeetingDetailMvpView, the same one the detail, info and person
     * bindings use. The keys stay distinct because the interface types differ, so an injection
     * site must write MeetingDetailFileMvpPresenter<MeetingDetailMvpView> exactly.
     */
    @PerActivity
    @Provides
    MeetingDetailFileMvpPresenter<MeetingDetailMvpView> provideMeetingDetailFilePresenter(MeetingDetailFilePresenter<MeetingDetailMvpView> presenter) {
        return presenter;
    }

    /**
     * As with the file binding, MeetingDetailInfoMvpPresenter is parameterized by
     * MeetingDetailMvpView. Asking for it with its own info-specific view type would find nothing
     * here.
     */
    @PerActivity
    @Provides
    MeetingDetailInfoMvpPresenter<MeetingDetailMvpView> provideMeetingDetailInfoPresenter(MeetingDetailInfoPresenter<MeetingDetailMvpView> presenter) {
        return presenter;
    }

    /**
     * This is the third fragment presenter typed to MeetingDetailMvpView. It is built and cached
     * independently of the info and file presenters.
     */
    @PerActivity
    @Provides
    MeetingDetailPersonMvpPresenter<MeetingDetailMvpView> provideMeetingDetailPersonPresenter(MeetingDetailPersonPresenter<MeetingDetailMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the meeting-detail presenter itself. Four meeting-detail bindings give four separate
     * cached instances; sharing a view type argument does not make them share state.
     */
    @PerActivity
    @Provides
    MeetingDetailMvpPresenter<MeetingDetailMvpView> provideMeetingDetailPresenter(MeetingDetailPresenter<MeetingDetailMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds MeetingMvpPresenter<MeetingMvpView> from ui.meeting. It is separate from the detail
     * and meeting-room bindings, which come from subpackages.
     */
    @PerActivity
    @Provides
    MeetingMvpPresenter<MeetingMvpView> provideMeetingMvpPresenter(MeetingPresenter<MeetingMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds MeetingRoomMvpPresenter<MeetingRoomMvpView> from ui.meeting.meetingroom to
     * MeetingRoomPresenter, cached once per graph.
     */
    @PerActivity
    @Provides
    MeetingRoomMvpPresenter<MeetingRoomMvpView> provideMeetingRoomPresenter(MeetingRoomPresenter<MeetingRoomMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds MessageMvpPresenter<MessageMvpView> from ui.message. The chat presenter in its
     * msgactivity subpackage is bound separately above.
     */
    @PerActivity
    @Provides
    MessageMvpPresenter<MessageMvpView> provideMessageMvpPresenter(MessagePresenter<MessageMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds MineCXMvpPresenter<MineCXMvpView> from ui.mine.changxing. It is separate from the
     * plain ui.mine binding that follows.
     */
    @PerActivity
    @Provides
    MineCXMvpPresenter<MineCXMvpView> provideMineCXMvpPresenter(MineCXPresenter<MineCXMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds MineMvpPresenter<MineMvpView> to MinePresenter. Many ui.mine subpackages have their
     * own bindings in this module, and none of them reuses this instance.
     */
    @PerActivity
    @Provides
    MineMvpPresenter<MineMvpView> provideMineMvpPresenter(MinePresenter<MineMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.mine.edit password presenter. It is unrelated to ResetPasswordMvpPresenter in
     * the forgotpassword flow, which has its own key.
     */
    @PerActivity
    @Provides
    ModifyPasswordMvpPresenter<ModifyPasswordMvpView> provideModifyPasswordPresenter(ModifyPasswordPresenter<ModifyPasswordMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ModifyScheduleMvpPresenter<ModifyScheduleMvpView>. It is one of four schedule
     * bindings, along with ScheduleOuter, AddSchedule and the schedule.check one, each cached
     * separately.
     */
    @PerActivity
    @Provides
    ModifyScheduleMvpPresenter<ModifyScheduleMvpView> provideModifySchedulePresenter(ModifySchedulePresenter<ModifyScheduleMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds MomentMvpPresenter<MomentMvpView> from im.ui.moment. Its sharemoment subpackage gets
     * its own binding below.
     */
    @PerActivity
    @Provides
    MomentMvpPresenter<MomentMvpView> provideMomentPresenter(MomentPresenter<MomentMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds MonitorMvpPresenter<MonitorMvpView> to MonitorPresenter from ui.monitor, built lazily
     * on first request and then cached.
     */
    @PerActivity
    @Provides
    MonitorMvpPresenter<MonitorMvpView> provideMonitorMvpPresenter(MonitorPresenter<MonitorMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the myjournallist presenter under LookJournal's package tree, as its own key.
     */
    @PerActivity
    @Provides
    MyJournalListMvpPresenter<MyJournalListMvpView> provideMyJournalListPresenter(MyJournalListPresenter<MyJournalListMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds NewsMvpPresenter<NewsMvpView> to NewsPresenter. If the implementation class is ever
     * renamed, both this parameter type and the import must follow.
     */
    @PerActivity
    @Provides
    NewsMvpPresenter<NewsMvpView> provideNewsMvpPresenter(NewsPresenter<NewsMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.mine.normalleave presenter. It is distinct from the ui.leave and annualleave
     * bindings despite the overlapping subject.
     */
    @PerActivity
    @Provides
    NormalLeaveMvpPresenter<NormalLeaveMvpView> provideNormalLeaveMvpPresenter(NormalLeavePresenter<NormalLeaveMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds NoteBookMvpPresenter<NoteBookMvpView>. It shares the ui.notebook package with the
     * note-detail binding below, but each has its own key.
     */
    @PerActivity
    @Provides
    NoteBookMvpPresenter<NoteBookMvpView> provideNoteBookMvpPresenter(NoteBookPresenter<NoteBookMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds NoteDetailMvpPresenter<NoteDetailMvpView> to NoteDetailPresenter. A note-book screen
     * and a note-detail screen in one graph hold two different presenters.
     */
    @PerActivity
    @Provides
    NoteDetailMvpPresenter<NoteDetailMvpView> provideNoteDetailMvpPresenter(NoteDetailPresenter<NoteDetailMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the noticecontent presenter, a subpackage of ui.notice. It is kept apart from the
     * notice list binding that follows.
     */
    @PerActivity
    @Provides
    NoticeContentMvpPresenter<NoticeContentMvpView> provideNoticeContentMvpPresenter(NoticeContentPresenter<NoticeContentMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds NoticeMvpPresenter<NoticeMvpView> to NoticePresenter, cached per graph like the
     * others.
     */
    @PerActivity
    @Provides
    NoticeMvpPresenter<NoticeMvpView> provideNoticeMvpPresenter(NoticePresenter<NoticeMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds OfficialApplyMvpPresenter<OfficialApplyMvpView> from ui.mine.officialapply. It is
     * unrelated to the five ui.officialdoc bindings that follow.
     */
    @PerActivity
    @Provides
    OfficialApplyMvpPresenter<OfficialApplyMvpView> provideOfficialApplyMvpPresenter(OfficialApplyPresenter<OfficialApplyMvpView> presenter) {
        return presenter;
    }

    /**
     * This is the first of four bindings from ui.officialdoc.officialdocdetail: detail, file, info
     * and Orgn. Each uses its own view type, unlike the meeting-detail group.
     */
    @PerActivity
    @Provides
    OfficialDocDetailMvpPresenter<OfficialDocDetailMvpView> provideOfficialDocDetailPresenter(OfficialDocDetailPresenter<OfficialDocDetailMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds OfficialDocFileMvpPresenter<OfficialDocFileMvpView>, keyed on its own interface and
     * view pair.
     */
    @PerActivity
    @Provides
    OfficialDocFileMvpPresenter<OfficialDocFileMvpView> provideOfficialDocFilePresenter(OfficialDocFilePresenter<OfficialDocFileMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView> to OfficialDocInfoPresenter,
     * cached separately from the file and Orgn presenters.
     */
    @PerActivity
    @Provides
    OfficialDocInfoMvpPresenter<OfficialDocInfoMvpView> provideOfficialDocInfoPresenter(OfficialDocInfoPresenter<OfficialDocInfoMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView>, the last of the officialdocdetail
     * bindings.
     */
    @PerActivity
    @Provides
    OfficialDocOrgnMvpPresenter<OfficialDocOrgnMvpView> provideOfficialDocOrgnPresenter(OfficialDocOrgnPresenter<OfficialDocOrgnMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the top-level ui.officialdoc presenter. Its detail-screen presenters above never
     * receive this instance.
     */
    @PerActivity
    @Provides
    OfficialDocMvpPresenter<OfficialDocMvpView> provideOfficialDocPresenter(OfficialDocPresenter<OfficialDocMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView>, the counterpart of the
     * employee weekly-plan binding, as a separate cached object.
     */
    @PerActivity
    @Provides
    PersonalWeeklyPlanMvpPresenter<PersonalWeeklyPlanMvpView> providePersonalWeeklyPlanMvpPresenter(PersonalWeeklyPlanPresenter<PersonalWeeklyPlanMvpView> presenter) {
        return presenter;
    }

    /**
     * This is the first of nine bindings under ui.project.projectdetail, covering its fragment,
     * projectdetailrz and fujian subpackages. Each is keyed on its own interface and view pair.
     */
    @PerActivity
    @Provides
    ProjectDetailClMvpPresenter<ProjectDetailClMvpView> provideProjectDetailClPresenter(ProjectDetailClPresenter<ProjectDetailClMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView> to ProjectDetailInfoPresenter
     * from the projectdetail.fragment package.
     */
    @PerActivity
    @Provides
    ProjectDetailInfoMvpPresenter<ProjectDetailInfoMvpView> provideProjectDetailInfoPresenter(ProjectDetailInfoPresenter<ProjectDetailInfoMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the presenter from projectdetail.fujian. Its key is separate from the Jz and JzLog
     * bindings, despite the shared name prefix.
     */
    @PerActivity
    @Provides
    ProjectDetailJzFjMvpPresenter<ProjectDetailJzFjMvpView> provideProjectDetailJzFjPresenter(ProjectDetailJzFjPresenter<ProjectDetailJzFjMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView> from the projectdetailrz
     * package, cached per graph.
     */
    @PerActivity
    @Provides
    ProjectDetailJzLogMvpPresenter<ProjectDetailJzLogMvpView> provideProjectDetailJzLogPresenter(ProjectDetailJzLogPresenter<ProjectDetailJzLogMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView>. The JzFj and JzLog presenters are
     * not reachable through this key.
     */
    @PerActivity
    @Provides
    ProjectDetailJzMvpPresenter<ProjectDetailJzMvpView> provideProjectDetailJzPresenter(ProjectDetailJzPresenter<ProjectDetailJzMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView> to its presenter in
     * projectdetail.fragment.
     */
    @PerActivity
    @Provides
    ProjectDetailSdhMvpPresenter<ProjectDetailSdhMvpView> provideProjectDetailSdhPresenter(ProjectDetailSdhPresenter<ProjectDetailSdhMvpView> presenter) {
        return presenter;
    }

    /**
     * The method name says Tab, but the binding is ProjectDetailMvpPresenter<ProjectDetailMvpView>
     * to ProjectDetailPresenter. Only the return type determines what is injected.
     */
    @PerActivity
    @Provides
    ProjectDetailMvpPresenter<ProjectDetailMvpView> provideProjectDetailTabPresenter(ProjectDetailPresenter<ProjectDetailMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView>, another fragment-package
     * presenter with its own key.
     */
    @PerActivity
    @Provides
    ProjectDetailXmMvpPresenter<ProjectDetailXmMvpView> provideProjectDetailXmPresenter(ProjectDetailXmPresenter<ProjectDetailXmMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView>, the last of the
     * projectdetail bindings.
     */
    @PerActivity
    @Provides
    ProjectDetailZdxmjdMvpPresenter<ProjectDetailZdxmjdMvpView> provideProjectDetailZdxmjdPresenter(ProjectDetailZdxmjdPresenter<ProjectDetailZdxmjdMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the top-level ui.project presenter. It is separate from every projectdetail binding
     * above.
     */
    @PerActivity
    @Provides
    ProjectMvpPresenter<ProjectMvpView> provideProjectMvpPresenter(ProjectPresenter<ProjectMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.leave.prolong presenter, one of the four ui.leave keys.
     */
    @PerActivity
    @Provides
    ProlongVacationMvpPresenter<ProlongVacationMvpView> provideProlongVacationMvpPresenter(ProlongVacationPresenter<ProlongVacationMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds RemoveMemberMvpPresenter<RemoveMemberMvpView>. It sits opposite AddMember in the
     * ui.contact area, but the two share no instance.
     */
    @PerActivity
    @Provides
    RemoveMemberMvpPresenter<RemoveMemberMvpView> provideRemoveMemberMvpPresenter(RemoveMemberPresenter<RemoveMemberMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ResetPasswordMvpPresenter<ResetPasswordMvpView>, the third forgotpassword binding.
     */
    @PerActivity
    @Provides
    ResetPasswordMvpPresenter<ResetPasswordMvpView> provideResetPasswordPresenter(ResetPasswordPresenter<ResetPasswordMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds RevokeVacationMvpPresenter<RevokeVacationMvpView> from ui.leave.revoke to
     * RevokeVacationPresenter.
     */
    @PerActivity
    @Provides
    RevokeVacationMvpPresenter<RevokeVacationMvpView> provideRevokeVacationMvpPresenter(RevokeVacationPresenter<RevokeVacationMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds SalaryReviewMvpPresenter<SalaryReviewMvpView> to SalaryReviewPresenter, built on first
     * request in the graph.
     */
    @PerActivity
    @Provides
    SalaryReviewMvpPresenter<SalaryReviewMvpView> provideSalaryReviewMvpPresenter(SalaryReviewPresenter<SalaryReviewMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.work.scan presenter. It is separate from the WorkMvpPresenter bound by
     * provideCommonFunctionPresenter, although scan is a subpackage of ui.work.
     */
    @PerActivity
    @Provides
    ScanMvpPresenter<ScanMvpView> provideScanMvpPresenter(ScanPresenter<ScanMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ScheduleOuterMvpPresenter<ScheduleOuterMvpView> from ui.schedule, the parent package
     * of the other three schedule bindings.
     */
    @PerActivity
    @Provides
    ScheduleOuterMvpPresenter<ScheduleOuterMvpView> provideScheduleOuterPresenter(ScheduleOuterPresenter<ScheduleOuterMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds SearchGroupMvpPresenter<SearchGroupMvpView> from ui.group.operation.search. It does
     * not share an instance with GroupPresenter or ManegeGroupPresenter.
     */
    @PerActivity
    @Provides
    SearchGroupMvpPresenter<SearchGroupMvpView> provideSearchGroupPresenter(SearchGroupPresenter<SearchGroupMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the sendmejournallist presenter, the last of the three journal-viewing keys.
     */
    @PerActivity
    @Provides
    SendMeJournalListMvpPresenter<SendMeJournalListMvpView> provideSendMeJournalListPresenter(SendMeJournalListPresenter<SendMeJournalListMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds SettingMvpPresenter<SettingMvpView> to SettingPresenter from ui.mine.setting.
     */
    @PerActivity
    @Provides
    SettingMvpPresenter<SettingMvpView> provideSettingPresenter(SettingPresenter<SettingMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds ShareMomentMvpPresenter<ShareMomentMvpView> from im.ui.moment.sharemoment. It is
     * separate from the MomentPresenter bound above.
     */
    @PerActivity
    @Provides
    ShareMomentMvpPresenter<ShareMomentMvpView> provideShareMomentPresenter(ShareMomentPresenter<ShareMomentMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds SignInAndOutMvpPresenter<SignInAndOutMvpView> to SignInAndOutPresenter, cached per
     * graph.
     */
    @PerActivity
    @Provides
    SignInAndOutMvpPresenter<SignInAndOutMvpView> provideSignInAndOutMvpPresenter(SignInAndOutPresenter<SignInAndOutMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.statistics.attendance.single presenter. It is separate from the attendance
     * appeal and summary bindings.
     */
    @PerActivity
    @Provides
    SingleAttendanceMvpPresenter<SingleAttendanceMvpView> provideSingleAttendancePresenter(SingleAttendancePresenter<SingleAttendanceMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds SplashMvpPresenter<SplashMvpView> to SplashPresenter. Like every presenter here, it is
     * supplied only once something in the graph requests the interface.
     */
    @PerActivity
    @Provides
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds StampMvpPresenter<StampMvpView> from ui.mine.stamp to StampPresenter.
     */
    @PerActivity
    @Provides
    StampMvpPresenter<StampMvpView> provideStampMvpPresenter(StampPresenter<StampMvpView> presenter) {
        return presenter;
    }

    /**
     * The view type argument is SwitchUserView, without the Mvp infix used elsewhere. An injection
     * site asking for SwitchUserMvpPresenter with any other argument finds no binding.
     */
    @PerActivity
    @Provides
    SwitchUserMvpPresenter<SwitchUserView> provideSwitchUserPresenter(SwitchUserPresenter<SwitchUserView> presenter) {
        return presenter;
    }

    /**
     * Binds TaskDetailMvpPresenter<TaskDetailMvpView> from ui.task.taskdetail, one of seven
     * ui.task-area keys.
     */
    @PerActivity
    @Provides
    TaskDetailMvpPresenter<TaskDetailMvpView> provideTaskDetailMvpPresenter(TaskDetailPresenter<TaskDetailMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the changxing task-list presenter. It is separate from TaskMvpPresenter and from the
     * deptask list binding.
     */
    @PerActivity
    @Provides
    TaskListMvpPresenter<TaskListMvpView> provideTaskListMvpPresenter(TaskListPresenter<TaskListMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds TaskLogMvpPresenter<TaskLogMvpView> to TaskLogPresenter from ui.task.tasklog.
     */
    @PerActivity
    @Provides
    TaskLogMvpPresenter<TaskLogMvpView> provideTaskLogMvpPresenter(TaskLogPresenter<TaskLogMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the top-level ui.task presenter. None of its subpackage presenters is reachable
     * through this key.
     */
    @PerActivity
    @Provides
    TaskMvpPresenter<TaskMvpView> provideTaskMvpPresenter(TaskPresenter<TaskMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ToDoListMvpPresenter<ToDoListMvpView> provideTodoListMvpPresenter(ToDoListPresenter<ToDoListMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ToDoMvpPresenter<ToDoMvpView> provideTodoMvpPresenter(ToDoPresenter<ToDoMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the ui.workflow.worktodo presenter, one of four workflow bindings together with
     * WorkFlow, WorkDetail and WorkSheet.
     */
    @PerActivity
    @Provides
    TodoWorkMvpPresenter<TodoWorkMvpView> provideTodoWorkMvpPresenter(TodoWorkPresenter<TodoWorkMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds TravelMvpPresenter<TravelMvpView> from ui.travel. Travels from ui.mine.travels, below,
     * is a different key despite the similar name.
     */
    @PerActivity
    @Provides
    TravelMvpPresenter<TravelMvpView> provideTravelMvpPresenter(TravelPresenter<TravelMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds TravelsMvpPresenter<TravelsMvpView> to TravelsPresenter. It never receives the
     * TravelPresenter instance.
     */
    @PerActivity
    @Provides
    TravelsMvpPresenter<TravelsMvpView> provideTravelsMvpPresenter(TravelsPresenter<TravelsMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds UseCarMvpPresenter<UseCarMvpView> from ui.mine.usecar. It is separate from the
     * available-cars binding near the top.
     */
    @PerActivity
    @Provides
    UseCarMvpPresenter<UseCarMvpView> provideUseCarMvpPresenter(UseCarPresenter<UseCarMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds VerifyCodeMvpPresenter<VerifyCodeMvpView>, the last of the four forgotpassword keys.
     */
    @PerActivity
    @Provides
    VerifyCodeMvpPresenter<VerifyCodeMvpView> provideVerifyCodePresenter(VerifyCodePresenter<VerifyCodeMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the changxing view-reply presenter, cached like its CreateTask and TaskList neighbours
     * but as its own instance.
     */
    @PerActivity
    @Provides
    ViewTaskReplyMvpPresenter<ViewTaskReplyMvpView> provideViewTaskReplyMvpPresenter(ViewTaskReplyPresenter<ViewTaskReplyMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds WFQueryMvpPresenter<WFQueryMvpView> to WFQueryPresenter from ui.mine.wfquery, used
     * exactly as named.
     */
    @PerActivity
    @Provides
    WFQueryMvpPresenter<WFQueryMvpView> provideWFQueryPresenter(WFQueryPresenter<WFQueryMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds WebViewMvpPresenter<WebViewMvpView> from ui.mine.web. Each activity graph that
     * requests it builds its own instance.
     */
    @PerActivity
    @Provides
    WebViewMvpPresenter<WebViewMvpView> provideWebViewPresenter(WebViewPresenter<WebViewMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds WorkDetailMvpPresenter<WorkDetailMvpView> from ui.workflow.workdetail to
     * WorkDetailPresenter.
     */
    @PerActivity
    @Provides
    WorkDetailMvpPresenter<WorkDetailMvpView> provideWorkDetailPresenter(WorkDetailPresenter<WorkDetailMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    WorkFlowMvpPresenter<WorkFlowMvpView> provideWorkFlowPresenter(WorkFlowPresenter<WorkFlowMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds WorkSheetMvpPresenter<WorkSheetMvpView> to WorkSheetPresenter, cached per graph.
     */
    @PerActivity
    @Provides
    WorkSheetMvpPresenter<WorkSheetMvpView> provideWorkSheetPresenter(WorkSheetPresenter<WorkSheetMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds WriteJournalMvpPresenter<WriteJournalMvpView> to WriteJournalPresenter. A presenter
     * interface that no method here returns with its exact generic type cannot be injected through
     * this module at all.
     */
    @PerActivity
    @Provides
    WriteJournalMvpPresenter<WriteJournalMvpView> provideWriteJournalPresenter(WriteJournalPresenter<WriteJournalMvpView> presenter) {
        return presenter;
    }

}
