package com.evvenix.advert.activity;

import com.evvenix.ui.BaseActivity;

/**
 * Stand-in for the core library's ad splash screen: the ad service is not part of this app, so no
 * ad is shown.
 */
public class BaseAdvertActivity extends BaseActivity {
}
