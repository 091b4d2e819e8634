// Stand-in for the AMap 2D map SDK's MyLocationStyle: how the my-location point is drawn; the app
// keeps the default style.
package com.amap.api.maps2d.model;

public class MyLocationStyle {
}
