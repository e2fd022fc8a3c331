/*
 * A command-line entry point: main runs the show test through JUnit, where RobolectricTestRunner
 * builds the app's launcher activity and prints the class name and then the id and text of every
 * shown view, depth first. The process exits with 0 only if the run succeeded.
 */
package fenteza.bayu.tugas3;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start. Robolectric is this app's host here: main runs show() in its sandbox, which starts
 * the launcher activity that the manifest names, as Android would, and prints each shown view's
 * id and text.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // runClasses honours the class's RunWith annotation, so show runs inside Robolectric's
        // Android environment.
        Result result = JUnitCore.runClasses(Start.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code lets a script tell a failed run from a good one.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager resolves the activity the manifest marks as the launcher, and the
        // intent names it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println(launcher.getSimpleName());
        // Printing starts at the content root, so only the app's own layout is listed.
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is not visible, so a hidden group's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Views with no id, and the content root itself, print nothing, but their children are
        // still visited.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            // Views that are not TextViews print their id with empty text.
            String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
            System.out.println(view.getResources().getResourceEntryName(view.getId()) + " " + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
