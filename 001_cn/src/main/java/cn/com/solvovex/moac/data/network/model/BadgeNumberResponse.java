/*
 * Flattens a two-level tree of badge counts into one list of count and id pairs. Gson fills data
 * with tabs, and each tab may hold a list of function entries. getTabBadgeNumberList walks that
 * tree and reuses the list field as its output buffer.
 */
package cn.com.solvovex.moac.data.network.model;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

public class BadgeNumberResponse extends BaseResponse{

    private List<TabBadgeNumber> data;
    /**
     * This list is a field. Each call to getTabBadgeNumberList clears it and then adds the
     * entries again.
     */
    private List<BadgeNumber> list = new ArrayList<>();

    @Nonnull
    public List<BadgeNumber> getTabBadgeNumberList() {
        // Any list returned by an earlier call sees this clear too, since it is this same object.
        list.clear();
        // A missing data array leaves the result empty rather than null.
        if (data!=null){
            for (TabBadgeNumber datum : data) {
                // Children are added before their tab: a tab A with sl 3 and children f1 (sl 1)
                // and f2 (sl 2) yields (1,f1), (2,f2), (3,A). A tab whose child is null still adds
                // its own entry.
                if (datum.getChild()!=null){
                    for (FunctionBadgeNumber functionBadgeNumber : datum.getChild()) {
                        list.add(new BadgeNumber(functionBadgeNumber.getSl(),functionBadgeNumber.getFnid()));
                    }
                }
                list.add(new BadgeNumber(datum.getSl(),datum.getTabid()));
            }
        }
        return list;
    }

    public static class BadgeNumber {
        private int sl;
        private String badgeId;

        public BadgeNumber(int sl, String badgeId) {
            this.sl = sl;
            this.badgeId = badgeId;
        }

        public int getSl() {
            return sl;
        }

        public String getBadgeId() {
            return badgeId;
        }
    }

    public static class FunctionBadgeNumber{

        private  int sl;
        private  String fnid;

        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }

        public String getFnid() {
            return fnid;
        }

        public void setFnid(String fnid) {
            this.fnid = fnid;
        }
    }

    public static class TabBadgeNumber {

        /**
         * Counts are ints, so a tab or function whose JSON omits sl gets 0.
         */
        private int sl;
        private String tabid;
        private List<FunctionBadgeNumber> child;


        public int getSl() {
            return sl;
        }

        public void setSl(int sl) {
            this.sl = sl;
        }

        public String getTabid() {
            return tabid;
        }

        public void setTabid(String tabid) {
            this.tabid = tabid;
        }

        public List<FunctionBadgeNumber> getChild() {
            return child;
        }

        /**
         * Leaves out child, so the text shows only the tab's own count and id.
         */
        @Override
        public String toString() {
            return "TabBadgeNumber{" +
                    "sl=" + sl +
                    ", tabid='" + tabid + '\'' +
                    '}';
        }
    }
}
