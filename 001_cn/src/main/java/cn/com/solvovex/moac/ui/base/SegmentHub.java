/*
 * Turns segment records into titled grids of function entries inside a root view group. The
 * constructor loads the current flavor's registered segments, keyed by id. bindSegments keeps only
 * the records whose id is registered, passes each record to read, and sorts the kept segments by
 * getSxh. bindRootView must be called before addSegmentViewToParent, which builds one segment's
 * view and then rebuilds the parent from every segment built so far. Each built segment's adapter
 * is registered with the optional notifier as a badge target, and unregisterNotifiers removes
 * these registrations.
 */
package cn.com.solvovex.moac.ui.base;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.solvovex.moac.R;
import cn.com.solvovex.moac.data.db.model.Function;
import cn.com.solvovex.moac.data.db.model.Segment;
import cn.com.solvovex.moac.ui.work.FunctionTemp;
import cn.com.solvovex.moac.utils.BadgeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class SegmentHub {
  private static final String TAG = "SegmentHub";
  /**
   * Holds the segments matched by bindSegments in sxh order; this order is the order in which
   * invalidateView lays the views out.
   */
  private List<ViewSegment> filteredList = new ArrayList<>();
  /**
   * These are the register's own objects, so bindSegments changes them in place through read.
   */
  private HashMap<String, ViewSegment> allSegments;
  private BadgeUtil.Notifier notifier;
  private ViewGroup parent;

  public SegmentHub() {
    // all segments from the segment register
    SegmentRegister sr = new SegmentRegister();
    allSegments = sr.getSegments();
  }

  public SegmentHub bindRootView(ViewGroup parent) {
    this.parent = parent;
    return this;
  }

  /**
   * Records whose id is not registered are silently skipped.
   */
  public SegmentHub bindSegments(List<Segment> list) {
    for (Segment seg : list) {
      ViewSegment s = allSegments.get(seg.getSegid());
      if (s != null) {
        s.read(seg);
        filteredList.add(s);
      }
    }

    sort(filteredList);
    return this;
  }

  public SegmentHub bindNotifier(BadgeUtil.Notifier notifier) {
    this.notifier = notifier;
    return this;
  }

  private void sort(List<ViewSegment> list) {
    Collections.sort(list, new Comparator<ViewSegment>() {
      @Override
      public int compare(ViewSegment o1, ViewSegment o2) {
        // Ascending by sxh: with 1 and 3 the result is -2, so the segment with sxh 1 comes first.
        return o1.getSxh() - o2.getSxh();
      }
    });
  }

  public List<ViewSegment> getSegmentList() {
    return filteredList;
  }

  @Nullable
  private ViewSegment findSegmentById(String id) {
    for (ViewSegment s : filteredList) {
      // Searches only the bound segments, so an id that bindSegments never matched gives null.
      if (s.getSegid().equals(id)) return s;
    }
    return null;
  }

  public void addSegmentViewToParent(List<Function> functionList, String segid) {
    // Nothing changes if the segment is unknown or FunctionHub yields no entries either.
    if (parent == null || functionList == null || functionList.isEmpty()) return;

    // The view is not added here: invalidateView re-adds every built view, so building sxh 3 and
    // then sxh 1 still leaves children in the order 1, 3.
    View v = getSegmentView(functionList, segid);
    if (v != null) invalidateView();
  }

  private void registerBadge(ViewSegment s) {
    // Segments that were never built have no adapter and are skipped.
    if (notifier != null && s.getUpdateAble() != null) {
      notifier.register(s.getUpdateAble());
    }
  }

  public void unregisterNotifiers() {
    if (notifier != null) {
      // Only built segments have an adapter, so the others are skipped.
      for (ViewSegment s : filteredList) {
        if (s.getUpdateAble() != null) notifier.unRegister(s.getUpdateAble());
      }
    }
  }

  @Nullable
  private View getSegmentView(List<Function> functionList, String segid) {
    View item = null;
    ViewSegment vs = findSegmentById(segid);

    // build hierarchy
    FunctionHub fh = new FunctionHub();
    // If FunctionHub produces no entries, no view is made even when the segment is known.
    List<FunctionTemp> funs = fh.bindFunctions(functionList).getFunctions();
    if (vs != null && !funs.isEmpty()) {
      // The parent is passed so the view gets its layout params, but the view is not attached
      // here; invalidateView attaches it.
      item = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_segment, parent, false);
      final TextView segment = item.findViewById(R.id.tv_segment);
      final RecyclerView rv = item.findViewById(R.id.rv);

      segment.setText(vs.getSegname());

      // set recycler view
      final FunAbleAdapter adapter = new FunAbleAdapter(funs, vs.getColumns());
      rv.setLayoutManager(new GridLayoutManager(parent.getContext(), vs.getColumns(), RecyclerView.VERTICAL, false));
      rv.setAdapter(adapter);

      // The adapter is stored so that registerBadge and unregisterNotifiers can find it, and the
      // view is stored so that invalidateView can find it.
      vs.setUpdateAble(adapter);
      vs.setView(item);

      registerBadge(vs);
    }
    return item;
  }

  private void invalidateView() {
    // Clearing the parent first stops views that earlier calls added from appearing twice.
    parent.removeAllViews();
    for (ViewSegment s : filteredList) {
      if (s.getView() != null) parent.addView(s.getView());
    }
  }


  /**
   * A Segment extended with its grid column count from the register, its built view, and the
   * adapter that serves as its badge target.
   */
  public static class ViewSegment extends Segment {
    private View view;
    private int columns;
    private BadgeUtil.UpdateAble updateAble;

    public ViewSegment(String segid, String segname, int columns) {
      super(segid, segname);
      this.columns = columns;
    }

    public View getView() {
      return view;
    }

    public void setView(View view) {
      this.view = view;
    }

    public int getColumns() {
      return columns;
    }

    public void setColumns(int columns) {
      this.columns = columns;
    }

    public BadgeUtil.UpdateAble getUpdateAble() {
      return updateAble;
    }

    public void setUpdateAble(BadgeUtil.UpdateAble updateAble) {
      this.updateAble = updateAble;
    }
  }

}
