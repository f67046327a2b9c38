/*
 * Launches the app under Robolectric and follows each activity it starts, one after another, until
 * no more are started. It then prints the final screen's class name and texts, and the path of a
 * screenshot saved as "start".
 */
package com.pelrivia.secondmoveliveproject;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: the app's launcher under Robolectric, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity a = Jobs.launch();
        Jobs.settle(1500);
        // Each newly started activity replaces the current one, with a settle of 1500 after each,
        // so the output describes the screen the app ends on.
        for (Activity n; (n = Jobs.next()) != null; Jobs.settle(1500)) a = n;
        System.out.println("Screen: " + a.getClass().getSimpleName());
        for (String t : Jobs.texts(a)) System.out.println("  " + t);
        File png = Jobs.screenshot(a, "start");
        System.out.println("PNG: " + png.getAbsolutePath());
    }
}
