package cn.com.solvovex.moac.ui.base;

public abstract class WorkFlowBaseActivity extends ValidateTokenActivity {
}
