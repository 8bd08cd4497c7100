/*
 * Stores the asset list, Spinner and Context passed to its constructor. secondaryAssets is never
 * assigned here, so it stays null.
 */
package com.valtarex.models;

import android.content.Context;
import android.widget.Spinner;

import com.valtarex.sync.AssetService_DTO;

import java.util.List;

public class SpinnerProvider  {

    List<AssetService_DTO> assets;
    List<AssetService_DTO> secondaryAssets;
    Spinner spinner;
    Context context;
    public SpinnerProvider(List<AssetService_DTO> assets, Spinner spinner, Context context){
        this.assets=assets;
        this.spinner=spinner;
        this.context=context;
    }
}
