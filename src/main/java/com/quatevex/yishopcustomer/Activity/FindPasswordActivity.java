/*
 * Runs a password-recovery flow as a sequence of fragments swapped into one container.
 * createFirstFragment supplies step one, and each step calls back through its OnStepListener so
 * the activity can replace the container with the next step, passing the guid and other values
 * forward. Every step after the first is put on the back stack, so the home button steps back one
 * screen and finishes the activity only when nothing is left to pop.
 */
package com.quatevex.yishopcustomer.Activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.android.yzkj.yzhq.R;
import com.quatevex.common.Fragment.CommonFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordFourFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordOneFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordThreeFragment;
import com.quatevex.yishopcustomer.Fragment.FindPasswordTwoFragment;

/**
 * 找回密码Activity
 */
public class FindPasswordActivity extends YSCBaseActivity implements FindPasswordOneFragment.OnStepListener, FindPasswordTwoFragment.OnStepListener, FindPasswordThreeFragment.OnStepListener {

    private FindPasswordOneFragment oneFragment;
    private FindPasswordTwoFragment twoFragment;
    private FindPasswordThreeFragment threeFragment;
    private FindPasswordFourFragment fourFragment;

    @Override
    public void showThreeStep(String guid) {
        // Step three is built from the guid alone; registering this activity as its listener lets
        // it call showFourStep later.
        this.threeFragment = FindPasswordThreeFragment.newInstance(guid);
        threeFragment.setOnStepListener(this);

        String tag = "three";
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_common_fragment_container, threeFragment);
        // Adding the step to the back stack is what lets home or back return to step two instead
        // of closing the screen.
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void showFourStep(String guid) {
        // No listener is set here, and the activity implements no step-four listener, so no
        // further step is launched from this screen.
        this.fourFragment = FindPasswordFourFragment.newInstance(guid);

        String tag = "four";
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.activity_common_fragment_container, fourFragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public void showTwoStep(String step, String guid, String mobile, String client_id) {
        // step, guid, mobile and client_id come from step one and reach step two as fragment
        // arguments through newInstance.
        twoFragment = FindPasswordTwoFragment.newInstance(step, guid, mobile, client_id);
        twoFragment.setOnStepListener(this);
        String tag = "two";
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_common_fragment_container, twoFragment);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // A count above zero means an earlier step is still reachable, so popping returns
                // to it; at zero the user is on step one, and the activity finishes.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    finish();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public CommonFragment createFirstFragment() {
        // Step one is handed to the base class rather than committed here, so this class never
        // puts it on the back stack; its listener must be set so it can call showTwoStep.
        this.oneFragment = new FindPasswordOneFragment();
        this.oneFragment.setOnStepListener(this);
        return oneFragment;
    }
}
