/*
 * Declares the app's activity, inheriting all of its behavior from BaseActivity unchanged.
 */
package com.meldanor.petnote_plus;

import ef.BaseActivity;

public final class MainActivity extends BaseActivity {
}
