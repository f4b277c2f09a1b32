/*
 * Static one-line helpers, each forwarding its arguments unchanged to a single platform or library
 * call: building a job content trigger, setting a window's cutout mode, saving styleable attribute
 * data on a ViewPager2, starting a foreground service with a type, or creating a class loader;
 * three parameterless methods have empty bodies.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.foreground.SystemForegroundService;

import dalvik.system.DelegateLastClassLoader;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static JobInfo.TriggerContentUri m(Uri uri, int i) {
        // The int becomes the trigger's flags.
        return new JobInfo.TriggerContentUri(uri, i);
    }

    /**
     * Empty body, so calls have no effect.
     */
    public static void m() {
    }

    public static void m$1() {
    }

    public static void m$2() {
    }

    public static void m(WindowManager.LayoutParams layoutParams, int i) {
        // Mutates the caller's params object in place.
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }

    public static void m(SystemForegroundService systemForegroundService, int i, Notification notification, int i2) {
        // The last int is passed as the foreground service type.
        systemForegroundService.startForeground(i, notification, i2);
    }

    /**
     * The loader searches the str path before delegating to the given parent.
     */
    public static DelegateLastClassLoader m(String str, ClassLoader classLoader) {
        return new DelegateLastClassLoader(str, classLoader);
    }
}
