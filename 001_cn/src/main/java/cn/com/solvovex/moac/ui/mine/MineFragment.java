package cn.com.solvovex.moac.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.User;
import cn.com.solvovex.moac.ui.base.BaseTabFragment;
import cn.com.solvovex.moac.ui.mine.edit.ModifyPasswordActivity;
import cn.com.solvovex.moac.ui.mine.edit.modifyinfo.MaintainInfoActivity;
import cn.com.solvovex.moac.ui.mine.setting.SettingActivity;

import javax.inject.Inject;

/**
 * “我的”页签：当前用户，修改密码、维护联系方式和设置的入口
 */
public class MineFragment extends BaseTabFragment implements MineMvpView {

    @Inject
    MineMvpPresenter<MineMvpView> mPresenter;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_depart)
    TextView tvDepart;

    private User user;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        setUnBinder(ButterKnife.bind(this, view));
        getBaseActivity().getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setUp(view);
        return view;
    }

    @Override
    protected void setUp(View view) {
        mPresenter.loadUser();
    }

    @Override
    public void showUser(User user) {
        this.user = user;
        tvName.setText(user.getUserName());
        tvDepart.setText(user.getDepartName());
    }

    @OnClick(R.id.tv_modify_password)
    public void modifyPassword(View view) {
        Intent intent = new Intent(getBaseActivity(), ModifyPasswordActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    @OnClick(R.id.tv_maintain_info)
    public void maintainInfo(View view) {
        Intent intent = new Intent(getBaseActivity(), MaintainInfoActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    @OnClick(R.id.tv_setting)
    public void setting(View view) {
        startActivity(new Intent(getBaseActivity(), SettingActivity.class));
    }

    @Override
    public void onDestroyView() {
        mPresenter.onDetach();
        super.onDestroyView();
    }
}
