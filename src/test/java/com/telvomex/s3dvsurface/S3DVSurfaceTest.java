/*
 * Checks how S3DVSurface registers on a surface holder and what it writes under the 3DVSTAR tag.
 * Tests build fake holders, act, then compare panel()'s joined log with the expected sequence.
 */
package com.telvomex.s3dvsurface;

import static org.junit.Assert.assertEquals;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;

@RunWith(RobolectricTestRunner.class)
public class S3DVSurfaceTest {
    static FakeSurfaceHolder holder(boolean valid) {
        Surface surface = new Surface(new SurfaceTexture(0));
        // A released surface is not valid, so nothing should be written until a valid one arrives.
        if (!valid) surface.release();
        return new FakeSurfaceHolder() {
            @Override public Surface getSurface() { return surface; }
        };
    }

    static String panel() {
        StringJoiner lines = new StringJoiner(", ");
        // Messages keep logged order; with none the result is empty.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("3DVSTAR")) lines.add(item.msg);
        return lines.toString();
    }

    @Test
    public void attachReplacesPreviousCallback() {
        FakeSurfaceHolder holder = holder(true), other = holder(true);
        new S3DVSurface(holder);
        new S3DVSurface(other);
        assertEquals(Set.of(), holder.getCallbacks());
        // The expected set holds a fresh instance, so this passes only if instances on one holder
        // compare equal.
        assertEquals(Set.of(new S3DVSurface(other)), other.getCallbacks());
    }

    @Test
    public void setsFormatKeepingParallax() {
        new S3DVSurface(holder(true), 1, 2, 0).SetV3DType(3, 4, 1);
        // Each setter rewrites type then parallax, repeating the value it leaves unchanged.
        assertEquals("V3DType 1 2 0, V3DPara 0, V3DType 3 4 1, V3DPara 0", panel());
    }

    @Test
    public void setsParallaxKeepingFormat() {
        new S3DVSurface(holder(true), 1, 2, 1).SetV3DPara(5);
        assertEquals("V3DType 1 2 1, V3DPara 0, V3DType 1 2 1, V3DPara 5", panel());
    }

    @Test
    public void followsTheSurface() {
        S3DVSurface s3d = new S3DVSurface(holder(false), 1, 2, 0);
        s3d.SetV3DPara(5);
        assertEquals("", panel());
        FakeSurfaceHolder other = holder(true);
        s3d.surfaceChanged(other, 0, 640, 480);
        // Only the first change writes the stored settings; a resize and calls after
        // surfaceDestroyed write nothing.
        s3d.surfaceChanged(other, 0, 1280, 720);
        s3d.surfaceDestroyed(other);
        s3d.SetV3DPara(6);
        assertEquals("V3DType 1 2 0, V3DPara 5", panel());
    }
}
