/*
 * Shows a map either to view a fixed location or to pick one and return it to the caller. When
 * longitude and latitude extras arrive, it only draws a marker there. Otherwise a marker stays
 * pinned to the screen centre, and camera moves and location fixes are reverse-geocoded into
 * selectedPoi. That result seeds a 1000 m POI search whose results, led by selectedPoi, fill the
 * recommendation list. Typing in the search box fetches input tips; choosing one moves the camera
 * and stores it in tipPoi, so the next reverse-geocode result uses it instead of the generic
 * current-position item. The confirm button returns selectedPoi's address and coordinates as
 * extras.
 */
package com.dorrovio.employeemanager.map;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorrovio.employeemanager.Jchat.adapter.TextWatcherAdapter;
import com.dorrovio.employeemanager.R;
import com.dorrovio.employeemanager.common.utils.LocationUtils;
import com.dorrovio.jiesoneframe.ui.BaseActivity;
import com.dorrovio.jiesoneframe.utils.ToastUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.StringUtils;
import com.dorrovio.jiesoneframe.widget.toolsfinal.recycleview.base.BaseRecyclerAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;

public class GDMapActivity extends BaseActivity implements AMap.OnCameraChangeListener, AMap.OnMyLocationChangeListener, GeocodeSearch.OnGeocodeSearchListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.mapview)
    MapView mMapView;
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    private GeocodeSearch geocodeSearch;

    @BindView(R.id.searchLayout)
    LinearLayout searchLayout;
    @BindView(R.id.recommendLayout)
    LinearLayout recommendLayout;

    @BindView(R.id.searchKeyWord)
    EditText searchKeyWord;
    @BindView(R.id.searchResultRecycler)
    RecyclerView searchResultRecycler;
    @BindView(R.id.recommendPoiRecycler)
    RecyclerView recommendPoiRecycler;
    private List<Tip> tipList;
    private SearchResultAdapter searchResultAdapter;
    private RecommendAddressAdapter recommendAdapter;
    private List<PoiItem> poiItems;
    /**
     * When false, the next onCameraChangeFinish skips its reverse geocode and the flag returns to
     * true. A recommendation click sets it false so that its own camera move keeps the current
     * list and selection instead of rebuilding them.
     */
    private boolean ignoreNextCameraChange = true;
    private Marker marker;
    /**
     * Kept as the strings from the intent extras; showFixedMarker parses them with
     * Double.parseDouble, so in view mode both must hold numeric text.
     */
    private String longitude;
    private String latitude;
    /**
     * True when both coordinate extras are non-blank. It switches the screen to view mode: fixed
     * marker, no confirm button, no recommendation list and no camera or location listeners.
     */
    private boolean hasInitialLocation = false;
    /**
     * Address text for view mode; showFixedMarker splits it at spaces into the marker's title and
     * snippet.
     */
    private String address;

    /**
     * 启动地图选点页面，需先申请定位权限
     */
    public static void start(Activity activity) {
        // Blank location and coordinates make requestAndStart open the picker for a result rather
        // than in view mode.
        requestAndStart(activity, "", "", "");
    }

    public static void requestAndStart(Activity activity, String location, String lon, String lat) {
        // RxPermissions emits one combined result once all seven permissions are answered; the
        // screen opens only when every one is granted and location services are on.
        new RxPermissions(activity).request(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // The emitted item is the combined grant result, cast to Boolean.
                onPermissionResult((Boolean) o);
            }

            /**
             *
             * @param b    true 相应的权限全部申请通过
             */
            public void onPermissionResult(Boolean b) {
                if (b) {
                    // With location services off the screen is not opened at all; the dialog only
                    // offers the system location settings, and the caller has to start it again
                    // afterwards.
                    if (!LocationUtils.isLocationEnabled(activity)) {
                        new
                                AlertDialog.Builder(activity)
                                .setTitle("提示: ")
                                .setMessage("请打开 [位置信息]，保证功能正常使用")
                                .setCancelable(true)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        // 跳转到手机打开GPS页面
                                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                        activity.startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                    }
                                }).show();
                        return;
                    }
                    // Both coordinates must be non-blank for view mode, which is started without a
                    // result because nothing is picked there.
                    if (!StringUtils.isBlank(lon) && !StringUtils.isBlank(lat)) {
                        Activity activity1 = activity;
                        Intent i = new Intent(activity, GDMapActivity.class);
                        i.putExtra("longitude", lon);
                        i.putExtra("latitude", lat);
                        i.putExtra("address", location);
                        activity.startActivity(i);
                    } else {
                        // Picker mode is started for a result under request code 10010; the caller
                        // reads the address, latitude and longitude extras set by the confirm
                        // button.
                        activity.startActivityForResult(new Intent(activity, GDMapActivity.class), 10010);

                    }

                } else {
                    ToastUtils.showToast("当前有权限为开启，请开启权限");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Binds the views used below; initViews also reads the hasInitialLocation value set here.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            longitude = getIntent().getStringExtra("longitude");
            latitude = getIntent().getStringExtra("latitude");
            address = getIntent().getStringExtra("address");
        }
        hasInitialLocation = !StringUtils.isBlank(longitude) && !StringUtils.isBlank(latitude);
        tvTitle.setText(hasInitialLocation ? "位置" : "选择位置");
        tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GDMapActivity.this.finish();
            }
        });
        tvRight.setText("确定");
        // The confirm button and, further down, the recommendation list are hidden in view mode,
        // since there is nothing to choose.
        tvRight.setVisibility(hasInitialLocation ? View.GONE : View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPoi != null) {
                    // 选中某一条地址信息
                    Intent intent = new Intent();
                    // The '[当前位置]' tag marks the reverse-geocoded item and is stripped before
                    // returning. Example: title 'Cafe' with snippet 'Road 5' gives 'Cafe Road 5';
                    // title '[当前位置]' strips to blank, so only 'Road 5' is returned.
                    String title = selectedPoi.getTitle().replace("[当前位置]", "");
                    intent.putExtra("address", (StringUtils.isBlank(title) ? "" : (title + " ")) + selectedPoi.getSnippet());
                    // Coordinates go back as strings, the same form requestAndStart passes them
                    // in.
                    intent.putExtra("latitude", String.valueOf(selectedPoi.getLatLonPoint().getLatitude()));
                    intent.putExtra("longitude", String.valueOf(selectedPoi.getLatLonPoint().getLongitude()));
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtils.showToast("请选择位置");
                }
            }
        });
        recommendLayout.setVisibility(hasInitialLocation ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gdmap;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        // getMap is used only after mMapView.onCreate above; the null check keeps an existing map
        // instance.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // setupMyLocation reads hasInitialLocation to choose the location type and the listeners,
        // so it runs before either marker is drawn.
        setupMyLocation();

        if (hasInitialLocation) {
            showFixedMarker();
        } else {
            showCenterMarker();
        }

        // onMyLocationChange and onCameraChangeFinish call geocodeSearch, so it has to exist
        // before those events are handled.
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);


        searchKeyWord.addTextChangedListener(new TextWatcherAdapter() {

            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                String keywords = searchKeyWord.getText().toString();
                // Clearing the box empties the tip list at once. Any non-blank text sends a new
                // asynchronous tip request, with null as the city, which onGetInputtips answers.
                if (StringUtils.isBlank(keywords)) {
                    tipList.clear();
                    searchResultAdapter.notifyDataSetChanged();
                } else {
                    InputtipsQuery inputquery = new InputtipsQuery(keywords, null);
                    Inputtips inputTips = new Inputtips(GDMapActivity.this, inputquery);
                    inputTips.setInputtipsListener(GDMapActivity.this);
                    inputTips.requestInputtipsAsyn();
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recommendPoiRecycler.setLayoutManager(linearLayoutManager);
        poiItems = new ArrayList<>();
        recommendAdapter = new RecommendAddressAdapter(this, poiItems);
        recommendPoiRecycler.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click marks the row selected, makes it the returned choice and moves the
                // camera to it at zoom 17.
                recommendAdapter.setSelectedPosition(position);
                PoiItem poiItem = poiItems.get(position);
                centerPoint = new LatLonPoint(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                // Set false just before the move so the camera change it causes does not start a
                // reverse geocode that would rebuild this list.
                ignoreNextCameraChange = false;
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(
                                new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()),
                                17f, 0f, 0f))
                );
                selectedPoi = poiItems.get(position);
            }
        });


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        searchResultRecycler.setLayoutManager(linearLayoutManager2);
        tipList = new ArrayList<>();
        searchResultAdapter = new SearchResultAdapter(this, tipList);
        searchResultRecycler.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Tip tip = tipList.get(position);
                // A tip with no point has nowhere to move the camera, so the click does nothing.
                if (tip.getPoint() == null) {
                    return;
                }
                centerPoint = new LatLonPoint(tip.getPoint().getLatitude(), tip.getPoint().getLongitude());
                // This move leaves ignoreNextCameraChange as it is, normally true, so it does
                // trigger a reverse geocode, whose result then adopts tipPoi.
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(
                        new CameraPosition(
                                new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()),
                                17f, 0f, 0f))
                );
                searchKeyWord.setText("");
                searchLayout.setVisibility(View.GONE);

                hideSoftKeyboard();

                // tipPoi holds the chosen tip as a PoiItem: adcode as id, name as title, and
                // district followed by address as snippet. onRegeocodeSearched puts it first in
                // the list and onPoiSearched clears it.
                tipPoi = new PoiItem(tip.getAdcode(), centerPoint, tip.getName(), tip.getDistrict() + tip.getAddress());
            }
        });

    }

    public void setupMyLocation() {
        //初始化定位蓝点样式类
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gd_map_location_icon));
        myLocationStyle.radiusFillColor(android.R.color.transparent);//定位精度范围内显示的颜色
        myLocationStyle.strokeColor(android.R.color.transparent);
        // View mode and pick mode use different location types; the style asks for a location
        // update every 2000 ms.
        if (hasInitialLocation) {
            myLocationStyle.myLocationType(0);
        } else {
            myLocationStyle.myLocationType(1);
        }
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(2000);

        aMap.setMyLocationStyle(myLocationStyle);
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);//地图 定位按钮
        aMap.setMyLocationEnabled(true);

        // Zoom 17 matches the level used by every later camera move in this class.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17));

        // Camera and location listeners are registered only in pick mode, because view mode never
        // re-geocodes.
        if (!hasInitialLocation) {
            aMap.setOnCameraChangeListener(this);
            aMap.addOnMyLocationChangeListener(this);
        }

        aMap.getUiSettings().setMyLocationButtonEnabled(true);//地图 定位按钮
        aMap.setMyLocationEnabled(true);//显示小蓝点
        aMap.getUiSettings().setCompassEnabled(true);//罗盘
        aMap.showIndoorMap(true);//室内地图
    }

    public void showCenterMarker() {
        //地图中心图标
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.draggable(false);//设置Marker是否可拖动
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.gd_map_mark_icon));
        // Added without a position; the global-layout listener below pins it to the screen.
        marker = aMap.addMarker(markerOption);
        mMapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // setPositionByPixels fixes the marker to a screen point, so it stays at the view
                // centre while the map pans beneath it. For example, >> 1 halves a 1080×1920 view
                // to (540, 960). The listener stays registered, so every layout pass re-centres
                // it.
                marker.setPositionByPixels(mMapView.getWidth() >> 1, mMapView.getHeight() >> 1);
                marker.showInfoWindow();
            }
        });
    }

    public void showFixedMarker() {
        // Both strings must parse as doubles, or Double.parseDouble throws NumberFormatException.
        LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);//设置Marker是否可拖动
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.gd_map_mark_icon));
        markerOption.setFlat(false);//不贴地显示
        // For example, 'Cafe Road' gives the title 'Cafe' and the snippet 'Road'. Text without a
        // space becomes the snippet only, with no title, mirroring the 'title snippet' form the
        // confirm button returns.
        String[] addresses = address.split(" ");
        if (addresses.length > 1) {
            markerOption.title(addresses[0]).snippet(addresses[1]);
        } else {
            markerOption.snippet(addresses[0]);
        }
        marker = aMap.addMarker(markerOption);
        marker.showInfoWindow();
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，重新绘制加载地图
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause()，暂停地图的绘制
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
    }

    /**
     * Point that reverse geocoding and the POI search are centred on. Camera, location and
     * list-click handlers write it, and the regeocode and POI callbacks read it, so it holds
     * whichever point was set last.
     */
    LatLonPoint centerPoint;

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // The centre is recorded on every finished move, even when the geocode is skipped.
        centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        Log.i(TAG, "onCameraChangeFinish: " + cameraPosition.toString());
        if (ignoreNextCameraChange) {
            // Reverse-geocodes within a 200 m radius of the centre, using AMap coordinates.
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);// 异步逆地理编码请求
        }
        // Reset so that only the single move right after a recommendation click is skipped.
        ignoreNextCameraChange = true;
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * The newest POI query; onPoiSearched compares each result with it, so answers to earlier
     * queries are ignored.
     */
    private PoiSearch.Query poiQuery;

    /**
     * The item the confirm button returns. It stays null until the first reverse geocode or
     * recommendation click, and confirming before then only shows a toast.
     */
    private PoiItem selectedPoi;
    /**
     * A tip chosen from the search list, waiting for the next reverse-geocode result to adopt it;
     * cleared once a POI result has been applied.
     */
    private PoiItem tipPoi;

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Any error code, or a result without a formatted address, leaves selectedPoi and the list
        // unchanged and starts no POI search.
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {

                // Without a pending tip, the selection becomes a generic '[当前位置]' item at
                // centerPoint, with the formatted address as its snippet.
                if (tipPoi == null) {
                    selectedPoi = new PoiItem(regeocodeResult.getRegeocodeAddress().getAdCode(), centerPoint,
                            "[当前位置]", regeocodeResult.getRegeocodeAddress().getFormatAddress());
                } else {
                    selectedPoi = tipPoi;
                }

                // 关键字和类型为空，在当前城市编码范围内搜索
                poiQuery = new PoiSearch.Query("", "", regeocodeResult.getRegeocodeAddress().getCityCode());
                // Empty keyword and type with the city code, narrowed below to a 1000 m circle
                // around centerPoint; only the first page of up to 20 items is requested.
                poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
                poiQuery.setPageNum(0);//设置查询页码
                PoiSearch poiSearch = new PoiSearch(this, poiQuery);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(centerPoint, 1000, true));// 设置搜索区域为以中心点为圆心，其周围1000米范围
                poiSearch.searchPOIAsyn();// 异步搜索


                Log.i(TAG, "onRegeocodeSearched: " + regeocodeResult.getRegeocodeAddress().getFormatAddress());

            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                // Only the response to the query stored in poiQuery is applied.
                if (poiResult.getQuery().equals(poiQuery)) {// 是否是同一条

                    ArrayList<PoiItem> list = poiResult.getPois();

                    Log.i(TAG, "onPoiSearched: " + list);

                    // The list is rebuilt with selectedPoi first and the nearby POIs after it, so
                    // it holds at most 21 items. Index 0 is marked selected to match selectedPoi.
                    poiItems.clear();
                    poiItems.add(selectedPoi);
                    // Cleared so the next reverse geocode falls back to the generic
                    // current-position item.
                    tipPoi = null;
                    poiItems.addAll(list);
                    recommendAdapter.setSelectedPosition(0);
                    recommendAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @OnClick({R.id.closeSearchBtn, R.id.open_search_layout})
    public void onViewClicked(View view) {
        // closeSearchBtn hides the panel and the keyboard; open_search_layout only shows the
        // panel.
        switch (view.getId()) {
            case R.id.closeSearchBtn:
                searchLayout.setVisibility(View.GONE);
                hideSoftKeyboard();
                break;
            case R.id.open_search_layout:
                searchLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onGetInputtips(List<Tip> list, int rCode) {
        // Failures and null lists leave the previously shown tips in place.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || list == null) {
            return;
        }
        Log.i(TAG, "onGetInputtips: " + list.toString());
        // Clears before adding, so the list shows only the latest answer.
        tipList.clear();
        tipList.addAll(list);
        searchResultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMyLocationChange(Location location) {
        // 定位回调监听
        if (hasInitialLocation) {
            return;
        }
        // In pick mode each location fix becomes the new centre and is reverse-geocoded with the
        // same 200 m radius, which refreshes selectedPoi and the list.
        centerPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
        RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(query);// 异步逆地理编码请求

        Log.i(TAG, "onMyLocationChange: " + location.toString());
    }
}
