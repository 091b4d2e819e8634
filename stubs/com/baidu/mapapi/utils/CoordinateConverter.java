// Stand-in for the Baidu map SDK's CoordinateConverter. The location and map stand-ins all report
// the one position that system properties give, in one coordinate system, so converting changes
// nothing: convert() hands back the point given to coord().
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

public class CoordinateConverter {

    public enum CoordType {
        GPS,
        COMMON
    }

    private LatLng coord;

    public CoordinateConverter from(CoordType type) {
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        this.coord = coord;
        return this;
    }

    public LatLng convert() {
        return coord;
    }
}
