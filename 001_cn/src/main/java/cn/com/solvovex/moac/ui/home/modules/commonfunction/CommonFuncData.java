/*
 * Builds the home screen's list of shortcut functions. It reads the stored common functions from
 * the data manager and matches each one by function id against the full registry map from
 * FunctionRegister. It copies the stored name, app id and pd id onto each matched entry, sorts the
 * entries by order, and appends a last entry that opens AllFuncActivity. CommonFuncVM calls
 * getData on first bind and again after each change event.
 */
package cn.com.solvovex.moac.ui.home.modules.commonfunction;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.base.viewmodule.ViewData;
import cn.com.solvovex.moac.data.db.model.CommonFunction;
import cn.com.solvovex.moac.ui.allfunction.AllFuncActivity;
import cn.com.solvovex.moac.ui.base.FunctionRegister;
import cn.com.solvovex.moac.ui.work.FunctionTemp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 常用功能 data
 */
public class CommonFuncData extends ViewData {

    public List<FunctionTemp> getData() {
        List<FunctionTemp> list = new ArrayList<>();

        // 所有功能，映射表
        HashMap<String, FunctionTemp> allFun = new FunctionRegister().getAllFunction();

        // 常用功能
        List<CommonFunction> commonFunctions = getDataManager().getCommonFunctions();
        for (CommonFunction commonFunction : commonFunctions) {
            // A stored entry whose id has no registered function yields null and is dropped, so
            // the result can be shorter than the stored list.
            FunctionTemp f = allFun.get(commonFunction.getFnid());
            if (f != null) {
                f.setFunName(commonFunction.getFnname());
                f.setAppid(commonFunction.getAppid());
                f.setPdid(commonFunction.getPdid());
                list.add(f);
            }
        }

        Collections.sort(list, new Comparator<FunctionTemp>() {
            @Override
            public int compare(FunctionTemp o1, FunctionTemp o2) {
                // Sorts ascending by order: for orders 3 and 1 this returns 2, so the order-1
                // entry comes first.
                return o1.getOrder() - o2.getOrder();
            }
        });

        // 更多按钮
        list.add(new FunctionTemp("更多", "More Function", R.mipmap.icon_more) {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, AllFuncActivity.class);
                context.startActivity(intent);
            }
        });

        return list;

    }
}
