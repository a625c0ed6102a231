/*
 * Drives the map location picker under Robolectric, where nothing is drawn and no search service
 * answers. A plain caller activity opens the picker for a result. The test then calls the screen's
 * own listener methods directly with search tips, a finished camera move, and reverse-geocode and
 * nearby-place answers built from SDK classes, and reads back the result intent. answerSearches
 * sends the two answers a centre move produces, reverse geocode first and nearby places second,
 * then idles the main looper so the lists get their rows. The last test opens the screen in view
 * mode, with a given address and coordinates.
 */
package com.dorrovio.employeemanager.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorrovio.employeemanager.R;
import com.dorrovio.jiesoneframe.ui.TestApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The map engine draws nothing here, and AMap's servers cannot be reached: the search answers
 * arrive through the screen's own listener methods, built from the SDK's classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class GDMapActivityTest {

    /**
     * Rebuilt before every test; the picker is started from it, so its shadow holds the started
     * intent and request code.
     */
    private Activity caller;

    @Before
    public void grant() {
        // Location, Wi-Fi, storage and phone-state permissions are granted up front, so setting up
        // the picker never stops at a runtime permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Opens the picker through its own start helper, so the intent carries whatever extras that
     * helper sets, and checks the request code the helper uses. It then builds the screen with
     * setup() (create, start, resume) from that intent.
     */
    private GDMapActivity picker() {
        GDMapActivity.start(caller);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(10010, started.requestCode);
        return Robolectric.buildActivity(GDMapActivity.class, started.intent).setup().get();
    }

    /** The regeocode answer for the map centre, then the nearby places for its city. */
    private void answerSearches(GDMapActivity map, LatLonPoint centre, String formatAddress, PoiItem... nearby) {
        // The formatted address is what the screen returns when the centre itself is confirmed, as
        // currentPositionIsReturnedAsItsAddressAlone shows.
        RegeocodeAddress address = new RegeocodeAddress();
        address.setFormatAddress(formatAddress);
        address.setCityCode("010");
        address.setAdCode("110105");
        // Every answer here passes 1000 as its result code, while the first test passes 1804 with
        // null tips to show that another code leaves the screen unchanged.
        map.onRegeocodeSearched(new RegeocodeResult(new RegeocodeQuery(centre, 200, GeocodeSearch.AMAP), address), 1000);
        // The nearby-place page uses the same city code as the address: page 0 of size 20, with
        // one page in total.
        PoiSearch.Query query = new PoiSearch.Query("", "", "010");
        query.setPageSize(20);
        query.setPageNum(0);
        map.onPoiSearched(PoiResult.createPagedResult(query, new PoiSearch.SearchBound(centre, 1000, true),
                Collections.emptyList(), Collections.emptyList(), 20, 1, new ArrayList<>(Arrays.asList(nearby))), 1000);
        // Runs whatever the two callbacks posted to the main looper, such as list updates, before
        // the caller reads any rows.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Only works on a list that is already laid out; if no holder exists at that position,
     * findViewHolderForAdapterPosition returns null and this line throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void pickedTipAndRecommendationComeBackToTheCaller() {
        GDMapActivity map = picker();
        // A screen opened through start shows the picking title;
        // givenLocationIsShownWithoutPicking checks the view-mode title.
        assertEquals("选择位置", map.tvTitle.getText().toString());

        // Opens the search panel before typing, so the tips list is on screen when the tips
        // arrive.
        map.findViewById(R.id.open_search_layout).performClick();
        map.searchKeyWord.setText("国贸");
        // A failed request changes nothing, and a tip with no place (a keyword) is not taken.
        map.onGetInputtips(null, 1804);
        Tip keyword = new Tip();
        keyword.setName("国贸商圈");
        map.onGetInputtips(Collections.singletonList(keyword), 1000);
        shadowOf(Looper.getMainLooper()).idle();
        // The keyword tip has no position, so tapping it must leave the search panel open.
        row(map.searchResultRecycler, 0).performClick();
        assertEquals(View.VISIBLE, map.searchLayout.getVisibility());
        Tip tip = new Tip();
        tip.setName("国贸大厦");
        tip.setDistrict("北京市朝阳区");
        tip.setAddress("建国门外大街1号");
        tip.setAdcode("110105");
        tip.setPostion(new LatLonPoint(39.9087, 116.4605));
        // This tip carries a position, so tapping it is expected to close the search panel.
        map.onGetInputtips(Collections.singletonList(tip), 1000);
        shadowOf(Looper.getMainLooper()).idle();
        row(map.searchResultRecycler, 0).performClick();
        assertEquals(View.GONE, map.searchLayout.getVisibility());

        // The engine would report the finished camera move onto the tip.
        map.onCameraChangeFinish(new CameraPosition(new LatLng(39.9087, 116.4605), 17f, 0f, 0f));
        // The tapped tip is expected as recommendation row 0, ahead of the nearby places, so the
        // single nearby place lands at row 1.
        answerSearches(map, new LatLonPoint(39.9087, 116.4605), "北京市朝阳区建国门外大街1号",
                new PoiItem("B001", new LatLonPoint(39.9095, 116.4590), "国贸商城", "建国门外大街1号"));
        assertEquals("国贸大厦", ((TextView) row(map.recommendPoiRecycler, 0).findViewById(R.id.address_title)).getText().toString());

        // Choosing the nearby place and then tapping tvRight confirms it instead of the tip.
        row(map.recommendPoiRecycler, 1).performClick();
        map.tvRight.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        // The address joins the place's title and snippet with a space. The coordinates come back
        // as strings of the place's point, so 116.4590 reads "116.459" because double-to-string
        // conversion drops the trailing zero.
        assertEquals("国贸商城 建国门外大街1号", result.getStringExtra("address"));
        assertEquals("39.9095", result.getStringExtra("latitude"));
        assertEquals("116.459", result.getStringExtra("longitude"));
    }

    @Test
    public void currentPositionIsReturnedAsItsAddressAlone() {
        GDMapActivity map = picker();
        // With no row picked, confirming returns the centre: only its formatted address, with no
        // title in front, and latitude "39.9" from the camera position.
        map.onCameraChangeFinish(new CameraPosition(new LatLng(39.9, 116.4), 17f, 0f, 0f));
        answerSearches(map, new LatLonPoint(39.9, 116.4), "北京市东城区东长安街");

        map.tvRight.performClick();

        assertEquals("北京市东城区东长安街", shadowOf(map).getResultIntent().getStringExtra("address"));
        assertEquals("39.9", shadowOf(map).getResultIntent().getStringExtra("latitude"));
    }

    @Test
    public void givenLocationIsShownWithoutPicking() {
        // requestAndStart takes the address, then the longitude, then the latitude. It is read
        // back with getNextStartedActivity, not the for-result variant.
        GDMapActivity.requestAndStart(caller, "国贸大厦 建国门外大街1号", "116.4605", "39.9087");
        GDMapActivity map = Robolectric.buildActivity(GDMapActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();

        // In view mode the title changes, and both the confirm button and the recommendations are
        // hidden, so nothing can be picked.
        assertEquals("位置", map.tvTitle.getText().toString());
        assertEquals(View.GONE, map.tvRight.getVisibility());
        assertEquals(View.GONE, map.recommendLayout.getVisibility());
    }
}
