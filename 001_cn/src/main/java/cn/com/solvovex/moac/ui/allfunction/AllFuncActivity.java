package cn.com.solvovex.moac.ui.allfunction;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.ui.base.FunAbleAdapter;
import cn.com.solvovex.moac.ui.base.ValidateTokenActivity;
import cn.com.solvovex.moac.ui.work.FunctionTemp;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 全部功能：点击打开功能；编辑时勾选首页的常用功能，完成时保存
 */
public class AllFuncActivity extends ValidateTokenActivity implements IAllFunctionView {

    private static final int COLUMNS = 4;

    @Inject
    IAllFuncPresenter<IAllFunctionView> mPresenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.rv_function)
    RecyclerView rvFunction;

    private List<FunctionTemp> functions = new ArrayList<>();
    private Set<String> commonIds;
    private boolean editing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_func);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        tvTitle.setText(R.string.title_all_function);
        mPresenter.loadFunctions();
    }

    @Override
    public void showFunctions(List<FunctionTemp> functions, Set<String> commonIds) {
        this.functions = functions;
        this.commonIds = commonIds;
        showGrid();
    }

    private void showGrid() {
        editing = false;
        tvEdit.setText("编辑");
        rvFunction.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        rvFunction.setAdapter(new FunAbleAdapter(functions, COLUMNS));
    }

    @OnClick(R.id.tv_edit)
    public void edit(View view) {
        if (!editing) {
            editing = true;
            tvEdit.setText("完成");
            rvFunction.setLayoutManager(new LinearLayoutManager(this));
            rvFunction.setAdapter(new CheckAdapter());
        } else {
            List<FunctionTemp> common = new ArrayList<>();
            for (FunctionTemp f : functions) {
                if (commonIds.contains(f.getId())) {
                    common.add(f);
                }
            }
            mPresenter.saveCommonFunctions(common);
        }
    }

    @Override
    public void saveSuccess() {
        showGrid();
    }

    @OnClick(R.id.iv_back)
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    /**
     * 编辑时的列表：勾选的功能显示在首页常用功能中
     */
    private class CheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CheckedTextView view = (CheckedTextView) getLayoutInflater()
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final FunctionTemp f = functions.get(position);
            final CheckedTextView view = (CheckedTextView) holder.itemView;
            view.setText(f.getName());
            view.setChecked(commonIds.contains(f.getId()));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!commonIds.remove(f.getId())) {
                        commonIds.add(f.getId());
                    }
                    view.setChecked(commonIds.contains(f.getId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return functions.size();
        }
    }
}
