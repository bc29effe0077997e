package cn.com.solvovex.moac.service.model;

/**
 * Posted by IMService when the open group is dismissed (disbandgroup) or the user is removed from
 * it (delperfromgroup).
 */
public class GroupBroadcastEvent {
    String emit;
    String groupId;
    String empnoList;

    public GroupBroadcastEvent(String emit, String groupId, String empnoList) {
        this.emit = emit;
        this.groupId = groupId;
        this.empnoList = empnoList;
    }

    public String getEmit() {
        return emit;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getEmpnoList() {
        return empnoList;
    }
}
