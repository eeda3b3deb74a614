package dev.syrovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppResources;
import unnamed.MipmapRes;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void appIconsResolveFromTheBuiltResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("dev.syrovo", context.getPackageName());
        assertNotNull(context.getDrawable(MipmapRes.ic_launcher));
        assertNotNull(context.getDrawable(AppResources.ic_stat_browser));
    }
}
