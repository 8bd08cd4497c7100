/*
 * Shows an icon that, when tapped, opens DashboardActivity with the URL and title of the WikiModel
 * given through setWikiModel. Each constructor inflates the binding, adds its root as a child and
 * then attaches the click listener. setIcon only swaps the image, and setWikiModel must be called
 * before the first tap because navigateToWebView reads the model's fields.
 */
package com.valtarex.components;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valtarex.assettracking.DashboardActivity;
import com.valtarex.assettracking.databinding.WikiIconBinding;
import com.valtarex.models.WikiModel;

public class WikiIcon extends LinearLayout {
    private WikiIconBinding binding;
    private WikiModel wikiModel;

    public WikiIcon(Context context) {
        super(context);
        init(context);
    }

    public WikiIcon(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WikiIcon(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        initView(context);
        setOnClickListeners(context);
    }

    private void setOnClickListeners(Context context) {
        binding.ivWiki.setOnClickListener(view -> {
            navigateToWebView(context);
        });
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating without a parent gives a detached view, so addView is what makes it a child of
        // this layout.
        binding = WikiIconBinding.inflate(inflater);
        View view = binding.getRoot();
        addView(view);
    }

    private void navigateToWebView(Context context) {
        // Starts the activity from the context passed at construction, with the add_api_key extra
        // always set to true.
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.putExtra("add_api_key", true);
        intent.putExtra("dashboard-url", wikiModel.getUrl());
        intent.putExtra("dashboard-title", wikiModel.getTitle());
        context.startActivity(intent);
    }

    //public methods
    /**
     * Sets the icon of the current wiki icon component
     *
     * @param resId the resource id of the icon to be set
     */
    public void setIcon(int resId) {
        binding.ivWiki.setImageResource(resId);
    }

    /**
     * Sets the wiki model of the current wiki icon component
     *
     * @param wikiModel the wiki model to be set
     */
    public void setWikiModel(WikiModel wikiModel) {
        this.wikiModel = wikiModel;
    }
}
