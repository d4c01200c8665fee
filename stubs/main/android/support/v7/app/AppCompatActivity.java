/*
 * Stand-in for the support library's AppCompatActivity, which no registry reachable here serves.
 * The screens call only Activity's own members, so it is a plain FragmentActivity.
 */
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Has no getSupportActionBar, unlike the library's AppCompatActivity.
 */
public class AppCompatActivity extends FragmentActivity {
}
