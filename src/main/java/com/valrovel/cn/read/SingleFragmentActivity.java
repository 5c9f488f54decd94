/*
 * Hosts one fragment from createFragment in the layout's container and adds it only once.
 */
package com.valrovel.cn.read;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.valrovel.cn.R;
import com.valrovel.cn.base.activity.BaseActivity;

/**
 * Activity showing one fragment, made by createFragment, in R.id.fragment_container.
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    protected abstract Fragment createFragment();

    /**
     * Window settings applied before the content is set.
     */
    protected void setScreen() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so an override cannot rely on anything the base class sets
        // up in onCreate.
        setScreen();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    protected void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the FragmentManager restores the earlier fragment by
        // itself. createFragment is therefore called only when the container is empty; adding
        // again would stack a second copy.
        if (fm.findFragmentById(R.id.fragment_container) == null) {
            fm.beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }
}
