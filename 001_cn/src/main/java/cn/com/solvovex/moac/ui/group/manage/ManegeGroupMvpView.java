package cn.com.solvovex.moac.ui.group.manage;

import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.ui.base.MvpView;

import java.util.List;

public interface ManegeGroupMvpView extends MvpView {

    void loadMembers(List<Member> members);
}
