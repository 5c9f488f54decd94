/*
 * Loading controller whose layout holds a loading container and an error container, with one
 * visible at a time. Tapping the error container switches back to loading and runs the retry
 * callback.
 */
package com.welveria.network.loading;

import android.view.View;

import com.welveria.network.R;

public final class LoadingPage extends BaseLoadingController {

    public LoadingPage(View target) {
        super(target);
    }

    /**
     * These fields must stay without initializers: bindViews assigns them from the superclass
     * constructor, and an initializer would run afterwards and reset them to null.
     */
    private View loadingContainer, errorContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_loading_page;
    }

    @Override
    protected void showErrorState() {
        loadingContainer.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindViews(View view) {

        loadingContainer = view.findViewById(R.id.container_loading);

        errorContainer = view.findViewById(R.id.container_error);
        errorContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingState();
                retry();
            }
        });

        // Sets the starting state while the layout is inflated during construction.
        showLoadingState();
    }


    public void showLoadingState() {
        loadingContainer.setVisibility(View.VISIBLE);
        errorContainer.setVisibility(View.GONE);
    }
}
