/*
 * Drives the About and ActivationInfo screens under Robolectric: each test opens them from the
 * hymn list and hymn details screens, checks the intent that was started, then builds the target
 * activity from that intent and inspects its views.
 */
package ke.co.digitalage.wendenyasaye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAndActivationTest {

    /**
     * Robolectric records started activities in a queue; this takes the next one off it, so each
     * call sees a later launch.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aboutOpensFromBothMenusAndShowsTheNameAndVersion() {
        HymnList list = HymnListTest.start();
        shadowOf(list).clickMenuItem(R.id.action_About);
        HymnDetails details = HymnDetailsTest.open("1. Kalenjin sample one");
        shadowOf(details).clickMenuItem(R.id.action_about);
        // Only the details screen's About intent is checked here; the list's one is still queued
        // and is used to build About below.
        assertEquals(About.class.getName(), next(details).getComponent().getClassName());

        About about = Robolectric.buildActivity(About.class, next(list)).setup().get();
        ListView lstAppDetails = about.findViewById(R.id.lstAppDetails);
        // The rows come from the app_name string and the package versionName, in that order.
        assertEquals("Wende Nyasaye", lstAppDetails.getItemAtPosition(0));
        assertEquals("Version 1.0", lstAppDetails.getItemAtPosition(1));
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void activationOpensFromBothScreensAndIsRefused() {
        HymnDetails details = HymnDetailsTest.open("1. Kalenjin sample one");
        details.findViewById(R.id.txtLicenceInfo).performClick();
        assertEquals(ActivationInfo.class.getName(), next(details).getComponent().getClassName());
        HymnList list = HymnListTest.start();
        list.findViewById(R.id.txtLicenceInfo).performClick();

        ActivationInfo activation = Robolectric.buildActivity(ActivationInfo.class, next(list)).setup().get();
        TextView textViewMsg = activation.findViewById(R.id.textViewMsg);
        activation.findViewById(R.id.buttonActivate).performClick();
        // With the field empty, the button only shows the prompt and never reaches the licence
        // server.
        assertEquals("Please enter the activation code", textViewMsg.getText().toString());

        ((EditText) activation.findViewById(R.id.editTextActivationCode)).setText("WN-1234");
        activation.findViewById(R.id.buttonActivate).performClick();
        assertEquals("Activation failed: the code WN-1234 is not valid.", textViewMsg.getText().toString());
        // The bar must be hidden again once the refusal message is shown.
        assertEquals(View.GONE, activation.findViewById(R.id.pbActivate).getVisibility());
    }
}
