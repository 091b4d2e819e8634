/*
 * Drives the gas-station map screen against the back-end replacement, with the position fixed in
 * CityBean before the screen starts. Markers are read from the map object's own list by
 * reflection. The marker click listener is called directly rather than tapping the map. The first
 * test follows the station request, picking markers, the navigation fallback and the explanatory
 * dialog. The second checks that zooming replaces the markers instead of adding to them.
 */
package com.xi6666.ui.gasstation.view;

import static com.xi6666.testsupport.AppDriver.click;
import static com.xi6666.testsupport.AppDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.xi6666.R;
import com.xi6666.common.CityBean;
import com.xi6666.testsupport.AppDriver;

import java.util.List;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Gas stations around the located position on the map, and navigation to one (J45). */
@RunWith(RobolectricTestRunner.class)
public class GasStationTest {

    @Test
    public void stationsAroundThePositionNearestFirstAndNavigationWithoutAMapApp() throws Exception {
        BackendServer server = AppDriver.freshBackEnd();
        CityBean.setLat("30.2741");
        CityBean.setLng("120.1551");
        // Requests recorded before the screen starts are skipped, so the one at index asked is
        // this screen's first.
        int asked = server.received("index.php/Gasstation/get_station_detail").size();
        GasStationLocationActivity map = AppDriver.start(GasStationLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GasStationLocationActivity.class));
        AMap aMap = ((MapView) map.findViewById(R.id.map)).getMap();
        // This is the map's live field, so waitFor sees the markers that are added once the reply
        // arrives; the reply yields 4 of them.
        List<Marker> markers = ReflectionHelpers.getField(aMap, "markers");
        waitFor(() -> markers.size() == 4);

        BackendServer.Request first = server.received("index.php/Gasstation/get_station_detail").get(asked);
        assertEquals("30.2741", first.get("latitude"));
        assertEquals("120.1551", first.get("longitude"));
        AMap.OnMarkerClickListener onMarker = ReflectionHelpers.getField(aMap, "markerClickListener");
        // Marker 0 and marker 3 show the first and the last station, and picking one makes the
        // name panel visible.
        onMarker.onMarkerClick(markers.get(0));
        assertEquals("中石化文三路加油站", ((TextView) map.findViewById(R.id.txt_name)).getText().toString());
        onMarker.onMarkerClick(markers.get(3));
        assertEquals("民营萧山加油站", ((TextView) map.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(View.VISIBLE, map.findViewById(R.id.rl_station_name).getVisibility());

        click(map.findViewById(R.id.txt_navigation));
        assertEquals("没有安装高德/百度地图客户端", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.autonavi.minimap", shadowOf(map).getNextStartedActivity().getDataString());

        // The help link opens a dialog whose text begins with the explanation of the term.
        click(map.findViewById(R.id.txt_what_quan));
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_content)).getText().toString()
                .startsWith("圈存:到加油站把油卡中的充值金额写入卡内"));
    }

    @Test
    public void zoomingReloadsTheStationsInPlaceOfTheEarlierMarkers() throws Exception {
        AppDriver.freshBackEnd();
        CityBean.setLat("30.2741");
        CityBean.setLng("120.1551");
        GasStationLocationActivity map = AppDriver.start(GasStationLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GasStationLocationActivity.class));
        List<Marker> markers = ReflectionHelpers.getField(((MapView) map.findViewById(R.id.map)).getMap(), "markers");
        waitFor(() -> markers.size() == 4);
        // The first marker is kept so that a replaced set of markers can be told apart from an
        // extended one.
        Marker first = markers.get(0);

        click(map.findViewById(R.id.iv_map_plus));
        // The wait ends once the old marker is gone or more markers were added. Asserting exactly
        // 4 then fails if zooming appended markers instead of replacing them.
        waitFor(() -> !markers.contains(first) || markers.size() > 4);
        assertEquals(4, markers.size());
    }
}
