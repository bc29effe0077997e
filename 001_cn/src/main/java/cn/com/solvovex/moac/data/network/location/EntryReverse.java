/*
 * Holds one reverse-result payload of any type, handed to observers through
 * DataChanger.onReverseResult.
 */
package cn.com.solvovex.moac.data.network.location;

public class EntryReverse {

    Object reverseData;

    public Object getReverseData() {
        return reverseData;
    }

    public void setReverseData(Object reverseData) {
        this.reverseData = reverseData;
    }
}
