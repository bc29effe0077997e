/*
 * Holds one location payload of any type, handed to observers through
 * DataChanger.onUpdateLocation.
 */
package cn.com.solvovex.moac.data.network.location;

public class EntryLocation {

    Object locationData;

    public Object getLocationData() {
        return locationData;
    }

    public void setLocationData(Object locationData) {
        this.locationData = locationData;
    }
}
