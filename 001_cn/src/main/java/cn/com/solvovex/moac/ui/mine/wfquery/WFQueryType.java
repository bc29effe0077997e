/*
 * Four query categories, each pairing a display label with the key used by the adapter and the
 * data request.
 */
package cn.com.solvovex.moac.ui.mine.wfquery;

public enum WFQueryType {

    WFQ("我发起的","wfq"),
    WZB("在办事项","wzb"),
    WBJ("办结事项","wbj"),
    CSW("抄送我的","csw");

    private String name;
    private String key;

    WFQueryType(String name,String key) {
        this.name = name;
        this.key=key;
    }

    public String getName() {
        return name;
    }

    public String getKey(){
        return key;
    }

    /**
     * Reverses getKey over the four keys and returns null for any other string.
     */
    public static WFQueryType getTypeByKey(String key){
        switch(key){
            case "wfq":
                return WFQ;
            case "wzb":
                return WZB;
            case "wbj":
                return WBJ;
            case "csw":
                return CSW;
        }
        return null;
    }
}
