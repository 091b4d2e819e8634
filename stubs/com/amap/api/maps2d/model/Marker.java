// Stand-in for the AMap 2D map SDK's Marker: a marker the AMap stand-in keeps, with its options,
// icon, title, snippet, attached object, period and whether its info window is shown; remove()
// takes it off the map's list.
package com.amap.api.maps2d.model;

import java.util.List;

public class Marker {

    private final MarkerOptions options;
    private final List<Marker> map;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private Object object;
    private int period;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.options = options;
        this.map = map;
    }

    public void remove() {
        map.remove(this);
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getPeriod() {
        return period;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }
}
