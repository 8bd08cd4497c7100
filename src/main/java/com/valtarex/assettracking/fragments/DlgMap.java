/*
 * Lets the user pick, change or clear a single map point, then returns it through
 * MapPointSelectedListener. After the layout is inflated, the child map fragment is asked for its
 * map, and onMapReady wires everything. It requests location permission, lets a map tap set the
 * point, and either marks and zooms to a given point or follows the first location fix. The fields
 * selectedPoint and pointSelected are shared by the map-tap handler and the button handlers. Save
 * needs a selected point and hands it over; Delete confirms, tells the listener and clears the
 * map.
 */
package com.valtarex.assettracking.fragments;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.valtarex.adapters.Utils;
import com.valtarex.assettracking.R;
import com.valtarex.helper.Helper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public class DlgMap extends DialogFragment implements OnMapReadyCallback, View.OnClickListener {
    private static final String TAG = "DlgMap";
    /**
     * Static, so the inflated layout is shared by every instance of this dialog; onCreateView
     * detaches it from any earlier parent before inflating again.
     */
    private static View view;
    private GoogleMap googleMap;
    private LinearLayout layoutBack;
    private LinearLayout layoutDelete;
    private LinearLayout layoutSave;
    private MapPointSelectedListener listener;
    private LatLng selectedPoint;
    private Context context;
    /**
     * True once a point exists, whether passed in or tapped; Save and Delete both refuse to act
     * while it is false.
     */
    private boolean pointSelected = false;
    private int type;
    /**
     * With TYPE_ALREADY_SELECTED the given point is marked and zoomed to; any other value makes
     * the camera follow the device location instead.
     */
    public static final int TYPE_NOT_SELECTED = 1;
    public static final int TYPE_ALREADY_SELECTED = 2;
    private FragmentManager fragmentManager;
    /**
     * Set on the first location update, so later updates no longer move the camera away from where
     * the user has panned.
     */
    private boolean disallowMoveCameraOnLocationChange = false;

    public DlgMap() {
        // Used by the system when it recreates the fragment.
    }

    public DlgMap(int type, MapPointSelectedListener listener) {
        this.type = type;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is not kept across recreation, so a recreated dialog closes itself.
        if (listener == null) {
            dismiss();
        }
    }

    /**
     * Marks the point as already selected, so Save works at once without a tap on the map.
     */
    public DlgMap(int type, LatLng selectedPoint, MapPointSelectedListener listener) {
        this.type = type;
        this.selectedPoint = selectedPoint;
        this.pointSelected = true;
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public static DlgMap newInstance(int type, MapPointSelectedListener listener) {
        return new DlgMap(type, listener);
    }
    public static DlgMap newInstance(int type, LatLng point, MapPointSelectedListener listener) {
        return new DlgMap(type, point, listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        // A view can have only one parent, so the shared view is removed from the container it was
        // last added to.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null)
                parent.removeView(view);
        }
        try {
            view = inflater.inflate(R.layout.dlg_map, container, false);
        } catch (InflateException e) {
            Helper.logDebug(TAG, "inside inflate exception," + e.getMessage());
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initFragmentManager();
        setMap();
        setOnClickListeners();
    }

    private void setOnClickListeners() {
        layoutBack.setOnClickListener(this);
        layoutDelete.setOnClickListener(this);
        layoutSave.setOnClickListener(this);
    }

    private void initViews(View view) {
        layoutBack = view.findViewById(R.id.layoutBack);
        layoutDelete = view.findViewById(R.id.layoutDelete);
        layoutSave = view.findViewById(R.id.layoutSave);
    }


    private void initFragmentManager() {
        fragmentManager = getChildFragmentManager();
    }

    private void setMap() {
        // The map fragment sits inside this dialog's layout, so it is found through the child
        // fragment manager; if it is missing, onMapReady never runs and googleMap stays null.
        SupportMapFragment supportMapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.fragment_map);
        if (supportMapFragment != null) {
            supportMapFragment.getMapAsync(this);
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (selectedPoint != null) {
            Helper.logDebug(TAG, "inside on Map Ready,type is " + type + ",lat=" + selectedPoint.latitude
                    + ",lng=" + selectedPoint.longitude);
        } else {
            Helper.logDebug(TAG, "inside on Map Ready,type is " + type + ", not selected point");
        }
        // The permission request runs each time the map becomes ready; only a grant turns on the
        // my-location layer that feeds the location listener below.
        checkLocationPermission();
        this.googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                selectedPoint = point;
                pointSelected = true;
                // Clearing before adding keeps at most one marker on the map; each tap replaces
                // the previous point.
                DlgMap.this.googleMap.clear();
                MarkerOptions markerOptions = new MarkerOptions()
                        .title(context.getResources().getString(R.string.asset))
                        .position(point);
                DlgMap.this.googleMap.addMarker(markerOptions).showInfoWindow();
            }
        });
        if (type == TYPE_ALREADY_SELECTED) {
            MarkerOptions markerOptions = new MarkerOptions()
                    .title(context.getResources().getString(R.string.asset))
                    .position(selectedPoint);
            DlgMap.this.googleMap.addMarker(markerOptions).showInfoWindow();
            // Zoom 10 frames the stored point at roughly city scale; the location-following branch
            // below uses a closer zoom of 12.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(selectedPoint, 10);
            if (this.googleMap != null) {
                this.googleMap.animateCamera(cameraUpdate);
            }
        } else {
            DlgMap.this.googleMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location location) {
                    // The flag is set before the camera moves, so exactly one location update
                    // recentres the map.
                    if (!disallowMoveCameraOnLocationChange) {
                        disallowMoveCameraOnLocationChange = true;
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12);
                        if (DlgMap.this.googleMap != null) {
                            DlgMap.this.googleMap.animateCamera(cameraUpdate);
                        }
                    }

                }
            });
        }
    }

    @Override
    public void onStart() {
        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                // Width is 85% of the screen, for example 1080*85/100 = 918 pixels, and height is
                // 80%; both are set before super.onStart shows the dialog.
                getDialog().getWindow().setLayout((Helper.width(context) * 85 / 100),
                        (Helper.height(context) * 80 / 100));
            }
        }
        super.onStart();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // the map may not be ready yet when the dialog is dismissed
        if (this.googleMap != null) {
            this.googleMap.clear();
        }
        super.onDismiss(dialog);
    }

    private void checkLocationPermission() {
        Dexter.withContext(context)
                .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        // The second check covers the case where neither fine nor coarse location
                        // is granted at the moment the map layer is enabled; the method then
                        // returns without changing the map.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        if (googleMap != null) {
                            // Turns on the blue location dot and the recentre button; without
                            // this, the location-change listener gets no updates.
                            googleMap.setMyLocationEnabled(true);
                            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                        }
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // Only a permanent denial shows a hint pointing to the settings; a
                        // one-time denial is silent and the map still works without location.
                        if (response.isPermanentlyDenied()) {
                            Utils.showToast(context, getString(R.string.turn_on_location_permission_in_settings));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // The request goes ahead straight away without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutBack:
                dismiss();
                break;
            case R.id.layoutDelete:
                // Delete does nothing but show a message unless a point is set; when one is, the
                // user must confirm first.
                if (pointSelected) {
                    DlgAsk.newInstance(getString(R.string.confirm), getString(R.string.are_you_sure_you_want_to_delete_selected_point),
                            getString(R.string.delete), getString(R.string.cancel), new DlgAsk.OnResponseListener() {
                                @Override
                                public void onAccept() {
                                    listener.onPointDelete();
                                    Utils.showToast(context, getString(R.string.gps_point_successfully_deleted));
                                    // the map may not be ready (or Play services may be missing)
                                    if (googleMap != null) {
                                        googleMap.clear();
                                    }
                                    // selectedPoint keeps its old value, but with the flag cleared
                                    // Save refuses it until a new point is tapped.
                                    pointSelected = false;
                                }
                            }).show(fragmentManager, "DELETE");
                } else {
                    Utils.showToast(context, getString(R.string.no_point_selected));
                }
                break;
            case R.id.layoutSave:
                if (pointSelected) {
                    // The point goes to the listener before the dialog closes; with no point, the
                    // dialog stays open and shows a prompt.
                    listener.onPointSelect(selectedPoint);
                    dismiss();
                } else {
                    Utils.showToast(context, getString(R.string.select_a_point_on_map));
                }
                break;
        }
    }

    /**
     * onPointSelect receives the chosen point on Save; onPointDelete is called after the user
     * confirms removing the point.
     */
    public interface MapPointSelectedListener {
        void onPointSelect(LatLng point);
        void onPointDelete();
    }
}
