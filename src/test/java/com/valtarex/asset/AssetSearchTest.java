package com.valtarex.asset;

import static com.valtarex.AppDriver.*;
import static org.junit.Assert.*;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtarex.activity.ActivityAssetEnquiry;
import com.valtarex.assettracking.NEWUI.ActivityHomePage;
import com.valtarex.assettracking.R;
import com.valtarex.assettracking.fragments.DlgAssetEnquiryFilter;
import com.valtarex.assettracking.fragments.FrgAssetSearchResult;
import com.valtarex.assettracking.fragments.FrgShowAssetEnquiry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Asset Search / Edit from the home menu: the criteria form and the result list (jobs 1 and 2). */
@RunWith(RobolectricTestRunner.class)
public class AssetSearchTest {

    /** Home -> Asset -> Asset Search / Edit. */
    static ActivityAssetEnquiry openSearch() {
        ActivityHomePage home = login(ADMIN, ADMIN_PASSWORD);
        menu(home, R.id.assetMaster);
        card(home, 0);
        return next(home, ActivityAssetEnquiry.class);
    }

    static <T extends Fragment> T shown(ActivityAssetEnquiry a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    static void type(ActivityAssetEnquiry a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void searchOpensTheOneAssetListsSeveralAndSaysWhenNoneIsFound() {
        ActivityAssetEnquiry a = openSearch();
        type(a, R.id.etAssetId, "NO-SUCH");
        a.findViewById(R.id.layoutSearch).performClick();
        await(() -> a.getString(R.string.no_asset_found).equals(lastToast()));

        type(a, R.id.etAssetId, "");
        type(a, R.id.etBrand, "dell");
        a.findViewById(R.id.layoutSearch).performClick();
        await(() -> shown(a, FrgShowAssetEnquiry.class) != null);
        FrgShowAssetEnquiry asset = shown(a, FrgShowAssetEnquiry.class);
        await(() -> "A00001".equals(((TextView) asset.requireView().findViewById(R.id.tvAssetId)).getText().toString()));
        assertEquals(a.getString(R.string.asset), ((TextView) a.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void resultListCountsFiltersWithoutSensorAndOpensAnAsset() {
        ActivityAssetEnquiry a = openSearch();
        type(a, R.id.etRefId, "PO-");
        a.findViewById(R.id.layoutSearch).performClick();
        await(() -> shown(a, FrgAssetSearchResult.class) != null);
        FrgAssetSearchResult result = shown(a, FrgAssetSearchResult.class);
        idle();
        assertEquals("5", ((TextView) result.requireView().findViewById(R.id.tvTotalFound)).getText().toString());

        result.requireView().findViewById(R.id.layoutFilter).performClick();
        idle();
        DlgAssetEnquiryFilter filter = (DlgAssetEnquiryFilter) result.getChildFragmentManager().findFragmentByTag("FILTER");
        ((CheckBox) filter.requireDialog().findViewById(R.id.checkBoxWithoutSensor)).setChecked(true);
        filter.requireDialog().findViewById(R.id.layoutFilter).performClick();
        idle();
        RecyclerView rv = result.requireView().findViewById(R.id.rv);
        await(() -> rv.getAdapter().getItemCount() == 3);

        row(rv, 0);
        await(() -> shown(a, FrgShowAssetEnquiry.class) != null);
    }
}
