// Plain stand-in for the Baidu map SDK's overlay (not served): one thing put on the map.
package com.baidu.mapapi.map;

public class Overlay {

    Overlay() {
    }
}
