/*
 * Inflates one department's member list with a checkbox for the whole department, and adds it to a
 * parent LinearLayout. Callers create it, call setData with the members, call attach to put the
 * view at the end of the parent, and later read getSelected. The selection state lives on each
 * Member, so the adapter and getSelected share it through the same list.
 */
package cn.com.solvovex.moac.ui.task.changxing.choosepeople;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Member;
import cn.com.solvovex.moac.di.ItemClickListener;

import java.util.LinkedList;
import java.util.List;

public class DepartmentChooser {
    private Context context;
    private View view;
    private LinearLayout parent;
    private List<Member> members;

    public static DepartmentChooser create(Context context, LinearLayout parent) {
        return new DepartmentChooser(context, parent);
    }

    private DepartmentChooser(Context context, LinearLayout parent) {
        this.context = context;
        this.parent = parent;
        init(context);
    }

    public View getView() {
        return view;
    }

    private void init(Context context) {
        // attachToRoot is false, so the view is not added to the parent here; attach adds it
        // later.
        view = LayoutInflater.from(context).inflate(R.layout.layout_choose_people, parent, false);
    }

    /**
     * members must not be empty, because the checkbox label is read from the first element's org
     * name. The list is kept for getSelected.
     */
    void setData(List<Member> members) {
        this.members = members;
        RecyclerView rv = view.findViewById(R.id.rv);

        final ChoosePeopleAdapter adapter = new ChoosePeopleAdapter(members);

        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);

        final CheckBox departCb = view.findViewById(R.id.radio_depart);

        departCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (departCb.isChecked()) {
                    departCb.setChecked(true);
                    adapter.selectAll();
                } else {
                    departCb.setChecked(false);
                    adapter.selectNone();
                }
            }
        });

        departCb.setText(members.get(0).getOrgname());

        // Any item click clears the department box, even if every member is still selected. A
        // checked box therefore only reflects a select-all made through the box itself.
        adapter.setItemClickListener(new ItemClickListener<Member>() {
            @Override
            public void onItemCLick(Member clickedData, int position) {
                departCb.setChecked(false);
            }
        });
    }

    /**
     * Walks the list in order, so the result keeps the members' order. It returns an empty list
     * when no member is selected.
     */
    List<Member> getSelected() {
        List<Member> departSelected = new LinkedList<>();
        for (Member member : members) {
            if (member.isSelect()) departSelected.add(member);
        }

        return departSelected;
    }

    void attach() {
        int count = parent.getChildCount();
        parent.addView(view, count);
    }
}
